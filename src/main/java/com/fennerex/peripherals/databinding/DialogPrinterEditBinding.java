/*
 * Binds the dialog_printer_edit layout: thirteen child views are found once by id and stored as
 * final, non-null fields next to the private root. inflate creates the view tree and hands its
 * root to bind; bind checks each child in the order the fields are declared and either builds the
 * binding through the private constructor or throws, naming the first id it could not find.
 * Nothing is cached between calls, so each call to bind repeats the full set of lookups and
 * returns a new binding.
 */
package com.fennerex.peripherals.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;
/**
 * Typed view references for R.layout.dialog_printer_edit: the printer's card (name, driver, type, paper, feed lines, default mark), the loader and the action buttons.
 */
public final class DialogPrinterEditBinding implements ViewBinding {
    /**
     * Private; getRoot returns it, typed as LinearLayout because bind casts to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView typeIcon;

    @NonNull
    public final ImageView selectedIcon;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final LinearLayout buttonsWrapper;

    @NonNull
    public final MaterialButton testPrintButton;

    @NonNull
    public final MaterialButton favoriteButton;

    @NonNull
    public final MaterialButton resetFavoriteButton;

    @NonNull
    public final MaterialButton deleteButton;

    /**
     * Private, with bind as its one caller, so every field it sets has already been checked for
     * null.
     */
    private DialogPrinterEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView typeIcon, @NonNull ImageView selectedIcon, @NonNull TextView valueText, @NonNull TextView titleText, @NonNull TextView priceText, @NonNull TextView labelText, @NonNull TextView summaryText, @NonNull ProgressBar loader, @NonNull LinearLayout buttonsWrapper, @NonNull MaterialButton testPrintButton, @NonNull MaterialButton favoriteButton, @NonNull MaterialButton resetFavoriteButton, @NonNull MaterialButton deleteButton) {
        this.rootView = rootView;
        this.typeIcon = typeIcon;
        this.selectedIcon = selectedIcon;
        this.valueText = valueText;
        this.titleText = titleText;
        this.priceText = priceText;
        this.labelText = labelText;
        this.summaryText = summaryText;
        this.loader = loader;
        this.buttonsWrapper = buttonsWrapper;
        this.testPrintButton = testPrintButton;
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
    public static DialogPrinterEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root has no parent yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrinterEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the return value the inflated root; with true the inflater would return
        // parent, which bind would then treat as the layout root.
        View root = inflater.inflate(R.layout.dialog_printer_edit, parent, false);
        if (attachToParent) {
            // Done only when asked and only after inflation, so a caller passing true must also
            // pass a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing is reported by its resource name.
     */
    @NonNull
    public static DialogPrinterEditBinding bind(@NonNull View rootView) {
        // Tracks the current id so the code after the block knows which lookup failed.
        int id;
        // A break jumps past the return to the exception below; the block never completes without
        // returning.
        missingId: {
            id = R.id.typeIcon;
            // Lookups search rootView's descendants, not rootView itself.
            ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
            if (typeIcon == null) {
                break missingId;
            }
            id = R.id.selectedIcon;
            ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
            if (selectedIcon == null) {
                break missingId;
            }
            id = R.id.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.priceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.summaryText;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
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
            id = R.id.testPrintButton;
            MaterialButton testPrintButton = ViewBindings.findChildViewById(rootView, id);
            if (testPrintButton == null) {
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
            // Last lookup; passing it is the only way to reach the constructor call below.
            id = R.id.deleteButton;
            MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }
            // The cast of rootView to LinearLayout throws ClassCastException if the layout root is
            // of another class.
            return new DialogPrinterEditBinding((LinearLayout) rootView, typeIcon, selectedIcon, valueText, titleText, priceText, labelText, summaryText, loader, buttonsWrapper, testPrintButton, favoriteButton, resetFavoriteButton, deleteButton);
        }
        // Example: with priceText missing, typeIcon, selectedIcon, valueText and titleText are
        // found, the fifth check breaks with id = R.id.priceText, the eight later lookups never
        // run, and the message ends in id/priceText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
