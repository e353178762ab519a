/*
 * Binds the activity_support layout: a ConstraintLayout root with four LinearLayout contact rows
 * found by id. bind resolves the website row, the support contact row and two further rows in that
 * order, and throws a NullPointerException naming the first missing id. The inflate overloads
 * build the tree and pass its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;
import ua.in.checkbox.R;

public final class SupportBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout supportContactLayout;

    public final LinearLayout telegramLayout;

    public final LinearLayout viberLayout;

    public final LinearLayout websiteLayout;

    /**
     * Parameters start with websiteLayout, matching the lookup order in bind rather than the field
     * declaration order. All four are LinearLayout, so a mismatch would still compile.
     */
    private SupportBinding(ConstraintLayout rootView, LinearLayout websiteLayout,
            LinearLayout supportContactLayout, LinearLayout telegramLayout,
            LinearLayout viberLayout) {
        this.rootView = rootView;
        this.websiteLayout = websiteLayout;
        this.supportContactLayout = supportContactLayout;
        this.telegramLayout = telegramLayout;
        this.viberLayout = viberLayout;
    }

    public static SupportBinding bind(View rootView) {
        int id;
        missingId: {
            // The website row is checked first, so a layout lacking all four rows reports the
            // website row's id.
            id = R.id.checkbox_website_layout;
            LinearLayout websiteLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (websiteLayout == null) {
                break missingId;
            }

            id = R.id.support_contact_layout;
            LinearLayout supportContactLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (supportContactLayout == null) {
                break missingId;
            }

            id = R.id.telegram_layout;
            LinearLayout telegramLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (telegramLayout == null) {
                break missingId;
            }

            id = R.id.viber_layout;
            LinearLayout viberLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (viberLayout == null) {
                break missingId;
            }

            return new SupportBinding((ConstraintLayout) rootView, websiteLayout,
                    supportContactLayout, telegramLayout, viberLayout);
        }
        // Reached only through a break, with id set to the row that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Overload with no parent: the view is inflated detached and never added to a parent.
     */
    public static SupportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SupportBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Detached inflation returns the layout's own root for bind. Attaching to parent, which
        // must then be non-null, is done afterwards.
        View root = inflater.inflate(R.layout.activity_support, parent, false);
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
