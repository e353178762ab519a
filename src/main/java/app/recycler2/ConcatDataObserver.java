/*
 * Relays change notifications from one child RecyclerView adapter to the CompositeAdapter that
 * contains it, shifting positions by the offset that getAdapterOffset gives for that child. Each
 * callback first calls super and then re-emits the event on the composite. A whole-data change
 * needs only a non-null composite and becomes notifyDataSetChanged there. Range events also need a
 * non-null child adapter and are dropped if either reference is null.
 */
package app.recycler2;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.CompositeAdapter;

public final class ConcatDataObserver extends RecyclerView.AdapterDataObserver {

    private final CompositeAdapter concatAdapter;
    private final RecyclerView.Adapter<?> adapter;

    public ConcatDataObserver(CompositeAdapter concatAdapter, RecyclerView.Adapter<?> adapter) {
        this.concatAdapter = concatAdapter;
        this.adapter = adapter;
    }

    @Override public void onChanged() {
        super.onChanged();
        if (concatAdapter == null) {
            return;
        }
        concatAdapter.notifyDataSetChanged();
    }

    @Override public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        if (concatAdapter != null && adapter != null) {
            // The offset is fetched on every event. Example: with an offset of 5, a change at
            // child positions 2 to 4 becomes composite positions 7 to 9.
            int adapterOffset = concatAdapter.getAdapterOffset(adapter);
            concatAdapter.notifyItemRangeChanged(
                positionStart + adapterOffset,
                itemCount
            );
        }
    }

    @Override public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        super.onItemRangeChanged(positionStart, itemCount, payload);
        if (concatAdapter != null && adapter != null) {
            int adapterOffset = concatAdapter.getAdapterOffset(adapter);
            concatAdapter.notifyItemRangeChanged(
                positionStart + adapterOffset,
                itemCount,
                payload
            );
        }
    }

    @Override public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        if (concatAdapter != null && adapter != null) {
            int adapterOffset = concatAdapter.getAdapterOffset(adapter);
            concatAdapter.notifyItemRangeInserted(
                positionStart + adapterOffset,
                itemCount
            );
        }
    }

    @Override public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        if (concatAdapter != null && adapter != null) {
            int adapterOffset = concatAdapter.getAdapterOffset(adapter);
            // notifyItemMoved takes no count, so itemCount is not forwarded and both ends get the
            // same shift; for example, with offset 3 a move from 0 to 2 becomes 3 to 5.
            concatAdapter.notifyItemMoved(
                fromPosition + adapterOffset,
                toPosition + adapterOffset
            );
        }
    }

    @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        if (concatAdapter != null && adapter != null) {
            int adapterOffset = concatAdapter.getAdapterOffset(adapter);
            concatAdapter.notifyItemRangeRemoved(
                positionStart + adapterOffset,
                itemCount
            );
        }
    }
}
