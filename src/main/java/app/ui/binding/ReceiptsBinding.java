/*
 * Gives typed access to the activity_receipts layout: a coordinator root with a refreshable list,
 * a no-data panel, and a search row with a scan button and a SwitchCompat. inflate creates the
 * tree and passes the root to bind. bind resolves seven children by ID in a fixed order and throws
 * with the name of the first missing one. The coordinatorLayout handle is the root itself, cast
 * rather than looked up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennerex.application.ui.widgets.ImprovedAutoCompleteTextView;

import ua.in.checkbox.R;

/**
 * The class is named ReceiptsBinding, but the layout it inflates is activity_receipts.
 */
public final class ReceiptsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout noDataWrapper;

    @NonNull
    public final RecyclerView receiptsRecyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * This is the same object as rootView. Both fields receive the cast root in bind.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ImageButton scanButton;

    @NonNull
    public final ImprovedAutoCompleteTextView searchView;

    @NonNull
    public final LinearLayout searchWrapper;

    /**
     * Held as a SwitchCompat and looked up by the ID self_receipts_checkbox, which is the name an
     * error reports.
     */
    @NonNull
    public final SwitchCompat selfReceiptsCheckbox;

    private ReceiptsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout noDataWrapper, @NonNull RecyclerView receiptsRecyclerView,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageButton scanButton,
            @NonNull ImprovedAutoCompleteTextView searchView,
            @NonNull LinearLayout searchWrapper, @NonNull SwitchCompat selfReceiptsCheckbox) {
        this.rootView = rootView;
        this.noDataWrapper = noDataWrapper;
        this.receiptsRecyclerView = receiptsRecyclerView;
        this.refreshLayout = refreshLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.scanButton = scanButton;
        this.searchView = searchView;
        this.searchWrapper = searchWrapper;
        this.selfReceiptsCheckbox = selfReceiptsCheckbox;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReceiptsBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent form passes null and false, so the root is neither given container layout
        // params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReceiptsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot true, LayoutInflater would return the parent, so the root is inflated
        // detached and added by hand only when requested.
        View root = inflater.inflate(R.layout.activity_receipts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReceiptsBinding bind(@NonNull View rootView) {
        // Track the ID being looked up so a missing view can be reported by name.
        int id;
        // Leaving the block through break keeps id set to the failed lookup. The fixed order
        // means, for instance, that a layout missing both searchView and scanButton reports
        // scanButton.
        missingId: {
            id = R.id.noDataWrapper;
            LinearLayout noDataWrapper = ViewBindings.findChildViewById(rootView, id);
            if (noDataWrapper == null) {
                break missingId;
            }

            id = R.id.receiptsRecyclerView;
            RecyclerView receiptsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (receiptsRecyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The cast sits between lookups, so a root that is not a CoordinatorLayout fails with
            // ClassCastException before scanButton, searchView, searchWrapper and the switch are
            // checked.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.scanButton;
            ImageButton scanButton = ViewBindings.findChildViewById(rootView, id);
            if (scanButton == null) {
                break missingId;
            }

            id = R.id.searchView;
            // ImprovedAutoCompleteTextView is assigned straight from the generic lookup. A view
            // with this ID but another class fails with ClassCastException, not the missing-view
            // error.
            ImprovedAutoCompleteTextView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.searchWrapper;
            LinearLayout searchWrapper = ViewBindings.findChildViewById(rootView, id);
            if (searchWrapper == null) {
                break missingId;
            }

            id = R.id.self_receipts_checkbox;
            SwitchCompat selfReceiptsCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (selfReceiptsCheckbox == null) {
                break missingId;
            }

            return new ReceiptsBinding((CoordinatorLayout) rootView, noDataWrapper,
                    receiptsRecyclerView, refreshLayout, coordinatorLayout, scanButton, searchView,
                    searchWrapper, selfReceiptsCheckbox);
        }
        // Reached only after a break, so id is the ID that was not found. getResourceName gives
        // its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
