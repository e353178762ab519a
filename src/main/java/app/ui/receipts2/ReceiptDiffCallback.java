/*
 * Singleton DiffUtil callback for Receipt. DiffUtil's identity check ends in an id comparison and
 * its content check ends in full equals, through cross-routed overloads.
 */
package app.ui.receipts2;

import androidx.recyclerview.widget.DiffUtil;

import com.fennerex.application.domain.models.receipt.Receipt;

import kotlin.jvm.internal.Intrinsics;
public final class ReceiptDiffCallback extends DiffUtil.ItemCallback {
  public static final ReceiptDiffCallback INSTANCE = new ReceiptDiffCallback();

  private ReceiptDiffCallback() {
  }

  @Override
  public boolean areContentsTheSame(Object oldItem, Object newItem) {
    // The content check goes to the typed areItemsTheSame, which compares whole receipts with
    // equals.
    return areItemsTheSame((Receipt) oldItem, (Receipt) newItem);
  }

  @Override
  public boolean areItemsTheSame(Object oldItem, Object newItem) {
    // The identity check goes to the typed areContentsTheSame, which compares ids.
    return areContentsTheSame((Receipt) oldItem, (Receipt) newItem);
  }

  public boolean areItemsTheSame(Receipt oldItem, Receipt newItem) {
    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
    Intrinsics.checkNotNullParameter(newItem, "newItem");
    return Intrinsics.areEqual(oldItem, newItem);
  }

  public boolean areContentsTheSame(Receipt oldItem, Receipt newItem) {
    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
    Intrinsics.checkNotNullParameter(newItem, "newItem");
    // Two receipts whose ids are both null count as the same item.
    return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
  }
}
