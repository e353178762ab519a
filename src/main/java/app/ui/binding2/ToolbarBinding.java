/*
 * View binding for an app bar root holding a toolbar; bind finds the toolbar by ID and throws
 * NullPointerException naming that ID if it is absent.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarBinding implements ViewBinding {

    private final AppBarLayout rootView;
    public final Toolbar toolbar;

    private ToolbarBinding(AppBarLayout rootView, Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public AppBarLayout getRoot() {
        return this.rootView;
    }

    public static ToolbarBinding bind(View view) {
        int id = ua.in.checkbox.R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }
        // The root is cast only after the lookup, so a root that is not an AppBarLayout fails with
        // ClassCastException only when a toolbar child exists.
        return new ToolbarBinding((AppBarLayout) view, toolbar);
    }
}
