/*
 * Wraps an already inflated view whose root is a LinearLayout, binding its layout_no_info
 * container and switch_pre_payment switch to typed fields. Only bind is offered, so the caller
 * inflates the layout itself. A missing child ends in a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.fennerex.application.ui.widgets.ImprovedSwitchCompat;

import ua.in.checkbox.R;

public final class PrePaymentSwitchBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutNoInfo;

    @NonNull
    public final ImprovedSwitchCompat switchPrePayment;

    private PrePaymentSwitchBinding(@NonNull LinearLayout rootView
            , @NonNull LinearLayout layoutNoInfo
            , @NonNull ImprovedSwitchCompat switchPrePayment
    ) {
        this.rootView = rootView;
        this.layoutNoInfo = layoutNoInfo;
        this.switchPrePayment = switchPrePayment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrePaymentSwitchBinding bind(@NonNull View view) {
        // id holds the first lookup's id and moves to the second only once the first view is
        // found. That way the throw below names whichever view is missing first.
        int id = R.id.layout_no_info;
        LinearLayout layoutNoInfo = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_no_info);
        if (layoutNoInfo != null) {
            id = R.id.switch_pre_payment;
            ImprovedSwitchCompat switchPrePayment = (ImprovedSwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.switch_pre_payment);
            if (switchPrePayment != null) {
                // The root is cast, not looked up; a view that is not a LinearLayout throws
                // ClassCastException.
                return new PrePaymentSwitchBinding((LinearLayout) view
                        , layoutNoInfo
                        , switchPrePayment
                );
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
