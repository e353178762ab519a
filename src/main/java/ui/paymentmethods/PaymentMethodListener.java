/*
 * Callback contract that receives the PaymentMethod chosen from the list.
 */
package ui.paymentmethods;

import com.fennerex.application.domain.models.receipt.PaymentMethod;

public interface PaymentMethodListener {

    void onPaymentMethodSelected(PaymentMethod paymentMethod);
}
