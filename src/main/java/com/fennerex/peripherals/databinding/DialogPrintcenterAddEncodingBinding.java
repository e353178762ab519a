/*
 * Wraps the dialog_printcenter_add_encoding layout in a binding whose four child views are looked
 * up once and kept as non-null final fields. Callers go through inflate or bind; bind checks the
 * children in field order and either returns a complete binding or throws, never a partial one.
 */
package com.fennerex.peripherals.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import android.widget.Spinner;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;
/**
 * Typed view references for R.layout.dialog_printcenter_add_encoding: charset spinner, code page field and save button.
 */
public final class DialogPrintcenterAddEncodingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Spinner typeSpinner;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextInputEditText inputEdit;

    @NonNull
    public final MaterialButton saveButton;

    /**
     * Reached only from bind, after all four lookups succeeded.
     */
    private DialogPrintcenterAddEncodingBinding(@NonNull LinearLayout rootView, @NonNull Spinner typeSpinner, @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText inputEdit, @NonNull MaterialButton saveButton) {
        this.rootView = rootView;
        this.typeSpinner = typeSpinner;
        this.inputLayout = inputLayout;
        this.inputEdit = inputEdit;
        this.saveButton = saveButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrintcenterAddEncodingBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrintcenterAddEncodingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the root itself comes back for bind even when a
        // parent is given; the parent, if any, only supplies layout params here.
        View root = inflater.inflate(R.layout.dialog_printcenter_add_encoding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing is reported by its resource name.
     */
    @NonNull
    public static DialogPrintcenterAddEncodingBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the error path can report whichever id failed.
        int id;
        missingId: {
            id = R.id.typeSpinner;
            // findChildViewById returns its result as the requested type, so a view with this id
            // that is not a Spinner throws ClassCastException here instead of taking the
            // missing-view path.
            Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (typeSpinner == null) {
                break missingId;
            }
            id = R.id.inputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }
            id = R.id.inputEdit;
            TextInputEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
            if (inputEdit == null) {
                break missingId;
            }
            id = R.id.saveButton;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            return new DialogPrintcenterAddEncodingBinding((LinearLayout) rootView, typeSpinner, inputLayout, inputEdit, saveButton);
        }
        // Example: if saveButton is absent, the first three lookups succeed, id is left at
        // R.id.saveButton, and the message names saveButton; the views already found are discarded
        // with the locals.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
