/*
 * Shows ReceiptItem rows in a compact PostponedLanvaDexBinding layout through SafeListAdapter,
 * which diffs lists with DIFF_CALLBACK. onCreateViewHolder inflates a row per holder;
 * onBindViewHolder goes through bindItem, which binds only when getItem returns an item.
 * ViewHolder fills just the name and the count and unit price line.
 */
package app.ui.receipts2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.formatting.AmountFormatter;
import app.ui.adapters.ClickableItemViewHolder;
import app.ui.adapters.SafeListAdapter;
import app.ui.binding.PostponedLanvaDexBinding;

import com.fennerex.application.domain.models.receipt.ReceiptItem;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kotlin.jvm.internal.Intrinsics;
import ua.in.checkbox.R;

public final class ReceiptItemAdapter extends SafeListAdapter {
  /**
   * Holds no members; it only exists as the static Companion field.
   */
  public static final Companion Companion = new Companion(null);
  /**
   * A single static callback is shared by every adapter instance and keeps no state.
   */
  private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
      // DiffUtil's content check is routed to the typed areItemsTheSame, which uses full equals.
      return areItemsTheSame((ReceiptItem) oldItem, (ReceiptItem) newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
      // DiffUtil's identity check is routed to the typed areContentsTheSame, which compares good
      // keys.
      return areContentsTheSame((ReceiptItem) oldItem, (ReceiptItem) newItem);
    }

    public boolean areItemsTheSame(ReceiptItem oldItem, ReceiptItem newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      return Intrinsics.areEqual(oldItem, newItem);
    }

    public boolean areContentsTheSame(ReceiptItem oldItem, ReceiptItem newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      // Items whose goods share a key count as the same row even when counts differ; equals then
      // decides whether that row is rebound. Example: two items with the same key, count 1 and
      // count 2, keep their row but get rebound.
      return Intrinsics.areEqual(oldItem.getGood().getKey(), newItem.getGood().getKey());
    }
  };

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    this.bindItem((ViewHolder)holder, position);
  }

  public ReceiptItemAdapter() {
    super(DIFF_CALLBACK);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    PostponedLanvaDexBinding binding = PostponedLanvaDexBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
    return new ViewHolder(binding);
  }

  public void bindItem(ViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    ReceiptItem item = (ReceiptItem)this.getItem(position);
    // A null item leaves the holder with its previous text.
    if (item != null) {
      holder.bind(item);
    }

  }

  /**
   * Holds the inflated binding so bind can write into it on every rebind.
   */
  public static final class ViewHolder extends ClickableItemViewHolder {
    private final PostponedLanvaDexBinding binding;

    public ViewHolder(PostponedLanvaDexBinding binding) {
      super(binding.getRoot(), null, 2, null);
      LinearLayout root = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      this.binding = binding;
    }

    public final void bind(ReceiptItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      PostponedLanvaDexBinding binding = this.binding;
      binding.nameText.setText(item.getGood().getName());
      // Same unit-price rule as ReceiptBindingsKt: totalSum over count at scale 0 with HALF_EVEN
      // (1001 over 2 gives 500), else the good's formatted price; a zero count with a totalSum
      // throws ArithmeticException.
      binding.countPriceText.setText((CharSequence)binding.getRoot().getContext().getString(R.string.receipt_item_count_template, new Object[]{item.getCount().toString(), item.getTotalSum() != null ? AmountFormatter.formatCoinsDecimal(BigDecimal.valueOf(item.getTotalSum().longValue()).divide(item.getCount().toBigDecimal(), RoundingMode.HALF_EVEN)) : AmountFormatter.format(item.getGood().getPrice())}));
    }
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
    }
  }
}
