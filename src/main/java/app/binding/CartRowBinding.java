/*
 * Gives typed access to the cart_row layout. inflate() builds the view tree and passes its root to
 * bind(), which looks up both text views by id and either wraps them with the root or throws;
 * getRoot() then hands the ConstraintLayout back to the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;

/** Typed view references for R.layout.cart_row (a two-line row: name in priceText, address below). */
public final class CartRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView address;

    private CartRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView priceText, @NonNull TextView address) {
        this.rootView = rootView;
        this.priceText = priceText;
        this.address = address;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so parent only supplies layout params;
        // the row is added below only when attachToParent is true, and that case needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.cart_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartRowBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so a break leaves the first missing child's id for the
        // error message; a root that is not a ConstraintLayout fails the cast below instead.
        missingId: {
            id = R.id.priceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.address;
            TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }
            return new CartRowBinding((ConstraintLayout) rootView, priceText, address);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
