/*
 * Binds a LinearLayout root that contains a PaymentSelectorView. bind looks the selector up by
 * R.id.paymentSelectorView and returns both; there is no inflate method, so the caller supplies an
 * already inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.fennerex.application.ui.widgets.payment.PaymentSelectorView;

import ua.in.checkbox.R;

public final class PaymentSelectorBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PaymentSelectorView paymentSelector;

    private PaymentSelectorBinding(@NonNull LinearLayout rootView,
                                   @NonNull PaymentSelectorView paymentSelector) {
        this.rootView = rootView;
        this.paymentSelector = paymentSelector;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentSelectorBinding bind(@NonNull View rootView) {
        // With only one required view, its id is named directly in the failure path. A root that
        // is not a LinearLayout fails later, at the cast.
        PaymentSelectorView paymentSelector = (PaymentSelectorView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.paymentSelectorView);
        if (paymentSelector == null) {
            int missingId = R.id.paymentSelectorView;
            String missingName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
        }

        return new PaymentSelectorBinding((LinearLayout) rootView, paymentSelector);
    }
}
