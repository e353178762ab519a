/*
 * Wraps one inflated item_payment_item row, whose root is a ConstraintLayout, with typed
 * references to its amount, delete button, icon and name views. Only the three-argument inflate
 * exists, and it defers to bind. bind requires all four IDs and throws naming the first one
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennerex.application.ui.widgets.AmountTextView;

import ua.in.checkbox.R;

public final class ItemPaymentItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AmountTextView amount;

    @NonNull
    public final ImageButton deleteButton;

    @NonNull
    public final ImageView icon;

    /**
     * Looked up by R.id.name, the same ID the payment fragment binding uses for its title. Each
     * bind searches only below the root it is given, so the two do not interfere.
     */
    @NonNull
    public final TextView name;

    private ItemPaymentItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AmountTextView amount, @NonNull ImageButton deleteButton,
            @NonNull ImageView icon, @NonNull TextView name) {
        this.rootView = rootView;
        this.amount = amount;
        this.deleteButton = deleteButton;
        this.icon = icon;
        this.name = name;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No one-argument overload is provided, so callers always state a parent (possibly null) and
     * whether to attach.
     */
    @NonNull
    public static ItemPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes LayoutInflater return the row root itself, which
        // bind needs. Attaching, if requested, is done separately.
        View root = inflater.inflate(R.layout.item_payment_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaymentItemBinding bind(@NonNull View rootView) {
        // Track the ID being looked up so a missing view can be reported by name.
        int id;
        // A null result breaks out with id naming the failed lookup. The order amount,
        // deleteButton, icon, name decides which ID is reported when more than one is missing.
        missingId: {
            id = R.id.amount;
            AmountTextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.deleteButton;
            ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The cast assumes the row root is a ConstraintLayout. Any other root type fails here
            // with ClassCastException after all four lookups have succeeded.
            return new ItemPaymentItemBinding((ConstraintLayout) rootView, amount, deleteButton,
                    icon, name);
        }
        // Reached only through a break, so id always holds the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
