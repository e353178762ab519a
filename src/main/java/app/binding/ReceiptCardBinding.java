/*
 * Gives typed access to the receipt_card layout: two text labels and a selected-mark image inside
 * a MaterialCardView. inflate() creates the views and defers to bind(), which resolves the three
 * children in declaration order and returns a binding holding them, or throws naming the first
 * absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;

import ua.in.checkbox.R;

/** Typed view references for R.layout.receipt_card (two labels and a selected mark). */
public final class ReceiptCardBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final ImageView selectedIcon;

    private ReceiptCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull ImageView selectedIcon) {
        this.rootView = rootView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.selectedIcon = selectedIcon;
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ReceiptCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches the root directly; the parent is used only for layout params,
        // and the addView below runs only for a true attachToParent, which requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.receipt_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReceiptCardBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block serves as an early exit: any null lookup breaks out with id still set
        // to that view's id. For example, with both labels present and selectedIcon absent, the
        // message ends with the resource name of selectedIcon.
        missingId: {
            id = R.id.firstLabel;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }
            id = R.id.secondLabel;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }
            id = R.id.selectedIcon;
            ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
            if (selectedIcon == null) {
                break missingId;
            }
            return new ReceiptCardBinding((MaterialCardView) rootView, firstLabel, secondLabel, selectedIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
