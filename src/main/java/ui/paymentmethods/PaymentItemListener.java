/*
 * Callback contract notified with the PaymentItem that was selected.
 */
package ui.paymentmethods;

import com.fennerex.application.domain.models.payment.PaymentItem;

public interface PaymentItemListener {

    void onPaymentItemSelected(PaymentItem paymentItem);
}
