/*
 * Pages Receipt rows into a RecyclerView with PagedListAdapter, using ReceiptDiffCallback to
 * compare pages. Each ReceiptViewHolder gets the same ConfigurationDataManager and listener that
 * this adapter was built with. Binding looks up the paged item and skips positions that have no
 * item yet.
 */
package app.ui.receipts2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.ItemClickListener;
import app.ui.binding.ItemReceiptBinding;

import com.fennerex.application.domain.managers.ConfigurationDataManager;
import com.fennerex.application.domain.models.receipt.Receipt;

import kotlin.jvm.internal.Intrinsics;
public final class ReceiptAdapter extends androidx.paging.PagedListAdapter {
  private final ConfigurationDataManager configurations;
  private final ItemClickListener listener;

  public ReceiptAdapter(ConfigurationDataManager configurations, ItemClickListener listener) {
    super(ReceiptDiffCallback.INSTANCE);
    // The check runs after super, so only configurations is null-checked; listener is passed on as
    // given and may be null.
    Intrinsics.checkNotNullParameter(configurations, "configurationDataManager");
    this.configurations = configurations;
    this.listener = listener;
  }

  /**
   * getItem can return null for a position that is not loaded yet, so the result may be null.
   */
  public final Receipt getReceipt(int position) {
    return (Receipt)this.getItem(position);
  }

  @Override
  public ReceiptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    ItemReceiptBinding binding = ItemReceiptBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
    return new ReceiptViewHolder(binding, this.configurations, this.listener);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    this.bindReceipt((ReceiptViewHolder)holder, position);
  }

  public void bindReceipt(ReceiptViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Receipt receipt = (Receipt)this.getItem(position);
    // Unloaded paging positions come back as null and are skipped, which leaves the holder's
    // previous content in place.
    if (receipt != null) {
      holder.bind(receipt);
    }

  }
}
