/*
 * Gives typed access to the close button and the two texts of the instruction layout. inflate
 * builds the view tree without attaching it through the inflater and hands the root to bind, which
 * finds each child by id and stops at the first one absent.
 */
package com.fennerex.peripherals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;

/**
 * Typed view references for R.layout.peripherals_dialog_scales_type_instruction, the sheet with the connection instruction of one scale type.
 */
public final class PeripheralsDialogScalesTypeInstructionBinding implements ViewBinding {
    /**
     * Only bind sets this, by casting the view it receives, so the layout's root element must be a
     * LinearLayout or a ClassCastException is thrown.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TextView scaleTypeText;

    @NonNull
    public final TextView instructionText;

    private PeripheralsDialogScalesTypeInstructionBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeButton, @NonNull TextView scaleTypeText, @NonNull TextView instructionText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.scaleTypeText = scaleTypeText;
        this.instructionText = instructionText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PeripheralsDialogScalesTypeInstructionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no parent layout params and is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PeripheralsDialogScalesTypeInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root's layout params come from it. Asking the inflater
        // to attach would make it return the parent instead of the layout's root, and bind needs
        // the root.
        View root = inflater.inflate(R.layout.peripherals_dialog_scales_type_instruction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing is reported by its resource name.
     */
    @NonNull
    public static PeripheralsDialogScalesTypeInstructionBinding bind(@NonNull View rootView) {
        // After a break this still holds the id of the failed lookup. For example, with
        // scaleTypeText absent it is R.id.scaleTypeText, and the message ends with that resource's
        // full name.
        int id;
        missingId: {
            id = R.id.closeButton;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.scaleTypeText;
            TextView scaleTypeText = ViewBindings.findChildViewById(rootView, id);
            if (scaleTypeText == null) {
                break missingId;
            }

            id = R.id.instructionText;
            TextView instructionText = ViewBindings.findChildViewById(rootView, id);
            if (instructionText == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; any break skips this return and falls
            // through to the exception.
            return new PeripheralsDialogScalesTypeInstructionBinding((LinearLayout) rootView, closeButton, scaleTypeText, instructionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
