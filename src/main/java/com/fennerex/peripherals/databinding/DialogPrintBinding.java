/*
 * Resolves the eleven child views of the dialog_print layout into final fields once, so callers
 * reach them without repeated lookups or null checks. Both inflate overloads end in bind, and bind
 * is the sole caller of the private constructor, so an instance exists only when every view was
 * found. The root is held privately and returned by getRoot, which is the view a caller places in
 * its window or container. Since the fields are final, a view swapped into the hierarchy later is
 * not reflected here.
 */
package com.fennerex.peripherals.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;
/**
 * Typed view references for R.layout.dialog_print: the printer choice, the printing state with the chosen printer and its status, and the error state.
 */
public final class DialogPrintBinding implements ViewBinding {
    /**
     * The view handed to bind, narrowed to LinearLayout; outside code reaches it only through
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout printerSelectionWrapper;

    @NonNull
    public final RecyclerView devicesRecycler;

    @NonNull
    public final LinearLayout printingWrapper;

    @NonNull
    public final ImageView printerTypeIcon;

    @NonNull
    public final TextView printerName;

    @NonNull
    public final TextView printStatus;

    @NonNull
    public final LinearLayout errorWrapper;

    @NonNull
    public final TextView errorMessage;

    @NonNull
    public final MaterialButton retryButton;

    @NonNull
    public final MaterialButton openPeripheralsButton;

    @NonNull
    public final MaterialButton selectPrinterButton;

    /**
     * Private so that nothing but bind can build an instance, which is what makes the non-null
     * annotations on the public fields hold.
     */
    private DialogPrintBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout printerSelectionWrapper, @NonNull RecyclerView devicesRecycler, @NonNull LinearLayout printingWrapper, @NonNull ImageView printerTypeIcon, @NonNull TextView printerName, @NonNull TextView printStatus, @NonNull LinearLayout errorWrapper, @NonNull TextView errorMessage, @NonNull MaterialButton retryButton, @NonNull MaterialButton openPeripheralsButton, @NonNull MaterialButton selectPrinterButton) {
        this.rootView = rootView;
        this.printerSelectionWrapper = printerSelectionWrapper;
        this.devicesRecycler = devicesRecycler;
        this.printingWrapper = printingWrapper;
        this.printerTypeIcon = printerTypeIcon;
        this.printerName = printerName;
        this.printStatus = printStatus;
        this.errorWrapper = errorWrapper;
        this.errorMessage = errorMessage;
        this.retryButton = retryButton;
        this.openPeripheralsButton = openPeripheralsButton;
        this.selectPrinterButton = selectPrinterButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrintBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has nothing to build layout params from, so the root's own
        // layout_ attributes are dropped.
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, since addView is called on it.
     */
    @NonNull
    public static DialogPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater create the parent's LayoutParams for the
        // root while still returning the root; with true it would return parent, and bind would
        // search and cast the wrong view.
        View root = inflater.inflate(R.layout.dialog_print, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing is reported by its resource name.
     */
    @NonNull
    public static DialogPrintBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names exactly the view that
        // was absent.
        int id;
        // The block ends in a return, so the error lines after it run only when a break leaves
        // early.
        missingId: {
            id = R.id.printerSelectionWrapper;
            LinearLayout printerSelectionWrapper = ViewBindings.findChildViewById(rootView, id);
            if (printerSelectionWrapper == null) {
                break missingId;
            }
            id = R.id.devicesRecycler;
            RecyclerView devicesRecycler = ViewBindings.findChildViewById(rootView, id);
            if (devicesRecycler == null) {
                break missingId;
            }
            id = R.id.printingWrapper;
            LinearLayout printingWrapper = ViewBindings.findChildViewById(rootView, id);
            if (printingWrapper == null) {
                break missingId;
            }
            id = R.id.printerTypeIcon;
            ImageView printerTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (printerTypeIcon == null) {
                break missingId;
            }
            id = R.id.printerName;
            TextView printerName = ViewBindings.findChildViewById(rootView, id);
            if (printerName == null) {
                break missingId;
            }
            id = R.id.printStatus;
            TextView printStatus = ViewBindings.findChildViewById(rootView, id);
            if (printStatus == null) {
                break missingId;
            }
            id = R.id.errorWrapper;
            LinearLayout errorWrapper = ViewBindings.findChildViewById(rootView, id);
            if (errorWrapper == null) {
                break missingId;
            }
            id = R.id.errorMessage;
            TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }
            id = R.id.retryButton;
            MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }
            id = R.id.openPeripheralsButton;
            MaterialButton openPeripheralsButton = ViewBindings.findChildViewById(rootView, id);
            if (openPeripheralsButton == null) {
                break missingId;
            }
            id = R.id.selectPrinterButton;
            MaterialButton selectPrinterButton = ViewBindings.findChildViewById(rootView, id);
            if (selectPrinterButton == null) {
                break missingId;
            }
            // If the layout root is not a LinearLayout, this cast throws ClassCastException even
            // though every child was found.
            return new DialogPrintBinding((LinearLayout) rootView, printerSelectionWrapper, devicesRecycler, printingWrapper, printerTypeIcon, printerName, printStatus, errorWrapper, errorMessage, retryButton, openPeripheralsButton, selectPrinterButton);
        }
        // Example: a layout lacking devicesRecycler passes the first check and breaks at the
        // second with id = R.id.devicesRecycler, so the message ends in id/devicesRecycler; when
        // several views are missing, the earliest in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
