/*
 * Fills one order row from an Order: number, total, date, address, client comment, status badge
 * and payment method. bind runs on every rebind, so each view whose visibility depends on the
 * order is shown or hidden in both branches, which keeps a recycled row from showing the previous
 * order's state. The total comes from a receipt draft built from the order's receipt and stock
 * code, and only the receipt's first payment is shown.
 */
package app.orders3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.android.ViewUtilsKt;
import app.common.extensions.TextUtilsKt;
import app.formatting.AmountFormatter;
import app.formatting.DateUtilsKt;
import app.ui.adapters.ClickableViewHolder;
import app.ui.adapters.ItemClickListener;
import app.ui.binding.OrderItemBinding;

import com.fennerex.application.domain.models.order.Order;
import com.fennerex.application.domain.models.order.OrderDeliveryDetails;
import com.fennerex.application.domain.models.order.address.OrderAddress;
import com.fennerex.application.domain.models.order.address.OrderAddressKt;
import com.fennerex.application.domain.models.receipt.PaymentType;
import com.fennerex.application.domain.models.receipt.ReceiptDraft;
import com.fennerex.application.domain.models.receipt.ReceiptPayment;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import ua.in.checkbox.R;

public final class OrderViewHolder extends ClickableViewHolder {
    private final OrderItemBinding binding;

    public OrderViewHolder(OrderItemBinding ui, ItemClickListener clickListener) {
        super(ui.getRoot(), clickListener);
        Intrinsics.checkNotNullParameter(ui, "ui");
        this.binding = ui;
    }

