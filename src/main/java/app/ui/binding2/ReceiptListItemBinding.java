/*
 * View binding for a LinearLayout holding a RecyclerView, an icon and a text title. inflate builds
 * it from a layout resource and can attach it to a parent before calling bind. bind looks up the
 * three children in turn and throws, naming the first missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReceiptListItemBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final ImageView icon;
    /**
     * Found by the generic text ID.
     */
    public final TextView title;

    private ReceiptListItemBinding(
            LinearLayout rootView,
            RecyclerView recyclerView,
            ImageView icon,
            TextView title) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.icon = icon;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ReceiptListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean addToParent) {
        // attachToRoot is false, so the binding root is the inflated view; attaching is done with
        // addView instead, which needs a non-null parent when addToParent is true.
        final View view = inflater.inflate(resources.ids.ScreenLayoutIds.dialogLayout, parent, false);
        if (addToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ReceiptListItemBinding bind(View view) {
        int id = ua.in.checkbox.R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = ua.in.checkbox.R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon != null) {
                id = ua.in.checkbox.R.id.text;
                TextView title = ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    // The cast to LinearLayout happens only after all three children are found, so
                    // a root of the wrong type fails with ClassCastException rather than the
                    // missing-view error.
                    return new ReceiptListItemBinding((LinearLayout) view, recyclerView, icon, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }
}
