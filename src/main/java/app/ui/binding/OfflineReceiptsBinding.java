/*
 * Holds typed references to the views of the offline receipts layout, rooted in a
 * CoordinatorLayout. Either inflate overload builds the layout and passes it to bind. bind looks
 * up three chips, a chip group, a horizontal scroll, an empty-state wrapper, a RecyclerView and a
 * SwipeRefreshLayout by id. A missing view stops binding with a NullPointerException naming its
 * id. The root is shared by rootView and contentRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import ua.in.checkbox.R;

public final class OfflineReceiptsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Chip chipDone;

  @NonNull
  public final Chip chipError;

  @NonNull
  public final Chip chipPending;

  @NonNull
  public final ChipGroup filtersChipGroup;

  /** The chip group under the name of its ID, filters_chip. */
  @NonNull
  public final ChipGroup filtersChip;

  @NonNull
  public final HorizontalScrollView filtersScroll;

  @NonNull
  public final LinearLayout noDataWrapper;

  @NonNull
  public final RecyclerView receiptsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final CoordinatorLayout contentRoot;

  private OfflineReceiptsBinding(@NonNull CoordinatorLayout rootView, @NonNull Chip chipDone,
      @NonNull Chip chipError, @NonNull Chip chipPending, @NonNull ChipGroup filtersChipGroup,
      @NonNull HorizontalScrollView filtersScroll, @NonNull LinearLayout noDataWrapper,
      @NonNull RecyclerView receiptsRecyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull CoordinatorLayout contentRoot) {
    this.rootView = rootView;
    this.chipDone = chipDone;
    this.chipError = chipError;
    this.chipPending = chipPending;
    this.filtersChipGroup = filtersChipGroup;
    // The same group is stored in both fields, so the two names can never refer to different
    // views.
    this.filtersChip = filtersChipGroup;
    this.filtersScroll = filtersScroll;
    this.noDataWrapper = noDataWrapper;
    this.receiptsRecyclerView = receiptsRecyclerView;
    this.refreshLayout = refreshLayout;
    this.contentRoot = contentRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineReceiptsBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers without a parent: the result is left unattached, and with a null parent the
    // inflater has no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineReceiptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_offline_receipts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineReceiptsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; any null result breaks out of this labeled block to the
    // error below, and the return at its end runs only after all eight lookups succeed.
    missingId: {
      id = R.id.chip_done;
      Chip chipDone = ViewBindings.findChildViewById(rootView, id);
      if (chipDone == null) {
        break missingId;
      }

      id = R.id.chip_error;
      Chip chipError = ViewBindings.findChildViewById(rootView, id);
      if (chipError == null) {
        break missingId;
      }

      id = R.id.chip_pending;
      Chip chipPending = ViewBindings.findChildViewById(rootView, id);
      if (chipPending == null) {
        break missingId;
      }

      id = R.id.filters_chip;
      // Looked up under filters_chip; this one view is what fills both group fields.
      ChipGroup filtersChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (filtersChipGroup == null) {
        break missingId;
      }

      id = R.id.filters_scroll;
      HorizontalScrollView filtersScroll = ViewBindings.findChildViewById(rootView, id);
      if (filtersScroll == null) {
        break missingId;
      }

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

      // A cast of the root, not a lookup, so it cannot trigger the missing-id path; a root of
      // another type throws ClassCastException.
      CoordinatorLayout contentRoot = (CoordinatorLayout) rootView;

      return new OfflineReceiptsBinding((CoordinatorLayout) rootView, chipDone, chipError,
          chipPending, filtersChipGroup, filtersScroll, noDataWrapper, receiptsRecyclerView,
          refreshLayout, contentRoot);
    }
    // Names only the first missing view in lookup order; for example, with chip_error absent the
    // message ends in id/chip_error, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
