/*
 * View binding for an app bar layout that holds a toolbar. bind casts the given view to
 * AppBarLayout, finds the toolbar child, and throws if it is absent.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarToolbarBinding implements ViewBinding {

    private final AppBarLayout rootView;
    /**
     * Same object as the root, exposed publicly under a second name.
     */
    public final AppBarLayout appBar;
    public final Toolbar toolbar;

    private AppBarToolbarBinding(AppBarLayout rootView, AppBarLayout appBar, Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public AppBarLayout getRoot() {
        return this.rootView;
    }

    public static AppBarToolbarBinding bind(View view) {
        // The view must itself be an AppBarLayout; any other type throws ClassCastException before
        // the toolbar lookup runs.
        final AppBarLayout appBar = (AppBarLayout) view;
        int id = ua.in.checkbox.R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            // The message carries the resource name of the missing ID, which points straight to
            // the layout child that is absent.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }
        return new AppBarToolbarBinding(appBar, appBar, toolbar);
    }
}
