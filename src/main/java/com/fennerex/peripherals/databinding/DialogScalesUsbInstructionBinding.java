/*
 * Inflates or wraps the dialog_scales_usb_instruction layout and exposes its root and the required
 * closeButton, which bind finds once.
 */
package com.fennerex.peripherals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;

/**
 * Typed view references for R.layout.dialog_scales_usb_instruction, the sheet with the instruction for adding USB scales.
 */
public final class DialogScalesUsbInstructionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton closeButton;

    /**
     * Private; bind calls it once closeButton has been found, so the field is non-null.
     */
    private DialogScalesUsbInstructionBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogScalesUsbInstructionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogScalesUsbInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes inflate return the inflated root; with true it would return parent, and bind
        // would look in the wrong tree.
        View root = inflater.inflate(R.layout.dialog_scales_usb_instruction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing is reported by its resource name.
     */
    @NonNull
    public static DialogScalesUsbInstructionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.closeButton;
            // closeButton is typed ImageButton, so a view with this id of another class throws
            // ClassCastException here instead of the missing-view exception.
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            return new DialogScalesUsbInstructionBinding((LinearLayout) rootView, closeButton);
        }
        // Reached only when closeButton is absent; the message then names its resource, ending in
        // id/closeButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
