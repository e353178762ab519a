/*
 * Binds the item_postponed_receipt layout, a LinearLayout root with an expand icon, a nested
 * RecyclerView, and name, date, count and amount texts. bind looks the children up in a fixed
 * order and stops at the first missing one with a NullPointerException naming it, and inflate
 * creates the tree and calls bind. contentLayout, like the imageExpand and textAmount aliases,
 * refers to a view the binding already holds elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennerex.application.ui.widgets.AmountTextView;

import ua.in.checkbox.R;
import ua.in.checkbox.R;

public final class PostponedReceiptBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AmountTextView amountText;

    /**
     * The same object as the root view, set from the cast in bind.
     */
    public final LinearLayout contentLayout;

    public final TextView countText;

    public final TextView dateText;

    public final ImageView expandImage;

    public final TextView nameText;

    public final RecyclerView recyclerView;

    /** The same two views under the names their layout ids give them (image_expand, text_amount). */
    public final ImageView imageExpand;

    public final AmountTextView textAmount;

    private PostponedReceiptBinding(LinearLayout rootView, ImageView expandImage,
            RecyclerView recyclerView, LinearLayout contentLayout, AmountTextView amountText,
            TextView countText, TextView dateText, TextView nameText) {
        this.rootView = rootView;
        this.expandImage = expandImage;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.amountText = amountText;
        this.countText = countText;
        this.dateText = dateText;
        this.nameText = nameText;
        // These aliases are assigned from the same parameters, so expandImage and imageExpand
        // reference one widget, and amountText and textAmount reference another.
        this.imageExpand = expandImage;
        this.textAmount = amountText;
    }

    public static PostponedReceiptBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.image_expand;
            ImageView expandImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (expandImage == null) {
                break missingId;
            }

            id = R.id.postponedReceiptRecyclerView;
            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Taken from the root without a lookup, so it cannot trigger the missing-id path. The
            // cast assumes the layout's top view is a LinearLayout.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.text_amount;
            AmountTextView amountText = (AmountTextView)ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.text_count;
            TextView countText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.text_date;
            TextView dateText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.text_name;
            TextView nameText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            return new PostponedReceiptBinding((LinearLayout) rootView, expandImage, recyclerView,
                    contentLayout, amountText, countText, dateText, nameText);
        }
        // id names the first view that came back null. For example, it is text_count when the
        // icon, recycler and amount were found but the count text was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PostponedReceiptBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view the inflated root, which bind needs, instead of
        // the parent. The parent only joins in through addView when requested.
        View root = inflater.inflate(R.layout.item_postponed_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
