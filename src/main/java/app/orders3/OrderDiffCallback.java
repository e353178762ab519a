/*
 * A single shared diff callback for paged order lists: two orders count as the same row when their
 * ids are equal, and as unchanged when the whole objects are equal. An order whose id matches but
 * whose data differs is therefore redrawn in place rather than treated as a new row.
 */
package app.orders3;

import androidx.recyclerview.widget.DiffUtil;

import com.fennerex.application.domain.models.order.Order;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDiffCallback extends DiffUtil.ItemCallback<Order> {
    public static final OrderDiffCallback INSTANCE = new OrderDiffCallback();

    private OrderDiffCallback() {
    }

    @Override
    public boolean areItemsTheSame(Order oldItem, Order newItem) {
        return isSameId(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(Order oldItem, Order newItem) {
        return isSameContent(oldItem, newItem);
    }

    public boolean isSameContent(Order oldItem, Order newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Relies on Order's equals, so any differing field makes two orders with the same id count
        // as changed.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    public boolean isSameId(Order oldItem, Order newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }
}
