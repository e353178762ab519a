/*
 * Wraps an inflated postponed-receipts screen whose root is a CoordinatorLayout and gives typed
 * access to a no-data container, a RecyclerView and a SwipeRefreshLayout. Both inflate overloads
 * end in bind. bind looks up each child by id in a fixed order and stops at the first one that is
 * absent, throwing an exception that names that id. The root is kept twice: as the private
 * rootView returned by getRoot, and as the public coordinatorLayout field.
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

/**
 * ViewBinding для activity_postpone_receipts.xml
 */
public final class ActivityPostponeReceiptsBinding implements ViewBinding {
    /**
     * The same object as coordinatorLayout, because bind passes the cast root for both parameters.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout noDataWrapper;
    
    @NonNull
    public final RecyclerView receiptsRecyclerView;
    
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    /**
     * Private, so instances come only from bind, and only after every required child has been
     * found non-null.
     */
    private ActivityPostponeReceiptsBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView,
                                            @NonNull LinearLayout noDataWrapper,
                                            @NonNull RecyclerView receiptsRecyclerView,
                                            @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout,
                                            @NonNull androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout) {
        this.rootView = rootView;
        this.noDataWrapper = noDataWrapper;
        this.receiptsRecyclerView = receiptsRecyclerView;
        this.refreshLayout = refreshLayout;
        this.coordinatorLayout = coordinatorLayout;
    }

    @Override
    @NonNull
    public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPostponeReceiptsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPostponeReceiptsBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Always passes false, so the inflater uses parent only to build layout params; attaching
        // is done by hand below.
        View root = inflater.inflate(R.layout.activity_postpone_receipts, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPostponeReceiptsBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up; when the block is left early it still names the
        // missing view, which the error message reports.
        int id;

        // a missing view breaks out of the block to the error below
        MISSING_id: {
            // find noDataWrapper
            id = R.id.noDataWrapper;
            LinearLayout noDataWrapper = ViewBindings.findChildViewById(rootView, id);
            if (noDataWrapper == null) {
                break MISSING_id;
            }

            // find receiptsRecyclerView
            id = R.id.receiptsRecyclerView;
            RecyclerView receiptsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (receiptsRecyclerView == null) {
                break MISSING_id;
            }

            // find refreshLayout
            id = R.id.refreshLayout;
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break MISSING_id;
            }

            // the root view is also exposed as coordinatorLayout
            androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) rootView;

            // The root was cast just above, so a root that is not a CoordinatorLayout fails with
            // ClassCastException rather than the missing-view error.
            return new ActivityPostponeReceiptsBinding(coordinatorLayout, noDataWrapper, receiptsRecyclerView, refreshLayout, coordinatorLayout);
        }
        // Reached only through a break; getResourceName turns the numeric id left in id into its
        // resource name for the message.
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
