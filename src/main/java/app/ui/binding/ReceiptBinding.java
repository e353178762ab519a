/*
 * Binds a ConstraintLayout-rooted receipt line with twelve required children: header, footer,
 * name, code, count and barcode texts, a barcode icon and its layout, a content wrapper, discount
 * and excise widgets, and the total price amount. bind checks them one by one in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. It works on an already
 * inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennerex.application.ui.widgets.AmountTextView;
import com.fennerex.application.ui.widgets.ReceiptDiscounts;
import com.fennerex.application.ui.widgets.ReceiptExcises;

import ua.in.checkbox.R;

public final class ReceiptBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView barcodeText;

    public final ImageView barcodeIcon;

    public final TextView codeText;

    public final LinearLayout contentWrapper;

    public final TextView countText;

    public final ReceiptDiscounts discounts;

    public final ReceiptExcises excises;

    public final TextView footerText;

    public final TextView headerText;

    /**
     * Found under the layout_barcode id, separate from barcodeText and barcodeIcon, which come
     * from the barcode and barcodeIcon ids.
     */
    public final LinearLayout barcodeLayout;

    public final TextView nameText;

    public final AmountTextView totalPriceText;

    /**
     * Parameter order must match the argument order of the call at the end of bind. Several
     * neighbouring parameters share the TextView type, so a swap would still compile and bind the
     * wrong views.
     */
    private ReceiptBinding(ConstraintLayout rootView, TextView barcodeText, ImageView barcodeIcon,
            TextView codeText, LinearLayout contentWrapper, TextView countText,
            ReceiptDiscounts discounts, ReceiptExcises excises, TextView footerText,
            TextView headerText, LinearLayout barcodeLayout, TextView nameText,
            AmountTextView totalPriceText) {
        this.rootView = rootView;
        this.barcodeText = barcodeText;
        this.barcodeIcon = barcodeIcon;
        this.codeText = codeText;
        this.contentWrapper = contentWrapper;
        this.countText = countText;
        this.discounts = discounts;
        this.excises = excises;
        this.footerText = footerText;
        this.headerText = headerText;
        this.barcodeLayout = barcodeLayout;
        this.nameText = nameText;
        this.totalPriceText = totalPriceText;
    }

    public static ReceiptBinding bind(View rootView) {
        int id;
        // Each step records the id before its lookup, so a break leaves id on the failing view.
        // For example, a layout without the discounts view passes barcode, barcodeIcon, code,
        // contentWrapper and count, then exits with id set to discounts.
        missingId: {
            id = R.id.barcode;
            TextView barcodeText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (barcodeText == null) {
                break missingId;
            }

            id = R.id.barcodeIcon;
            ImageView barcodeIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (barcodeIcon == null) {
                break missingId;
            }

            id = R.id.code;
            TextView codeText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (codeText == null) {
                break missingId;
            }

            id = R.id.contentWrapper;
            LinearLayout contentWrapper = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (contentWrapper == null) {
                break missingId;
            }

            id = R.id.count;
            TextView countText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // The discount and excise widgets are required like the text views. A layout missing
            // either fails binding instead of leaving a null field.
            id = R.id.discounts;
            ReceiptDiscounts discounts = (ReceiptDiscounts)ViewBindings.findChildViewById(rootView, id);
            if (discounts == null) {
                break missingId;
            }

            id = R.id.excises;
            ReceiptExcises excises = (ReceiptExcises)ViewBindings.findChildViewById(rootView, id);
            if (excises == null) {
                break missingId;
            }

            id = R.id.footer;
            TextView footerText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.header;
            TextView headerText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.layout_barcode;
            LinearLayout barcodeLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (barcodeLayout == null) {
                break missingId;
            }

            id = R.id.name;
            TextView nameText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // This is the last lookup. Once it succeeds, every field is non-null and the root is
            // cast to ConstraintLayout.
            id = R.id.totalPrice;
            AmountTextView totalPriceText = (AmountTextView)ViewBindings.findChildViewById(rootView, id);
            if (totalPriceText == null) {
                break missingId;
            }

            return new ReceiptBinding((ConstraintLayout) rootView, barcodeText, barcodeIcon, codeText,
                    contentWrapper, countText, discounts, excises, footerText, headerText,
                    barcodeLayout, nameText, totalPriceText);
        }
        // getResourceName turns the numeric id into a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
