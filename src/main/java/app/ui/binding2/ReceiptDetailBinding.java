/*
 * View binding for a scrollable receipt detail view. Its NestedScrollView root holds rows for
 * title, date, total and payments, along with icons, a share button, footer texts and a content
 * layout. inflate builds the view from a layout resource, can attach it to a parent, and then
 * calls bind. bind looks up every child by ID in a fixed order and throws NullPointerException
 * naming the first ID not found. Only after all the children are found does it cast the root and
 * build the binding.
 */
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

public final class ReceiptDetailBinding implements ViewBinding {

    private final NestedScrollView rootView;
    public final TextView dateText;
    /**
     * Found by the dateRow ID.
     */
    public final LinearLayout descriptionWrapper;
    public final TextView totalText;
    /**
     * Found by the totalRow ID.
     */
    public final LinearLayout detailsWrapper;
    /**
     * Found by the statusIcon ID.
     */
    public final ImageView icon;
    /**
     * Found by the paymentsRow ID.
     */
    public final LinearLayout recommedationWrapper;
    public final TextView paymentsText;
    public final ImageView shareIcon;
    public final MaterialButton shareButton;
    public final TextView footerText;
    /**
     * Found by the generic text ID rather than a footer-specific one.
     */
    public final TextView footerNote;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    /**
     * Found by the titleRow ID.
     */
    public final LinearLayout codeWrapper;

    /**
     * The parameter order differs from the lookup order in bind: titleText and codeWrapper come
     * last here although bind finds them first. A new view must therefore go in the matching
     * position in both places, or same-typed views will be swapped silently.
     */
    private ReceiptDetailBinding(NestedScrollView rootView, TextView dateText, LinearLayout descriptionWrapper, TextView totalText, LinearLayout detailsWrapper, ImageView icon, LinearLayout recommedationWrapper, TextView paymentsText, ImageView shareIcon, MaterialButton shareButton, TextView footerText, TextView footerNote, ConstraintLayout contentLayout, TextView titleText, LinearLayout codeWrapper) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.descriptionWrapper = descriptionWrapper;
        this.totalText = totalText;
        this.detailsWrapper = detailsWrapper;
        this.icon = icon;
        this.recommedationWrapper = recommedationWrapper;
        this.paymentsText = paymentsText;
        this.shareIcon = shareIcon;
        this.shareButton = shareButton;
        this.footerText = footerText;
        this.footerNote = footerNote;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.codeWrapper = codeWrapper;
    }

    @Override // androidx.viewbinding.ViewBinding
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attachToRoot false and adds the view itself, so the binding root is always the
     * inflated scroll view; addToParent true needs a non-null parent.
     */
    public static ReceiptDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean addToParent) {
        final View view = inflater.inflate(resources.ids.ScreenLayoutIds.itemLayout, parent, false);
        if (addToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ReceiptDetailBinding bind(View view) {
        // The lookups run in this fixed order and id is updated before each one, so the error
        // names the first missing child; for example, if both shareIcon and footerText are absent,
        // the message names shareIcon.
        int id = ua.in.checkbox.R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = ua.in.checkbox.R.id.titleRow;
            LinearLayout codeWrapper = ViewBindings.findChildViewById(view, id);
            if (codeWrapper != null) {
                id = ua.in.checkbox.R.id.dateText;
                TextView dateText = ViewBindings.findChildViewById(view, id);
                if (dateText != null) {
                    id = ua.in.checkbox.R.id.dateRow;
                    LinearLayout descriptionWrapper = ViewBindings.findChildViewById(view, id);
                    if (descriptionWrapper != null) {
                        id = ua.in.checkbox.R.id.totalText;
                        TextView totalText = ViewBindings.findChildViewById(view, id);
                        if (totalText != null) {
                            id = ua.in.checkbox.R.id.totalRow;
                            LinearLayout detailsWrapper = ViewBindings.findChildViewById(view, id);
                            if (detailsWrapper != null) {
                                id = ua.in.checkbox.R.id.statusIcon;
                                ImageView icon = ViewBindings.findChildViewById(view, id);
                                if (icon != null) {
                                    id = ua.in.checkbox.R.id.paymentsRow;
                                    LinearLayout recommedationWrapper = ViewBindings.findChildViewById(view, id);
                                    if (recommedationWrapper != null) {
                                        id = ua.in.checkbox.R.id.paymentsText;
                                        TextView paymentsText = ViewBindings.findChildViewById(view, id);
                                        if (paymentsText != null) {
                                            id = ua.in.checkbox.R.id.shareIcon;
                                            ImageView shareIcon = ViewBindings.findChildViewById(view, id);
                                            if (shareIcon != null) {
                                                id = ua.in.checkbox.R.id.shareButton;
                                                MaterialButton shareButton = ViewBindings.findChildViewById(view, id);
                                                if (shareButton != null) {
                                                    id = ua.in.checkbox.R.id.footerText;
                                                    TextView footerText = ViewBindings.findChildViewById(view, id);
                                                    if (footerText != null) {
                                                        id = ua.in.checkbox.R.id.text;
                                                        TextView footerNote = ViewBindings.findChildViewById(view, id);
                                                        if (footerNote != null) {
                                                            id = ua.in.checkbox.R.id.contentLayout;
                                                            ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
                                                            if (contentLayout != null) {
                                                                // The root is cast to NestedScrollView only once all
                                                                // fourteen children are found; any other root type
                                                                // throws ClassCastException here.
                                                                return new ReceiptDetailBinding((NestedScrollView) view,
                                                                        dateText, descriptionWrapper, totalText, detailsWrapper, icon,
                                                                        recommedationWrapper, paymentsText, shareIcon, shareButton,
                                                                        footerText, footerNote, contentLayout, titleText, codeWrapper);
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
        // Reached from any failed lookup; id still holds the ID of the child that was missing.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }
}
