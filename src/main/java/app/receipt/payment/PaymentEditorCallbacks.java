/*
 * View contract for the payment editor: on top of the inherited payment format view, it shows
 * either a summary or the details of a receipt draft.
 */
package app.receipt.payment;

import com.fennerex.application.domain.models.payment.PaymentFormat;
import com.fennerex.application.domain.models.receipt.ReceiptDraft;

import app.view.PaymentFormatView;

public interface PaymentEditorCallbacks extends PaymentFormatView {

    void showPaymentSummary(ReceiptDraft receiptDraft, PaymentFormat paymentSettings);

    void showPaymentDetails(ReceiptDraft receiptDraft, PaymentFormat paymentSettings);
}
