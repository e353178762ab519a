package app.ui.receipts2;

import androidx.recyclerview.widget.DiffUtil;

import com.fennerex.application.domain.models.receipt.Receipt;

import np.k_2;

/**
 * Holds no state, so the one shared INSTANCE serves every adapter, and the private constructor
 * keeps it single.
 */
public final class ReceiptDiffCallback extends DiffUtil.ItemCallback {
  public static final ReceiptDiffCallback INSTANCE = new ReceiptDiffCallback();

  private ReceiptDiffCallback() {
  }

  @Override
  public boolean a(Object oldItem, Object newItem) {
    // The casts require a list that holds only Receipts.
    return areItemsTheSame((Receipt) oldItem, (Receipt) newItem);
  }

  @Override
  public boolean b(Object oldItem, Object newItem) {
    return areContentsTheSame((Receipt) oldItem, (Receipt) newItem);
  }

  public boolean areItemsTheSame(Receipt oldItem, Receipt newItem) {
    k_2.f(oldItem, "oldItem");
    k_2.f(newItem, "newItem");
    return k_2.a(oldItem, newItem);
  }

  public boolean areContentsTheSame(Receipt oldItem, Receipt newItem) {
    k_2.f(oldItem, "oldItem");
    k_2.f(newItem, "newItem");
    // Receipts are compared by id only.
    return k_2.a(oldItem.getId(), newItem.getId());
  }
}
