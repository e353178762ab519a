/*
 * Binds a service-type row: a LinearLayout root with an icon ImageView and a title TextView.
 * inflate creates the row and passes its root to bind, which finds icon and then title by id. It
 * returns a binding, or throws a NullPointerException naming the first id it did not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ua.in.checkbox.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ItemServiceTypeBinding implements ViewBinding {
    /**
     * Same object as container.
     */
    private final LinearLayout rootView;

    public final ImageView icon;

    public final TextView title;

    public final LinearLayout container;

    private ItemServiceTypeBinding(LinearLayout rootView, ImageView icon, TextView title, LinearLayout container) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.container = container;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemServiceTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is false, so the returned view is the row itself; when attachToParent is true the
        // row is added to parent afterwards, and parent then must be non-null.
        View root = inflater.inflate(R.layout.item_service_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemServiceTypeBinding bind(View rootView) {

        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast rather than looked up, and rootView and container both refer to it.
            LinearLayout container = (LinearLayout) rootView;

            return new ItemServiceTypeBinding((LinearLayout) rootView, icon, title, container);
        }
        // id is the last id tried, so the message names icon if icon is missing and title
        // otherwise.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
