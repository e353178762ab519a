/*
 * Wraps the dialog_barcode_scanner layout. bind looks up the regex icon, the code scanner view and
 * the title text by id under a ConstraintLayout root and keeps them as public fields, and inflate
 * builds the tree and then calls bind. Each lookup must succeed, or binding stops with a
 * NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennerex.application.ui.widgets.barcode.CodeScannerView;

import ua.in.checkbox.R;
import ua.in.checkbox.R;

public final class BarcodeScannerDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView regexIcon;

    public final CodeScannerView scanner;

    public final TextView titleText;

    private BarcodeScannerDialogBinding(ConstraintLayout rootView, ImageView regexIcon,
            CodeScannerView scanner, TextView titleText) {
        this.rootView = rootView;
        this.regexIcon = regexIcon;
        this.scanner = scanner;
        this.titleText = titleText;
    }

    public static BarcodeScannerDialogBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so on the first null result the break leaves id holding
        // the view that was not found. For example, a layout lacking the title view exits with id
        // set to the title id, and the message names that resource.
        missingId: {
            id = R.id.regex;
            ImageView regexIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (regexIcon == null) {
                break missingId;
            }

            id = R.id.scanner;
            CodeScannerView scanner = (CodeScannerView)ViewBindings.findChildViewById(rootView, id);
            if (scanner == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all three views were found. The root cast assumes the layout's top
            // view is a ConstraintLayout.
            return new BarcodeScannerDialogBinding((ConstraintLayout) rootView, regexIcon, scanner,
                    titleText);
        }
        // getResourceName turns the numeric id left by the failed lookup into a readable name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static BarcodeScannerDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_barcode_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
