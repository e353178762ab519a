/*
 * Row holder for one payment method. Its root is registered with the click listener through the
 * base class, and bind sets the icon and name text from the method's resource ids.
 */
package ui.paymentmethods;

import android.widget.LinearLayout;

import app.ui.adapters.ClickableViewHolder;
import app.ui.adapters.ItemClickListener;
import app.ui.binding.ItemPaymentMethodLineBinding;

import com.fennerex.application.domain.models.receipt.PaymentMethod;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodViewHolder extends ClickableViewHolder {

    private final ItemPaymentMethodLineBinding binding;

    public PaymentMethodViewHolder(ItemPaymentMethodLineBinding ui, ItemClickListener clickListener) {
        // The binding root is cast to LinearLayout, so the row layout's root must be one.
        super((LinearLayout) ui.getRoot(), clickListener);
        this.binding = ui;
    }

    public final void bind(PaymentMethod paymentMethod) {
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        binding.icon.setImageResource(paymentMethod.getIconRes());
        binding.name.setText(paymentMethod.getNameRes());
    }
}
