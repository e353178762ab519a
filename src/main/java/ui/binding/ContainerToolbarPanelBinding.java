/*
 * View binding for the container_toolbar_panel layout. inflate builds the tree, optionally
 * attaches it, and hands its root to bind, which requires a FrameLayout container and an
 * AppToolbar under a LinearLayout root. A missing child throws, so a binding never holds null
 * views.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fennerex.application.ui.widgets.AppToolbar;


import ua.in.checkbox.R;

public final class ContainerToolbarPanelBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout container;
    private final LinearLayout rootView;
    public final AppToolbar toolbar;

    private ContainerToolbarPanelBinding( LinearLayout rootView,  FrameLayout container,  AppToolbar toolbar) {
        this.rootView = rootView;
        this.container = container;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ContainerToolbarPanelBinding inflate( LayoutInflater layoutInflater,  ViewGroup viewGroup, boolean z) {
        // The root is inflated detached and added only when z is true, in which case viewGroup
        // must not be null.
        View inflate = layoutInflater.inflate(R.layout.container_toolbar_panel, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ContainerToolbarPanelBinding bind( View view) {
        // i tracks the current lookup, so the error names container if it is absent and names
        // toolbar otherwise.
        int i = R.id.container;
        FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = R.id.toolbar;
            AppToolbar appToolbar = (AppToolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (appToolbar != null) {
                // The root must be a LinearLayout, or the cast throws ClassCastException.
                return new ContainerToolbarPanelBinding((LinearLayout) view, frameLayout, appToolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
