/*
 * Binds the product_card layout, whose only referenced view is its MaterialCardView root, so
 * bind() checks for null and wraps the root without any child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

import ua.in.checkbox.R;

/** Typed view references for R.layout.product_card; only the card root is looked up. */
public final class ProductCardBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    private ProductCardBinding(@NonNull MaterialCardView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.product_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductCardBinding bind(@NonNull View rootView) {
        // This check takes the place of per-child lookups: a null root throws a
        // NullPointerException with the message rootView, and any root that is not a
        // MaterialCardView fails the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ProductCardBinding((MaterialCardView) rootView);
    }
}
