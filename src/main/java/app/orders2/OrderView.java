/*
 * Contract for an order screen. It compares two orders, shows a receipt draft, the payment options
 * with a cash way and a list of ways, and the order status with a fiscal flag. It also toggles a
 * loading indicator and launches Intents on request.
 */
package app.orders2;

import android.content.Intent;

import app.view.PaymentFormatView;

import com.fennerex.application.domain.models.order.Order;
import com.fennerex.application.domain.models.payment.PaymentWayList;
import com.fennerex.application.domain.models.receipt.PaymentWay;
import com.fennerex.application.domain.models.receipt.ReceiptDraft;

public interface OrderView extends PaymentFormatView {
    void showOrderComparison(Order leftOrder, Order rightOrder);

    void showReceiptDraft(ReceiptDraft receiptDraft);

    void setLoading(boolean isVisible);

    void showPaymentOptions(
            ReceiptDraft receiptDraft,
            PaymentWay cashPayment,
            PaymentWayList paymentWayList
    );

    void showOrderStatus(Order order, boolean isFiscal);

    void launchIntent(Intent intent);
}
