/*
 * Holds the row for one ReceiptItem and hands its nested ReceiptBinding to
 * ReceiptBindingsKt.bindReceiptItem, which writes every field, so a rebind overwrites the previous
 * item fully and the excise panel stays hidden.
 */
package app.ui.receipts2;

import android.widget.FrameLayout;

import app.ui.adapters.ClickableViewHolder;
import app.ui.adapters.ItemClickListener;
import app.ui.binding.ItemReceiptItemBinding;
import app.ui.binding.ReceiptBinding;

import com.fennerex.application.domain.models.receipt.ReceiptItem;

import kotlin.jvm.internal.Intrinsics;
public final class ReceiptItemListViewHolder extends ClickableViewHolder {
  private final ItemReceiptItemBinding binding;

  /**
   * The click listener goes to ClickableViewHolder with the root view.
   */
  public ReceiptItemListViewHolder(ItemReceiptItemBinding binding, ItemClickListener clickListener) {
    super(binding.getRoot(), clickListener);
    FrameLayout root = binding.getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
    this.binding = binding;
  }

  public final void bind(ReceiptItem receiptItem) {
    Intrinsics.checkNotNullParameter(receiptItem, "receiptItem");
    ReceiptBinding receipt = this.binding.receipt;
    Intrinsics.checkNotNullExpressionValue(receipt, "receipt");
    ReceiptBindingsKt.bindReceiptItem(receipt, receiptItem);
  }
}
