/*
 * Turns an inflated item_chips_deletable card into an object exposing its remove button and text
 * view. inflate builds the card, attaches it if asked and calls bind. bind looks up both children
 * and throws a NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import ua.in.checkbox.R;

/**
 * Holds the views of the item_chips_deletable layout. The root is itself the card, so cardView and
 * the value returned by getRoot() are the same object.
 */
public final class ItemChipsDeletableBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ImageButton removeButton;

    @NonNull
    public final TextView textView;

    private ItemChipsDeletableBinding(@NonNull MaterialCardView rootView,
                                      @NonNull ImageButton removeButton,
                                      @NonNull TextView textView,
                                      @NonNull MaterialCardView cardView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.removeButton = removeButton;
        this.textView = textView;
    }

    @NonNull
    public static ItemChipsDeletableBinding bind(@NonNull View rootView) {
        // Set before each lookup, removeButton first and then text, so the error below names the
        // child that was not found.
        int id;
        missingId:
        {
            id = R.id.removeButton;
            ImageButton removeButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (removeButton != null) {
                id = R.id.text;
                // The child id is R.id.text, stored under the field name textView.
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    // Needs the root itself to be a MaterialCardView; the same root is passed
                    // twice below, once as rootView and once as cardView.
                    MaterialCardView cardView = (MaterialCardView) rootView;
                    return new ItemChipsDeletableBinding((MaterialCardView) rootView, removeButton, textView, cardView);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemChipsDeletableBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // parent gives layout params only; with attachToParent true, a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_chips_deletable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
