/*
 * Collects the views of the activity_orders layout: five filter chips in a chip group inside a
 * horizontal scroll, a date range selector and its label, a pull-to-refresh layout with the orders
 * list, an empty-state wrapper and a separator. inflate and inflateWithParent inflate the layout
 * and hand the root to bind. bind can also be called on a root inflated elsewhere. bind checks
 * each required child in a fixed order and either returns a fully populated instance or throws, so
 * no field of a returned instance is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import ua.in.checkbox.R;

public final class ActivityOrdersBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Same object as rootView; the constructor takes it as its thirteenth argument, and bind
     * passes the cast root for both.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final Chip cancelChip;

    @NonNull
    public final Chip deliveryTimeDotChip;

    @NonNull
    public final Chip pendingChip;

    @NonNull
    public final Chip savingChip;

    @NonNull
    public final Chip successChip;

    /**
     * Field names here do not always follow the ids: filtersChipGroup comes from
     * R.id.filters_chip, filtersScroll from R.id.filters_scroll, noDataWrapper from
     * R.id.noDataWrapper, and the chips from R.id.chip_cancel and its siblings.
     */
    @NonNull
    public final ChipGroup filtersChipGroup;

    @NonNull
    public final HorizontalScrollView filtersScroll;

    @NonNull
    public final LinearLayout layoutDateSelector;

    @NonNull
    public final LinearLayout noDataWrapper;

    @NonNull
    public final RecyclerView ordersRecyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Typed as a plain View, so the separator id may sit on any view class without a cast failing
     * in bind.
     */
    @NonNull
    public final View separator;

    /**
     * Looked up under R.id.text_date_range.
     */
    @NonNull
    public final TextView dateRangeText;

    private ActivityOrdersBinding(@NonNull CoordinatorLayout rootView, @NonNull Chip cancelChip,
                                  @NonNull Chip deliveryTimeDotChip, @NonNull Chip pendingChip,
                                  @NonNull Chip savingChip, @NonNull Chip successChip,
                                  @NonNull ChipGroup filtersChipGroup,
                                  @NonNull HorizontalScrollView filtersScroll,
                                  @NonNull LinearLayout layoutDateSelector,
                                  @NonNull LinearLayout noDataWrapper,
                                  @NonNull RecyclerView ordersRecyclerView,
                                  @NonNull SwipeRefreshLayout refreshLayout,
                                  @NonNull CoordinatorLayout coordinatorLayout,
                                  @NonNull View separator, @NonNull TextView dateRangeText) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.cancelChip = cancelChip;
        this.deliveryTimeDotChip = deliveryTimeDotChip;
        this.pendingChip = pendingChip;
        this.savingChip = savingChip;
        this.successChip = successChip;
        this.filtersChipGroup = filtersChipGroup;
        this.filtersScroll = filtersScroll;
        this.layoutDateSelector = layoutDateSelector;
        this.noDataWrapper = noDataWrapper;
        this.ordersRecyclerView = ordersRecyclerView;
        this.refreshLayout = refreshLayout;
        this.separator = separator;
        this.dateRangeText = dateRangeText;
    }

    @NonNull
    public static ActivityOrdersBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up; a failed lookup leaves it set to that id for the error
        // message. Example: if both chip_pending and separator are absent, checking stops at
        // chip_pending, so the message names chip_pending only.
        int id;
        missingId:
        {
            // Lookup order is the five chips, then filters_chip, filters_scroll,
            // layout_date_selector, noDataWrapper, ordersRecyclerView, refreshLayout, separator
            // and text_date_range. Reordering changes which id is reported when several are
            // missing, not the result on success.
            id = R.id.chip_cancel;
            Chip ordersChipCancel = (Chip) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ordersChipCancel != null) {
                id = R.id.chip_delivery_time_dot;
                Chip ordersChipDeliveryTimeDot = (Chip) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (ordersChipDeliveryTimeDot != null) {
                    id = R.id.chip_pending;
                    Chip ordersChipPending = (Chip) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (ordersChipPending != null) {
                        id = R.id.chip_saving;
                        Chip ordersChipSaving = (Chip) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (ordersChipSaving != null) {
                            id = R.id.chip_success;
                            Chip ordersChipSuccess = (Chip) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (ordersChipSuccess != null) {
                                id = R.id.filters_chip;
                                ChipGroup orderFilters = (ChipGroup) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (orderFilters != null) {
                                    id = R.id.filters_scroll;
                                    HorizontalScrollView orderFiltersHeader = (HorizontalScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (orderFiltersHeader != null) {
                                        id = R.id.layout_date_selector;
                                        LinearLayout layoutDateSelector = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (layoutDateSelector != null) {
                                            id = R.id.noDataWrapper;
                                            LinearLayout noDataLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                            if (noDataLayout != null) {
                                                id = R.id.ordersRecyclerView;
                                                RecyclerView ordersRecyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                if (ordersRecyclerView != null) {
                                                    id = R.id.refreshLayout;
                                                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                    if (refreshLayout != null) {
                                                        // The cast runs only after eleven lookups have
                                                        // succeeded, so a root that is not a
                                                        // CoordinatorLayout throws ClassCastException here
                                                        // rather than the missing-view exception.
                                                        CoordinatorLayout rootView2 = (CoordinatorLayout) rootView;
                                                        id = R.id.separator;
                                                        View separator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                        if (separator != null) {
                                                            id = R.id.text_date_range;
                                                            TextView dateText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                            if (dateText != null) {
                                                                // rootView is cast again and passed first, then
                                                                // rootView2 thirteenth, so rootView and
                                                                // coordinatorLayout end up as the same object.
                                                                return new ActivityOrdersBinding((CoordinatorLayout) rootView, ordersChipCancel, ordersChipDeliveryTimeDot, ordersChipPending, ordersChipSaving, ordersChipSuccess, orderFilters, orderFiltersHeader, layoutDateSelector, noDataLayout, ordersRecyclerView, refreshLayout, rootView2, separator, dateText);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its resource name for a readable message; it
        // throws Resources.NotFoundException if rootView's resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so no container layout params and no attaching.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ActivityOrdersBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // parent only supplies layout params here; when attachToParent is true it must be
        // non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_orders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
