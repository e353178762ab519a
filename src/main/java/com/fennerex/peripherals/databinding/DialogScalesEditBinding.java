/*
 * Turns the dialog_scales_edit layout into a binding with nine child views resolved once and kept
 * in final, non-null fields. Both inflate forms inflate with attachToRoot false, optionally add
 * the root to the parent, and pass it to bind; bind walks the ids in a fixed order and either
 * calls the private constructor with every view or throws for the first missing one.
 */
package com.fennerex.peripherals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;

/**
 * Typed view references for R.layout.dialog_scales_edit, the sheet with the actions on stored scales.
 */
public final class DialogScalesEditBinding implements ViewBinding {
    /**
     * The root given to bind, exposed through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final ImageView selectedIcon;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final LinearLayout buttonsWrapper;

    @NonNull
    public final MaterialButton testButton;

    @NonNull
    public final MaterialButton favoriteButton;

    @NonNull
    public final MaterialButton resetFavoriteButton;

    @NonNull
    public final MaterialButton deleteButton;

    /**
     * Only bind builds instances, so a binding never holds a null view.
     */
    private DialogScalesEditBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText, @NonNull TextView typeText, @NonNull ImageView selectedIcon, @NonNull ProgressBar loader, @NonNull LinearLayout buttonsWrapper, @NonNull MaterialButton testButton, @NonNull MaterialButton favoriteButton, @NonNull MaterialButton resetFavoriteButton, @NonNull MaterialButton deleteButton) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.typeText = typeText;
        this.selectedIcon = selectedIcon;
        this.loader = loader;
        this.buttonsWrapper = buttonsWrapper;
        this.testButton = testButton;
        this.favoriteButton = favoriteButton;
        this.resetFavoriteButton = resetFavoriteButton;
        this.deleteButton = deleteButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogScalesEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogScalesEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes this return the inflated root rather than parent, so bind works
        // on the layout's own tree.
        View root = inflater.inflate(R.layout.dialog_scales_edit, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing is reported by its resource name.
     */
    @NonNull
    public static DialogScalesEditBinding bind(@NonNull View rootView) {
        // Set before each lookup; after a break it holds the id that failed.
        int id;
        // Leaving this block by break skips the return, which is the only way to reach the throw
        // below.
        missingId: {
            id = R.id.nameText;
            // Each lookup scans rootView's descendants, so the root's own id never matches.
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.typeText;
            TextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }

            id = R.id.selectedIcon;
            ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
            if (selectedIcon == null) {
                break missingId;
            }

            id = R.id.loader;
            ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.buttonsWrapper;
            LinearLayout buttonsWrapper = ViewBindings.findChildViewById(rootView, id);
            if (buttonsWrapper == null) {
                break missingId;
            }

            id = R.id.testButton;
            MaterialButton testButton = ViewBindings.findChildViewById(rootView, id);
            if (testButton == null) {
                break missingId;
            }

            id = R.id.favoriteButton;
            MaterialButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
            if (favoriteButton == null) {
                break missingId;
            }

            id = R.id.resetFavoriteButton;
            MaterialButton resetFavoriteButton = ViewBindings.findChildViewById(rootView, id);
            if (resetFavoriteButton == null) {
                break missingId;
            }

            id = R.id.deleteButton;
            MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout root is not a LinearLayout.
            return new DialogScalesEditBinding((LinearLayout) rootView, nameText, typeText, selectedIcon, loader, buttonsWrapper, testButton, favoriteButton, resetFavoriteButton, deleteButton);
        }
        // Example: if testButton is absent, the five lookups before it succeed, the sixth breaks
        // with id = R.id.testButton, favoriteButton, resetFavoriteButton and deleteButton are
        // never looked up, and the message ends in id/testButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
