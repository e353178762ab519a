/*
 * Binds a FrameLayout-rooted view holding a details LinearLayout, an amount view and its label.
 * The amount and label are exposed under several names: two field pairs and three getters all
 * return those same two views. bind works on an already inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennerex.application.ui.widgets.AmountTextView;

import ua.in.checkbox.R;

public final class PaymentDetailsBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final AmountTextView amountText;

    public final TextView amountLabel;

    public final LinearLayout detailsLayout;

    /** The same two views under the names their layout ids give them (text_amount, text_amount_label). */
    public final AmountTextView textAmount;

    public final TextView textAmountLabel;

    private PaymentDetailsBinding(FrameLayout rootView, LinearLayout detailsLayout,
            AmountTextView amountText, TextView amountLabel) {
        this.rootView = rootView;
        this.detailsLayout = detailsLayout;
        this.amountText = amountText;
        this.amountLabel = amountLabel;
        // These assignments make textAmount the same widget as amountText and textAmountLabel the
        // same as amountLabel. Updating either name therefore changes the same view.
        this.textAmount = amountText;
        this.textAmountLabel = amountLabel;
    }

    public static PaymentDetailsBinding bind(View rootView) {
        int id;
        missingId: {
            // The lookups run in this order, so if both the details layout and the amount view are
            // missing, the message names the layout_payment_details id.
            id = R.id.layout_payment_details;
            LinearLayout detailsLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }

            id = R.id.text_amount;
            AmountTextView amountText = (AmountTextView)ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.text_amount_label;
            TextView amountLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (amountLabel == null) {
                break missingId;
            }

            return new PaymentDetailsBinding((FrameLayout) rootView, detailsLayout, amountText,
                    amountLabel);
        }
        // id is whichever lookup failed, and its resource name completes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /** The amount label (text_amount_label) under the other names screens use for it. */
    public TextView getTextDescription() {
        return amountLabel;
    }

    public TextView getAmountType() {
        return amountLabel;
    }

    public TextView getTextLabel() {
        return amountLabel;
    }
}
