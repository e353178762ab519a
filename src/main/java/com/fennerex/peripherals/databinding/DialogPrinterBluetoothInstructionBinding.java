/*
 * Inflates or wraps the dialog_printer_bluetooth_instruction layout and exposes its root plus one
 * required child, backButton, which bind checks once.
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
 * Typed view references for R.layout.dialog_printer_bluetooth_instruction, the sheet with the Bluetooth printer instructions.
 */
public final class DialogPrinterBluetoothInstructionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton backButton;

    /**
     * Called only by bind once backButton has been found.
     */
    private DialogPrinterBluetoothInstructionBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton backButton) {
        this.rootView = rootView;
        this.backButton = backButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrinterBluetoothInstructionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrinterBluetoothInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root, not the parent; the addView
        // below attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_printer_bluetooth_instruction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing is reported by its resource name.
     */
    @NonNull
    public static DialogPrinterBluetoothInstructionBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the break can only come from backButton being absent.
        missingId: {
            id = R.id.backButton;
            MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            // Throws ClassCastException if the layout's root is anything other than a
            // LinearLayout.
            return new DialogPrinterBluetoothInstructionBinding((LinearLayout) rootView, backButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException carrying the resource name, for example one ending in
        // id/backButton.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
