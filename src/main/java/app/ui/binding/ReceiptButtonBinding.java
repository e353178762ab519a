/*
 * Binds an already-created view whose root is a FrameLayout, resolving the receipt-button layout
 * and its description and total-amount text views. Only bind is offered, so the caller must obtain
 * the view first. A missing child stops bind with its resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;

public final class ReceiptButtonBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final LinearLayout receiptButton;

    public final TextView descriptionText;

    public final TextView totalAmountText;

    private ReceiptButtonBinding(
            FrameLayout rootView,
            LinearLayout receiptButton,
            TextView descriptionText,
            TextView totalAmountText) {
        this.rootView = rootView;
        this.receiptButton = receiptButton;
        this.descriptionText = descriptionText;
        this.totalAmountText = totalAmountText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the three children in declaration order; the first null result ends the search and
     * is reported.
     */
    public static ReceiptButtonBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.receiptButton;
            LinearLayout receiptButton = ViewBindings.findChildViewById(rootView, id);
            if (receiptButton == null) {
                break missingId;
            }

            id = R.id.text_description;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            // Found under the ID totalAmountMessage, not under a name matching the field.
            id = R.id.totalAmountMessage;
            TextView totalAmountText = ViewBindings.findChildViewById(rootView, id);
            if (totalAmountText == null) {
                break missingId;
            }

            // The root is cast, not looked up, so passing a view that is not a FrameLayout throws
            // ClassCastException after all three lookups have passed.
            return new ReceiptButtonBinding((FrameLayout) rootView, receiptButton, descriptionText,
                    totalAmountText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
