/*
 * Shows OfflineReceipt items in a RecyclerView on top of ItemListAdapter, which holds the list and
 * the click listener. onCreateViewHolder inflates an ItemReceiptBinding and wraps it in an
 * OfflineReceiptViewHolder. onBindViewHolder casts the holder and goes through bindReceipt, which
 * looks up the item by position and binds it only when one is there.
 */
package app.ui.receipts2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.ItemClickListener;
import app.ui.adapters.ItemListAdapter;
import app.ui.binding.ItemReceiptBinding;

import com.fennerex.application.domain.models.receipt.offline.OfflineReceipt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
public final class OfflineReceiptAdapter extends ItemListAdapter {
  // Bits of "defaults" mark the arguments that fall back to null.
  public OfflineReceiptAdapter(List receiptList, ItemClickListener clickListener, int defaults, kotlin.jvm.internal.DefaultConstructorMarker marker) {
    // Example: defaults 1 drops receiptList and keeps clickListener; defaults 3 drops both.
    this((defaults & 1) != 0 ? null : receiptList, (defaults & 2) != 0 ? null : clickListener);
  }

  public OfflineReceiptAdapter(List receiptList, ItemClickListener clickListener) {
    super(receiptList, clickListener);
  }

  // Kotlin default for receiptList: the adapter starts empty and is filled with setItems.
  public OfflineReceiptAdapter(ItemClickListener clickListener) {
    this(null, clickListener);
  }

  @Override
  public OfflineReceiptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // attachToParent is false because RecyclerView attaches the row itself.
    ItemReceiptBinding binding = ItemReceiptBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
    // The listener is read once, when the holder is created, and the holder keeps it for its whole
    // life.
    return new OfflineReceiptViewHolder(binding, this.getClickListener());
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    this.bindReceipt((OfflineReceiptViewHolder) holder, position);
  }

  public void bindReceipt(OfflineReceiptViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    OfflineReceipt receipt = (OfflineReceipt) this.getItemOrNull(position);
    // A position with no item leaves the holder showing whatever it was last bound to.
    if (receipt != null) {
      holder.bind(receipt);
    }

  }
}
