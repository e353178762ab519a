/*
 * Inflates or wraps the dialog_printer_network_instruction layout, checks that its actionButton
 * exists and returns a binding holding it and the root.
 */
package com.fennerex.peripherals.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;
/**
 * Typed view references for R.layout.dialog_printer_network_instruction, the sheet with the network printer instructions.
 */
public final class DialogPrinterNetworkInstructionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * bind calls this only after actionButton was found, so the field is never null.
     */
    private DialogPrinterNetworkInstructionBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrinterNetworkInstructionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the layout root's own layout attributes have nothing to apply to
        // and are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrinterNetworkInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the root for bind; attaching, when requested,
        // is done by hand afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_printer_network_instruction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing is reported by its resource name.
     */
    @NonNull
    public static DialogPrinterNetworkInstructionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.actionButton;
            // A view with this id that is not a MaterialButton throws ClassCastException at this
            // assignment, not the missing-view exception.
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            return new DialogPrinterNetworkInstructionBinding((LinearLayout) rootView, actionButton);
        }
        // getResourceName turns the int id back into a readable name, so the message ends in
        // id/actionButton rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
