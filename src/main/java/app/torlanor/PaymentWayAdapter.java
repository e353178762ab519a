/*
 * RecyclerView adapter for payment ways that keeps at most one selected position plus a separate
 * set of ways drawn as blocked. A click flows from a view holder through itemClickListener to
 * dispatchItemClick and then onItemClick, which bounds-checks the index. From there onWayClick
 * either reports a blocked way to onWayDeselected, or moves the selection and reports the newly
 * selected way to onWaySelected. bindWay passes both flags to the holder, and changes to the
 * selection or the blocked set call notifyDataSetChanged to redraw every row.
 */
package app.torlanor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.adapters.ItemClickListener;
import app.ui.adapters.ItemListAdapter;
import app.ui.binding.PaymentWayBinding;

import com.fennerex.application.domain.models.receipt.PaymentWay;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import kotlin.ranges.RangesKt;
/**
 * Adapter for a list of payment ways with a single selected position.
 *
 * Ways passed to setSelectedWays are shown as blocked; clicking one of them calls onWayDeselected,
 * clicking any other way selects it and calls onWaySelected.
 */
public final class PaymentWayAdapter extends
      ItemListAdapter<PaymentWay, PaymentWayViewHolder> {

   /**
    * Either listener may be null; the matching click is then handled without any callback.
    */
   private final Function1 onWayDeselected;
   private final Function1 onWaySelected;

   /**
    * Ways drawn as blocked. The set starts empty, so no way is blocked until setSelectedWays is
    * called.
    */
   @NotNull private Set<PaymentWay> selectedWays = SetsKt.emptySet();
   @NotNull private final ItemClickListener itemClickListener;
   /**
    * Index into the item list, or null when nothing is selected. Only updateSelectedPosition
    * writes it, and it keeps the value within 0 until getItemCount at the moment of writing.
    */
   @Nullable private Integer selectedPosition;

   /**
    * Returns true if the given payment way is currently selected.
    */
   private boolean isWaySelected(@NotNull final PaymentWay way) {
      // Checks membership in the blocked set, not the single selected position.
      return selectedWays.contains(way);
   }

   private static final void dispatchItemClick(PaymentWayAdapter adapter, View view, int position) {
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      adapter.onItemClick(position);
   }

   /**
    * Updates the currently selected position (single-selection mode).
    */
   private void updateSelectedPosition(final Integer visualIndex) {
      // With 3 items, an index of 2 is accepted. An index of 3, or the -1 that indexOf returns for
      // a way not in the list, is ignored and the selection stays as it was.
      if (visualIndex == null || RangesKt.until(0, this.getItemCount()).contains(visualIndex)) {
         this.selectedPosition = visualIndex;
         this.notifyDataSetChanged();
      }
   }

   @Override
   public void onBindViewHolder(@NonNull PaymentWayViewHolder holder, int position) {
      this.bindWay(holder, position);
   }

   public final PaymentWay getSelectedWay() {
      return selectedPosition == null
            ? null
            : getItemOrNull(selectedPosition);
   }

   public final Integer getSelectedPosition() {
      return this.selectedPosition;
   }

   public void bindWay(@NonNull PaymentWayViewHolder holder, int position) {
      PaymentWay way = getItemOrNull(position);

      if (way != null) {
         // A way can be blocked and at the selected position at once; the holder draws the blocked
         // look in that case.
         final boolean isBlocked = isWaySelected(way);
         final boolean isSelected =
               selectedPosition != null
            && position == selectedPosition;
         holder.showPaymentWay(way, isBlocked, isSelected);
      }

   }

   /**
    * Creates a ViewHolder for a payment way item using ViewBinding.
    */
   @NonNull
   @Override
   public PaymentWayViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
      PaymentWayBinding ui = PaymentWayBinding.inflate(
            LayoutInflater.from(parent.getContext()),
            parent,
            false
      );

      return new PaymentWayViewHolder(ui, itemClickListener);
   }

   public final void setSelectedWays(@NotNull final Set<PaymentWay> value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.selectedWays = value;

      // Clears the selection when the way currently selected has just become blocked, so a blocked
      // way is not left selected.
      if (CollectionsKt.contains(value, this.getSelectedWay())) {
         this.updateSelectedPosition(null);
      }

      this.notifyDataSetChanged();
   }

   public final void onItemClick(int visualIndex) {
      if (visualIndex >= 0 && visualIndex < this.getItemCount()) {
         this.onWayClick((PaymentWay)this.getItems().get(visualIndex));
      }

   }

   public final void onWayClick(@NotNull final PaymentWay way) {
      Intrinsics.checkNotNullParameter(way, "way");
      if (this.isWaySelected(way)) {
         Function1 deselectedListener = this.onWayDeselected;
         if (deselectedListener != null) {
            deselectedListener.invoke(way);
         }
      } else {
         PaymentWay selectedWay;
         Function1 selectedListener;
         // The labeled block reaches the invoke below only when a selection exists after the
         // update and onWaySelected is set; otherwise it returns without calling anything.
         notifySelected: {
            this.updateSelectedPosition(this.getItems().indexOf(way));
            selectedWay = this.getSelectedWay();
            if (selectedWay != null) {
               selectedListener = this.onWaySelected;
               if (selectedListener != null) {
                  break notifySelected;
               }
            }

            return;
         }

         selectedListener.invoke(selectedWay);
      }

   }

   public PaymentWayAdapter(@Nullable List<PaymentWay> items, @Nullable Function1<? super PaymentWay, Unit> onWayDeselected, @Nullable Function1<? super PaymentWay, Unit> onWaySelected) {
      // Passes mask 2 to the parent's default-argument constructor, so the parent's second
      // argument takes its default. Rows get this adapter's own itemClickListener instead.
      super(items, null, 2, null);
      this.onWayDeselected = onWayDeselected;
      this.onWaySelected = onWaySelected;
      this.itemClickListener = (view, position) -> dispatchItemClick(this, view, position);
   }

   // Default-argument constructor: each set bit in mask replaces the matching parameter with null.
   public PaymentWayAdapter(List items, Function1 onWayDeselected, Function1 onWaySelected, int mask, DefaultConstructorMarker marker) {
      // For example, mask 6 keeps items and sets both listeners to null, while mask 1 drops only
      // the item list.
      this((mask & 1) != 0 ? null : items,
            (mask & 2) != 0 ? null : onWayDeselected,
            (mask & 4) != 0 ? null : onWaySelected);
   }
}
