package app.ui.receipts2;

import android.widget.FrameLayout;

import app.ui.adapters.ClickableViewHolder;
import app.ui.adapters.ItemClickListener;
import app.ui.binding.ItemReceiptItemBinding;
import app.ui.binding.ReceiptBinding;

import com.fennerex.application.domain.models.receipt.ReceiptItem;

import np.k_2;

/**
 * Row for one receipt item. Its nested receipt binding is filled by the same code that fills every
 * item row in ReceiptBindingsKt.
 */
public final class ReceiptItemListViewHolder extends ClickableViewHolder {
  private final ItemReceiptItemBinding binding;

  public ReceiptItemListViewHolder(ItemReceiptItemBinding binding, ItemClickListener clickListener) {
    FrameLayout root = binding.getRoot();
    k_2.e(root, "getRoot(...)");
    super(root, clickListener);
    this.binding = binding;
  }

  public final void bind(ReceiptItem receiptItem) {
    k_2.f(receiptItem, "receiptItem");
    ReceiptBinding receipt = this.binding.receipt;
    k_2.e(receipt, "receipt");
    ReceiptBindingsKt.bindReceiptItem(receipt, receiptItem);
  }
}
