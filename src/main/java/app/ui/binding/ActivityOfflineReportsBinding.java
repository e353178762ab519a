/*
 * Binds the offline-reports screen layout, whose root is a CoordinatorLayout, to typed fields for
 * its empty-state wrapper and its RecyclerView. inflate inflates the layout without attaching it,
 * optionally adds it to the parent, and then hands the root to bind. bind looks up each required
 * child by id and builds the object, and getRoot returns the inflated root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;

public final class ActivityOfflineReportsBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final LinearLayout noDataWrapper;

    public final RecyclerView reportsRecyclerView;

    /**
     * This is the same root CoordinatorLayout as rootView, because bind passes the one view for
     * both, so container and getRoot() refer to a single object.
     */
    public final CoordinatorLayout container;

    private ActivityOfflineReportsBinding(CoordinatorLayout rootView, LinearLayout noDataWrapper,
            RecyclerView reportsRecyclerView, CoordinatorLayout container) {
        this.rootView = rootView;
        this.noDataWrapper = noDataWrapper;
        this.reportsRecyclerView = reportsRecyclerView;
        this.container = container;
    }

    public static ActivityOfflineReportsBinding bind(View view) {
        // id is reassigned before each lookup so that the throw below names the view that returned
        // null; if noDataWrapper is missing, the message names noDataWrapper and the RecyclerView
        // is never searched.
        int id = R.id.noDataWrapper;
        final LinearLayout noData = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (noData != null) {
            id = R.id.reportsRecyclerView;
            final RecyclerView recylerView = (RecyclerView) ViewBindings.findChildViewById(view,
                    id);
            if (recylerView != null) {
                return new ActivityOfflineReportsBinding((CoordinatorLayout) view,
                        noData,
                        recylerView,
                        (CoordinatorLayout) view);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(("Missing required view with ID: ").concat(resourceName));
    }

    public static ActivityOfflineReportsBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the inflated root gets no layout params from a parent and is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static ActivityOfflineReportsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false, so the call returns the layout
        // root itself; attaching is done by hand below, which means parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_offline_reports,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
