/*
 * Binds item_pre_payment, a LinearLayout row holding a ConstraintLayout guideline and four text
 * views for creation date, paid sum, relation and status. bind looks them up in that order and
 * reports the first ID it cannot find in a NullPointerException. inflate builds the row and hands
 * it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennerex.application.ui.widgets.AmountTextView;

import ua.in.checkbox.R;

public final class PrePaymentItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * A Guideline only positions sibling views, but bind still requires it, so removing it from
     * the layout makes bind throw.
     */
    public final Guideline guideline;

    public final TextView creationDateText;

    /**
     * Typed as AmountTextView, so the view under text_paid_sum must be that class or the typed
     * lookup throws ClassCastException.
     */
    public final AmountTextView paidSumText;

    public final TextView relationText;

    public final TextView statusText;

    private PrePaymentItemBinding(
            LinearLayout rootView,
            Guideline guideline,
            TextView creationDateText,
            AmountTextView paidSumText,
            TextView relationText,
            TextView statusText) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.creationDateText = creationDateText;
        this.paidSumText = paidSumText;
        this.relationText = relationText;
        this.statusText = statusText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PrePaymentItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params, while attaching is left to the explicit addView that
        // follows. That call needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_pre_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PrePaymentItemBinding bind(View rootView) {
        // Updated before each lookup, so after a break it names the failed view. For example, if
        // only text_status is absent, the first four lookups pass and the message names
        // text_status.
        int id;
        missingId: {
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.text_creation_date;
            TextView creationDateText = ViewBindings.findChildViewById(rootView, id);
            if (creationDateText == null) {
                break missingId;
            }

            id = R.id.text_paid_sum;
            AmountTextView paidSumText = ViewBindings.findChildViewById(rootView, id);
            if (paidSumText == null) {
                break missingId;
            }

            id = R.id.text_relation;
            TextView relationText = ViewBindings.findChildViewById(rootView, id);
            if (relationText == null) {
                break missingId;
            }

            id = R.id.text_status;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // The root is cast rather than searched for; a non-LinearLayout root throws
            // ClassCastException here.
            return new PrePaymentItemBinding((LinearLayout) rootView, guideline, creationDateText,
                    paidSumText, relationText, statusText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
