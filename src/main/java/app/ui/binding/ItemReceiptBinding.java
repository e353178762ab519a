/*
 * Binds one receipt list row, a LinearLayout, to typed fields for its amount, date, fiscal number,
 * icon, status and type views. inflate inflates item_receipt unattached, adds it to parent on
 * request, and passes the root to bind. bind finds the six children in a fixed order and throws on
 * the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennerex.application.ui.widgets.AmountTextView;

import ua.in.checkbox.R;

public final class ItemReceiptBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * This is a custom AmountTextView looked up by id amount and cast directly, so the layout must
     * declare that class for this id.
     */
    public final AmountTextView amount;

    public final TextView date;

    public final TextView fiscalNumber;

    public final ImageView icon;

    public final TextView status;

    public final TextView type;

    private ItemReceiptBinding(LinearLayout rootView, AmountTextView amount, TextView date,
            TextView fiscalNumber, ImageView icon, TextView status, TextView type) {
        this.rootView = rootView;
        this.amount = amount;
        this.date = date;
        this.fiscalNumber = fiscalNumber;
        this.icon = icon;
        this.status = status;
        this.type = type;
    }

    public static ItemReceiptBinding bind(View view) {
        // id is updated before each lookup so the exception names the first missing view, and the
        // lookup order is amount, date, fiscalNumber, icon, status, type. For instance, a row
        // without a status view finds four views and then throws with the status resource name.
        int id = R.id.amount;
        final AmountTextView amont = (AmountTextView) ViewBindings.findChildViewById(view, id);
        if (amont != null) {
            id = R.id.date;
            final TextView date = (TextView) ViewBindings.findChildViewById(view, id);
            if (date != null) {
                id = R.id.fiscalNumber;
                // fiscId holds the view with id fiscalNumber and becomes the fiscalNumber field,
                // just as amont holds the amount view.
                final TextView fiscId = (TextView) ViewBindings.findChildViewById(view, id);
                if (fiscId != null) {
                    id = R.id.icon;
                    final ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (icon != null) {
                        id = R.id.status;
                        final TextView status = (TextView) ViewBindings.findChildViewById(view, id);
                        if (status != null) {
                            id = R.id.type;
                            final TextView type = (TextView) ViewBindings.findChildViewById(view,
                                    id);
                            if (type != null) {
                                return new ItemReceiptBinding(
                                        (LinearLayout) view,
                                        amont, date, fiscId,
                                        icon,
                                        status,
                                        type);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(("Missing required view with ID: ").concat(resourceName));
    }

    public static ItemReceiptBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false, so parent only supplies layout params;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_receipt, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
