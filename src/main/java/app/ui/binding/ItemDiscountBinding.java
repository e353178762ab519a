/*
 * Binds a discount list item: a MaterialCardView root holding amount, description and name
 * TextViews and an edit ImageButton. inflate creates the view tree and hands its root to bind,
 * which looks up the four children by id in a fixed order. The first missing child aborts with a
 * NullPointerException naming it; otherwise a binding with final references to all of them is
 * returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import ua.in.checkbox.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ItemDiscountBinding implements ViewBinding {
    /**
     * Same object as cardView, because bind stores the root in both fields.
     */
    private final com.google.android.material.card.MaterialCardView rootView;

    public final TextView amount;

    public final ImageButton buttonEdit;

    public final TextView description;

    public final TextView name;

    public final com.google.android.material.card.MaterialCardView cardView;

    private ItemDiscountBinding(com.google.android.material.card.MaterialCardView rootView, TextView amount, ImageButton buttonEdit, TextView description, TextView name, com.google.android.material.card.MaterialCardView cardView) {
        this.rootView = rootView;
        this.amount = amount;
        this.buttonEdit = buttonEdit;
        this.description = description;
        this.name = name;
        this.cardView = cardView;
    }

    @Override
    public com.google.android.material.card.MaterialCardView getRoot() {
        return rootView;
    }

    public static ItemDiscountBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching keeps the return value as the item root; when attachToParent
        // is true it is added to parent afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.item_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemDiscountBinding bind(View rootView) {

        // id holds the id of the current lookup, and a break leaves it at the one that returned
        // null. Example: amount and button_edit are found but description is missing, so the
        // message carries the description resource name and name is never checked.
        int id;
        missingId: {
            id = R.id.amount;
            TextView amount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.button_edit;
            ImageButton buttonEdit = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonEdit == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The card is the root itself, cast rather than found by id; a root of another type
            // throws ClassCastException only after all four lookups have succeeded.
            com.google.android.material.card.MaterialCardView cardView = (com.google.android.material.card.MaterialCardView) rootView;

            return new ItemDiscountBinding((com.google.android.material.card.MaterialCardView) rootView, amount, buttonEdit, description, name, cardView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
