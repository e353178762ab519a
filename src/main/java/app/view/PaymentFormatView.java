/*
 * Callbacks a payment format screen implements to show payment details, error codes, warnings and
 * plain messages.
 */
package app.view;

import error.ErrorMessage;
import app.mvp.BaseView;

public interface PaymentFormatView extends BaseView {
    void showPaymentDetails(ErrorMessage paymentDetails);

    void showErrorCode(int errorCode);

    void showWarning(int errorCode);

    void showMessage(String message);
}
