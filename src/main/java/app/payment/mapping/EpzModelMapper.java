/*
 * Converts a ReceiptPayment into an EpzModel by copying six string fields. Each null field is
 * replaced with an empty string, so the model never receives null for any of them.
 */
package app.payment.mapping;

import com.fennerex.application.domain.models.receipt.ReceiptPayment;
import com.fennerex.application.ui.screens.cabinet.payment.way.select.epz.model.EpzModel;

import kotlin.jvm.internal.Intrinsics;
public abstract class EpzModelMapper {
    public static final EpzModel toEpzModel(ReceiptPayment receiptPayment) {
        // A null payment throws here. Each field below is read once and defaulted on its own.
        Intrinsics.checkNotNullParameter(receiptPayment, "<this>");
        String cardMask = receiptPayment.getCardMask();
        if (cardMask == null) {
            cardMask = "";
        }
        String authCode = receiptPayment.getAuthCode();
        if (authCode == null) {
            authCode = "";
        }
        String paymentSystem = receiptPayment.getPaymentSystem();
        if (paymentSystem == null) {
            paymentSystem = "";
        }
        String terminal = receiptPayment.getTerminal();
        if (terminal == null) {
            terminal = "";
        }
        String rrn = receiptPayment.getRrn();
        if (rrn == null) {
            rrn = "";
        }
        String bankName = receiptPayment.getBankName();
        if (bankName == null) {
            bankName = "";
        }
        // The order cardMask, authCode, paymentSystem, terminal, rrn, bankName must match the
        // EpzModel constructor. All six are strings, so swapping two of them would still compile.
        return new EpzModel(cardMask, authCode, paymentSystem, terminal, rrn, bankName);
    }
}
