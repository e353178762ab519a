/*
 * Wraps one view_receipt_excise_item row, a LinearLayout root holding a barcode text. inflate
 * creates the row and calls bind. bind requires R.id.text_barcode to be present and otherwise
 * throws a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.in.checkbox.R;

public final class ViewReceiptExciseItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView barcodeText;

    private ViewReceiptExciseItemBinding(@NonNull LinearLayout rootView,
                                         @NonNull TextView barcodeText) {
        this.rootView = rootView;
        this.barcodeText = barcodeText;
    }

    @NonNull
    public static ViewReceiptExciseItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The only lookup, so a failure here always reports text_barcode.
            id = R.id.text_barcode;
            TextView barcodeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (barcodeText != null) {
                // The root must be a LinearLayout; any other type throws ClassCastException here.
                return new ViewReceiptExciseItemBinding((LinearLayout) rootView, barcodeText);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewReceiptExciseItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated without attaching, then added by hand when attachToRoot is true, in which case
        // root must be non-null.
        View view = inflater.inflate(R.layout.view_receipt_excise_item, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
