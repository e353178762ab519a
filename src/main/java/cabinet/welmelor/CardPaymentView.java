/*
 * Declares the callbacks that a card payment screen implements on top of PaymentFormatView. They
 * cover results, errors, progress and button state, a WelmeLorModel token, a list of Terminal
 * entries, and the ReceiptDraft and PaymentFormat pair that both requestPayment and submitPayment
 * receive.
 */
package cabinet.welmelor;

import com.fennerex.application.domain.models.payment.PaymentFormat;
import com.fennerex.application.domain.models.receipt.ReceiptDraft;
import com.fennerex.common.datatypes.DetailError;

import java.util.List;

import app.terminal.Terminal;
import app.view.PaymentFormatView;

public interface CardPaymentView extends PaymentFormatView {

    void showCardResult(boolean isSuccess, String result);

    void showError(DetailError value);

    void setProgressVisible(boolean isVisible);

    void showWelmeLor(WelmeLorModel token);

    void requestPayment(ReceiptDraft draft, PaymentFormat paymentFormat);

    void showPaymentMethods(List<Terminal> terminals);

    void submitPayment(ReceiptDraft draft, PaymentFormat paymentFormat);

    void showTokenError(String header, String content);

    void setButtonsEnabled(boolean isEnabled);
}
