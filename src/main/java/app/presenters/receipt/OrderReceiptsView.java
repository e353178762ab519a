/*
 * View contract for a screen that displays an order receipt draft.
 */
package app.presenters.receipt;

import com.fennerex.application.domain.models.order.OrderReceiptDraft;

import app.view.PaymentFormatView;

public interface OrderReceiptsView extends PaymentFormatView {

    void showReceiptDraft(OrderReceiptDraft draft);
}
