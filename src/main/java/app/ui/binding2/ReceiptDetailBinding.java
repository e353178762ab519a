package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * Binds the receipt detail layout, rooted at a NestedScrollView, to fourteen child views.
 */
public final class ReceiptDetailBinding implements ViewBinding {

    private final NestedScrollView rootView;
    public final TextView dateText;
    public final LinearLayout dateRow;
    public final TextView totalText;
    public final LinearLayout totalRow;
    public final ImageView statusIcon;
    public final LinearLayout paymentsRow;
    public final TextView paymentsText;
    public final ImageView shareIcon;
    public final MaterialButton shareButton;
    public final TextView footerText;
    public final TextView footerNote;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final LinearLayout titleRow;

    private ReceiptDetailBinding(NestedScrollView rootView, TextView dateText, LinearLayout dateRow, TextView totalText, LinearLayout totalRow, ImageView statusIcon, LinearLayout paymentsRow, TextView paymentsText, ImageView shareIcon, MaterialButton shareButton, TextView footerText, TextView footerNote, ConstraintLayout contentLayout, TextView titleText, LinearLayout titleRow) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.dateRow = dateRow;
        this.totalText = totalText;
        this.totalRow = totalRow;
        this.statusIcon = statusIcon;
        this.paymentsRow = paymentsRow;
        this.paymentsText = paymentsText;
        this.shareIcon = shareIcon;
        this.shareButton = shareButton;
        this.footerText = footerText;
        this.footerNote = footerNote;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.titleRow = titleRow;
    }

    @Override // androidx.viewbinding.ViewBinding
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    public static ReceiptDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean addToParent) {
        // Inflated with attachToRoot false so the parent still supplies layout params. The view is
        // added only when addToParent is true, and then parent must be non-null.
        final View view = inflater.inflate(resources.ids.ScreenLayoutIds.itemLayout, parent, false);
        if (addToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * id is overwritten before each lookup, so a failure names the first missing view. Lookups run
     * in this order: title, date, total, status, payments, share, footer, content.
     */
    public static ReceiptDetailBinding bind(View view) {
        int id = resources.ids.ViewIds.titleText;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = resources.ids.ViewIds.titleRow;
            LinearLayout titleRow = ViewBindings.findChildViewById(view, id);
            if (titleRow != null) {
                id = resources.ids.ViewIds.dateText;
                TextView dateText = ViewBindings.findChildViewById(view, id);
                if (dateText != null) {
                    id = resources.ids.ViewIds.dateRow;
                    LinearLayout dateRow = ViewBindings.findChildViewById(view, id);
                    if (dateRow != null) {
                        id = resources.ids.ViewIds.totalText;
                        TextView totalText = ViewBindings.findChildViewById(view, id);
                        if (totalText != null) {
                            id = resources.ids.ViewIds.totalRow;
                            LinearLayout totalRow = ViewBindings.findChildViewById(view, id);
                            if (totalRow != null) {
                                id = resources.ids.ViewIds.statusIcon;
                                ImageView statusIcon = ViewBindings.findChildViewById(view, id);
                                if (statusIcon != null) {
                                    id = resources.ids.ViewIds.paymentsRow;
                                    LinearLayout paymentsRow = ViewBindings.findChildViewById(view, id);
                                    if (paymentsRow != null) {
                                        id = resources.ids.ViewIds.paymentsText;
                                        TextView paymentsText = ViewBindings.findChildViewById(view, id);
                                        if (paymentsText != null) {
                                            id = resources.ids.ViewIds.shareIcon;
                                            ImageView shareIcon = ViewBindings.findChildViewById(view, id);
                                            if (shareIcon != null) {
                                                id = resources.ids.ViewIds.shareButton;
                                                MaterialButton shareButton = ViewBindings.findChildViewById(view, id);
                                                if (shareButton != null) {
                                                    id = resources.ids.ViewIds.footerText;
                                                    TextView footerText = ViewBindings.findChildViewById(view, id);
                                                    if (footerText != null) {
                                                        // footerNote is looked up by the shared
                                                        // ViewIds.text.
                                                        id = resources.ids.ViewIds.text;
                                                        TextView footerNote = ViewBindings.findChildViewById(view, id);
                                                        if (footerNote != null) {
                                                            id = resources.ids.ViewIds.contentLayout;
                                                            ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
                                                            if (contentLayout != null) {
                                                                // The root must be a NestedScrollView, or the cast
                                                                // throws ClassCastException rather than the
                                                                // NullPointerException below. The argument order
                                                                // follows the constructor, not the lookup order.
                                                                return new ReceiptDetailBinding((NestedScrollView) view,
                                                                        dateText, dateRow, totalText, totalRow, statusIcon,
                                                                        paymentsRow, paymentsText, shareIcon, shareButton,
                                                                        footerText, footerNote, contentLayout, titleText, titleRow);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }
}
