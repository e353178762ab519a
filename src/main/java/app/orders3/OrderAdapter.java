/*
 * Shows a paged list of orders: the adapter creates one OrderViewHolder per row from an inflated
 * OrderItemBinding, all sharing the click listener passed in, and binds each loaded order to its
 * holder. OrderDiffCallback decides which rows changed when a new paged list arrives.
 */
package app.orders3;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.adapters.ItemClickListener;
import app.ui.binding.OrderItemBinding;

import com.fennerex.application.domain.models.order.Order;

import kotlin.jvm.internal.Intrinsics;

import androidx.paging.PagedListAdapter;
public final class OrderAdapter extends PagedListAdapter<Order, OrderViewHolder> {
    private final ItemClickListener listener;

    public OrderAdapter(ItemClickListener listener) {
        super(OrderDiffCallback.INSTANCE);
        this.listener = listener;
    }

    /**
     * Exposes getItem to callers outside the adapter, so the result may be null for a position
     * whose order is not loaded yet.
     */
    public final Order getOrderAt(int position) {
        return getItem(position);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Order order = getItem(position);
        // A position without a loaded order leaves the holder as it was.
        if (order != null) {
            holder.bind(order);
        }
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        OrderItemBinding inflate = OrderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new OrderViewHolder(inflate, listener);
    }
}
