/*
 * Binds the shift summary view: a LinearLayout root holding a balance wrapper, a ProgressBar, an
 * AmountTextView for the balance, and TextViews for date and status. inflate creates the view tree
 * and passes its root to bind, which resolves the five children by id in order. bind returns a
 * binding with final references to all of them, or throws a NullPointerException naming the first
 * view it did not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fennerex.application.ui.widgets.AmountTextView;

import ua.in.checkbox.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewShiftBinding implements ViewBinding {
    /**
     * The layout root; unlike the other views, bind does not look it up by id but casts the view
     * passed in.
     */
    private final LinearLayout rootView;

    public final LinearLayout layoutBalanceWrapper;

    public final ProgressBar loader;

    public final AmountTextView textBalance;

    public final TextView textDate;

    public final TextView textStatus;

    private ViewShiftBinding(LinearLayout rootView, LinearLayout layoutBalanceWrapper,
            ProgressBar loader, AmountTextView textBalance, TextView textDate, TextView textStatus) {
        this.rootView = rootView;
        this.layoutBalanceWrapper = layoutBalanceWrapper;
        this.loader = loader;
        this.textBalance = textBalance;
        this.textDate = textDate;
        this.textStatus = textStatus;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewShiftBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is false, so the returned view is the layout root; when attachToParent is true it
        // is added to parent afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.view_shift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewShiftBinding bind(View rootView) {

        // id tracks the lookup in progress. Example: layout_balance_wrapper and loader are found
        // but text_balance is missing, so the message names text_balance and the date and status
        // lookups never run.
        int id;
        missingId: {
            id = R.id.layout_balance_wrapper;
            LinearLayout layoutBalanceWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutBalanceWrapper == null) {
                break missingId;
            }

            id = R.id.loader;
            ProgressBar loader = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.text_balance;
            // The cast also requires the view with this id to be an AmountTextView; a plain
            // TextView there throws ClassCastException instead of the missing-view error.
            AmountTextView textBalance = (AmountTextView) ViewBindings.findChildViewById(rootView, id);
            if (textBalance == null) {
                break missingId;
            }

            id = R.id.text_date;
            TextView textDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }

            id = R.id.text_status;
            TextView textStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textStatus == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a LinearLayout fails only after all
            // five children have been found.
            return new ViewShiftBinding((LinearLayout) rootView, layoutBalanceWrapper, loader, textBalance, textDate, textStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
