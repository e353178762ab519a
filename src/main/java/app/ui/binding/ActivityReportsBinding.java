/*
 * Gives typed access to the views of the activity_reports layout. inflate builds the view tree and
 * passes its root to bind, which looks up each required child by ID and stops with an error naming
 * the first ID it cannot find. The resulting object only holds view references and keeps no other
 * state. It can also be created from an already inflated root by calling bind directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;

public final class ActivityReportsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout noDataWrapper;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView reportsRecyclerView;

    /**
     * This is the same object as rootView. bind casts the root for both fields, so the layout's
     * root is itself the coordinator layout and is never looked up by ID.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    private ActivityReportsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout noDataWrapper, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull RecyclerView reportsRecyclerView,
            @NonNull CoordinatorLayout coordinatorLayout) {
        this.rootView = rootView;
        this.noDataWrapper = noDataWrapper;
        this.refreshLayout = refreshLayout;
        this.reportsRecyclerView = reportsRecyclerView;
        this.coordinatorLayout = coordinatorLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater) {
        // This form has no parent, so the inflated root gets no layout params from a container and
        // is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With true, LayoutInflater would return the parent
        // instead of the inflated root, and bind needs the root itself. Attaching is done by hand
        // just below instead.
        View root = inflater.inflate(R.layout.activity_reports, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReportsBinding bind(@NonNull View rootView) {
        // Track the ID being looked up so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID that
        // was not found. The lookups run in a fixed order, so when several views are missing, the
        // first in this order is the one reported.
        missingId: {
            id = R.id.noDataWrapper;
            LinearLayout noDataWrapper = ViewBindings.findChildViewById(rootView, id);
            if (noDataWrapper == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.reportsRecyclerView;
            RecyclerView reportsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (reportsRecyclerView == null) {
                break missingId;
            }

            // This is a plain cast with no lookup. If the root is not a CoordinatorLayout it
            // throws ClassCastException rather than the missing-view error.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            return new ActivityReportsBinding((CoordinatorLayout) rootView, noDataWrapper,
                    refreshLayout, reportsRecyclerView, coordinatorLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
