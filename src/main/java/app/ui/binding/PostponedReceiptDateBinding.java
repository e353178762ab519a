/*
 * Binds the item_postponed_receipt_date layout, a FrameLayout whose only required child is the
 * date text. inflate builds the tree, and bind fails with a NullPointerException naming text_date
 * if that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;
import ua.in.checkbox.R;

public final class PostponedReceiptDateBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView dateText;

    private PostponedReceiptDateBinding(FrameLayout rootView, TextView dateText) {
        this.rootView = rootView;
        this.dateText = dateText;
    }

    public static PostponedReceiptDateBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.text_date;
            TextView dateText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            // Reached only when the date text exists. The root cast assumes the layout's top view
            // is a FrameLayout.
            return new PostponedReceiptDateBinding((FrameLayout) rootView, dateText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PostponedReceiptDateBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false returns the FrameLayout itself, which bind needs.
        // The view joins parent only through the addView below when requested.
        View root = inflater.inflate(R.layout.item_postponed_receipt_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
