/*
 * Lists ReceiptItems through ItemListAdapter, which holds the items and the click listener. Each
 * row inflates an ItemReceiptItemBinding into a ReceiptItemListViewHolder that gets the adapter's
 * listener. Binding fetches the item with getItemOrNull and skips positions that return null.
 */
package app.ui.receipts2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.ItemClickListener;
import app.ui.adapters.ItemListAdapter;
import app.ui.binding.ItemReceiptItemBinding;

import com.fennerex.application.domain.models.receipt.ReceiptItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
public final class ReceiptItemListAdapter extends ItemListAdapter<ReceiptItem, RecyclerView.ViewHolder> {
  // Bits of "defaults" mark the arguments that fall back to null.
  public ReceiptItemListAdapter(List receiptList, ItemClickListener clickListener, int defaults, kotlin.jvm.internal.DefaultConstructorMarker marker) {
    // Example: defaults 2 keeps receiptList and sets clickListener to null; defaults 0 keeps both.
    this((defaults & 1) != 0 ? null : receiptList, (defaults & 2) != 0 ? null : clickListener);
  }

  public ReceiptItemListAdapter(List receiptList, ItemClickListener clickListener) {
    super(receiptList, clickListener);
  }

  // The no-argument form Kotlin generates when every parameter has a default: no items, no listener.
  public ReceiptItemListAdapter() {
    this(null, null);
  }

  @Override
  public ReceiptItemListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    ItemReceiptItemBinding binding = ItemReceiptItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
    // The holder captures the listener current at creation; a later change to the adapter's
    // listener does not reach existing holders.
    return new ReceiptItemListViewHolder(binding, this.getClickListener());
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    this.bindItem((ReceiptItemListViewHolder)holder, position);
  }

  public void bindItem(ReceiptItemListViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // getItemOrNull lets a position with no item leave the row unchanged instead of failing.
    ReceiptItem item = (ReceiptItem)this.getItemOrNull(position);
    if (item != null) {
      holder.bind(item);
    }
  }
}