    public final void bind(Order order) {
        Date dt;
        OrderAddress address;
        Unit unit;
        String str;
        String text;
        Intrinsics.checkNotNullParameter(order, "order");
        // The draft is built with the order's stock code and is used here only for its discounted
        // total.
        ReceiptDraft receiptDraft = order.getReceipt().asReceiptDraft(order.getStockCode());
        String number = TextUtilsKt.nullIfBlank(order.getNumber());
        // A null or blank number falls back to the id, so an order with number "  " and id 42
        // shows as "#42", while number "A7" shows as "#A7".
        String nameNumberText = "#" + (number != null ? number : order.getId());
        // The sum is the receipt's total after discounts, formatted by AmountFormatter and
        // prefixed with a currency symbol and a space.
        String orderSumText = "\u20b4 " + AmountFormatter.format(receiptDraft.getTotalSumWithDiscount());
        binding.orderNumber.setText(nameNumberText);
        binding.orderAmount.setText(orderSumText);
        TextView texView = binding.orderDate;
        Intrinsics.checkNotNullExpressionValue(texView, "orderDate");
        OrderDeliveryDetails deliveryDetails = order.getDeliveryDetails();
        // Falls back to the order date when there is no delivery time or it cannot be formatted
        if (deliveryDetails == null || (dt = deliveryDetails.getDeliveryTime()) == null
                || (text = DateUtilsKt.formatDate$default(dt, null, 1, null)) == null) {
            // The order date goes through the same formatter as the delivery time, so both kinds
            // of date look alike in the row.
            text = DateUtilsKt.formatDate$default(order.getDate(), null, 1, null);
        }
        ViewUtilsKt.setTextOrHide(texView, text);
        TextView view = binding.orderAddress;
        OrderDeliveryDetails deliveryDetails2 = order.getDeliveryDetails();
        // Any missing link (no delivery details, no address, or an address that formats to null)
        // leaves the address text empty instead of keeping the last bound value.
        if (deliveryDetails2 == null || (address = deliveryDetails2.getAddress()) == null
                || (str = OrderAddressKt.toAddressString(address, requireContext())) == null) {
            str = "";
        }
        view.setText(str);
        TextView view2 = binding.textOrderComment;
        OrderDeliveryDetails deliveryDetails3 = order.getDeliveryDetails();
        // The comment text and the visibility of its container are worked out separately from the
        // same client comment.
        if (deliveryDetails3 == null || (str = deliveryDetails3.getClientComment()) == null) {
            str = "";
        }
        view2.setText(str);
        View view3 = binding.layoutOrderComment;
        Intrinsics.checkNotNullExpressionValue(view3, "layoutOrderComment");
        OrderDeliveryDetails deliveryDetails4 = order.getDeliveryDetails();
        if (deliveryDetails4 != null) {
            text = deliveryDetails4.getClientComment();
        } else {
            text = null;
        }
        // 0 and 8 are View.VISIBLE and View.GONE. The container shows only for a non-empty
        // comment, so both null and "" remove it from the layout, while a comment made only of
        // spaces still shows.
        view3.setVisibility(!(text == null || text.length() == 0) ? 0 : 8);
        List<ReceiptPayment> receiptPayments = order.getReceipt().getPayments();
        // Only the first payment of the receipt drives the payment row. A null or empty payment
        // list leaves receiptPayment null, and that row is hidden further down.
        ReceiptPayment receiptPayment = receiptPayments != null ? CollectionsKt.firstOrNull(receiptPayments) : null;
        // A custom status takes precedence over the regular status, and each supplies the badge
        // tint, name string and text colour.
        if (order.getCustomStatus() != null) {
            TextView textView = binding.textOrderStatus;
            Intrinsics.checkNotNullExpressionValue(textView, "textOrderStatus");
            ViewUtilsKt.setBackgroundTintRes(textView, order.getCustomStatus().getBackgroundColorRes());
            binding.textOrderStatus.setText(requireContext().getString(order.getCustomStatus().getNameRes()));
            TextView textView2 = binding.textOrderStatus;
            Intrinsics.checkNotNullExpressionValue(textView2, "textOrderStatus");
            ViewUtilsKt.setTextColorRes(textView2, order.getCustomStatus().getTextColorRes());
            TextView textView3 = binding.textOrderStatus;
            Intrinsics.checkNotNullExpressionValue(textView3, "textOrderStatus");
            ViewUtilsKt.show(textView3);
        } else {
            if (order.getStatus() != null) {
                TextView textView4 = binding.textOrderStatus;
                Intrinsics.checkNotNullExpressionValue(textView4, "textOrderStatus");
                ViewUtilsKt.setBackgroundTintRes(textView4, order.getStatus().getBackgroundColorRes());
                binding.textOrderStatus.setText(requireContext().getString(order.getStatus().getNameRes()));
                TextView textView5 = binding.textOrderStatus;
                Intrinsics.checkNotNullExpressionValue(textView5, "textOrderStatus");
                ViewUtilsKt.setTextColorRes(textView5, order.getStatus().getTextColorRes());
                TextView textView6 = binding.textOrderStatus;
                Intrinsics.checkNotNullExpressionValue(textView6, "textOrderStatus");
                ViewUtilsKt.show(textView6);
            } else {
                // With neither status, the badge text is cleared and the view is hidden.
                binding.textOrderStatus.setText("");
                TextView textView34 = binding.textOrderStatus;
                Intrinsics.checkNotNullExpressionValue(textView34, "textOrderStatus");
                ViewUtilsKt.hide(textView34);
            }
        }
        if (receiptPayment != null) {
            // The label prefers the order's own payment method. Otherwise Cash and Cashless map to
            // their own strings, and any other payment type gets the generic label.
            binding.textPaymentType.setText(order.getOrderPaymentMethod() != null ?
                    requireContext().getString(order.getOrderPaymentMethod().getNameRes())
                    : receiptPayment.getType() == PaymentType.Cash ? requireContext().getString(R.string.receipt_payment_payment_way_cash)
                    : receiptPayment.getType() == PaymentType.Cashless ? requireContext().getString(R.string.receipt_payment_payment_way_card)
                    : requireContext().getString(R.string.receipt_payment_payment_way_other));

            // The icon follows the same precedence, but other payment types get 0, which means no
            // icon.
            int iconResId;
            if (order.getOrderPaymentMethod() != null) {
                iconResId = order.getOrderPaymentMethod().getIconRes();
            } else if (receiptPayment.getType() == PaymentType.Cash) {
                iconResId = R.drawable.ic_cash_single;
            } else if (receiptPayment.getType() == PaymentType.Cashless) {
                iconResId = R.drawable.ic_card;
            } else {
                iconResId = 0;
            }
            binding.imagePaymentType.setImageResource(iconResId);
            View view4 = binding.imagePaymentType;
            Intrinsics.checkNotNullExpressionValue(view4, "imagePaymentType");
            boolean z = false;
            // A zero icon id hides the image view, so a payment of another type shows only its
            // label.
            if (iconResId != 0) {
                z = true;
            }
            view4.setVisibility(z ? 0 : 8);
            LinearLayout linearLayout = binding.layoutPaymentType;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "layoutPaymentType");
            ViewUtilsKt.show(linearLayout);
            // unit only records whether the payment row was filled; null sends control to the hide
            // branch below.
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            LinearLayout linearLayout2 = binding.layoutPaymentType;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "layoutPaymentType");
            ViewUtilsKt.hide(linearLayout2);
        }
    }
}
