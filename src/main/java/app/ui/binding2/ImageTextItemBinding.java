/*
 * View binding for a LinearLayout row with a status icon and a label. inflate builds the row from
 * a layout resource and can attach it to a parent. bind finds the two children and throws, naming
 * the missing ID, if either is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextItemBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ImageView statusIcon;
    public final TextView label;

    private ImageTextItemBinding(LinearLayout rootView, ImageView statusIcon, TextView label) {
        this.rootView = rootView;
        this.statusIcon = statusIcon;
        this.label = label;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ImageTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean addToParent) {
        // Inflates with attachToRoot false and then adds the view by hand, so the binding root is
        // the row itself; parent may be null only when addToParent is false.
        final View view = inflater.inflate(resources.ids.ScreenLayoutIds.footerLayout, parent, false);
        if (addToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ImageTextItemBinding bind(View view) {
        int id = ua.in.checkbox.R.id.statusIcon;
        ImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = ua.in.checkbox.R.id.label;
            TextView label = ViewBindings.findChildViewById(view, id);
            if (label != null) {
                // The root must be a LinearLayout; the cast happens only after both children are
                // found.
                return new ImageTextItemBinding((LinearLayout) view, icon, label);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }
}
