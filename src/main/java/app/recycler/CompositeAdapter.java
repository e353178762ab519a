/*
 * Concatenates several RecyclerView adapters into one list, in the order they were added.
 * Position-based calls subtract the item counts of the earlier adapters to find the owning adapter
 * and its local position. getItemViewType tags each nested type with its adapter index, so
 * onCreateViewHolder can send creation back to that same adapter. Attach and detach callbacks are
 * forwarded to every nested adapter.
 */
package app.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler2.ConcatDataObserver;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
// View types of nested adapters are shifted by 10000 per adapter index,
// so the types of different adapters never collide.
public final class CompositeAdapter extends RecyclerView.Adapter {
    /**
     * Raw list of nested adapters in display order; addAdapter only appends, and nothing in this
     * class removes entries.
     */
    private final List adapters = new ArrayList();
    public static final CompositeAdapter.Companion Companion = new Companion();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Iterable items = (Iterable) this.adapters;
        List<RecyclerView.Adapter> nestedAdapters = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof RecyclerView.Adapter) {
                nestedAdapters.add((RecyclerView.Adapter) item);
            }
        }

        int offset = 0;
        // Example with adapter A of 3 items and B of 2: position 4 gives local 4, which is not
        // below 3, so the offset becomes 3 and B binds local position 1. A position past the total
        // binds nothing and returns silently.
        for (RecyclerView.Adapter adapter : nestedAdapters) {
            int localPosition = position - offset;
            if (localPosition < adapter.getItemCount()) {
                adapter.onBindViewHolder(holder, localPosition);
                return;
            }
            offset += adapter.getItemCount();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Reverses the encoding done in getItemViewType, so 10007 gives adapter index 1 and nested
        // type 7. This holds only while every nested view type lies between 0 and 9999.
        int adapterIndex = viewType / 10000;
        int adapterViewType = viewType % 10000;
        RecyclerView.Adapter adapter = (RecyclerView.Adapter) this.adapters.get(adapterIndex);
        return adapter.onCreateViewHolder(parent, adapterViewType);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        for (RecyclerView.Adapter adapter : (List<RecyclerView.Adapter>) this.adapters) {
            adapter.onDetachedFromRecyclerView(recyclerView);
        }
    }

    public final void addAdapter(RecyclerView.Adapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        adapter.registerAdapterDataObserver(new ConcatDataObserver(this, adapter));
        this.adapters.add(adapter);
        // Refreshes the whole list instead of reporting a ranged insertion of the new adapter's
        // items.
        this.notifyDataSetChanged();
    }

    /**
     * Returns the global position of target's first item by summing the item counts of the
     * adapters before it, matched with equals; if target is absent, the result is the total item
     * count.
     */
    public final int getAdapterOffset(RecyclerView.Adapter target) {
        Intrinsics.checkNotNullParameter(target, "target");
        int offset = 0;
        for (RecyclerView.Adapter adapter : (List<RecyclerView.Adapter>) this.adapters) {
            if (Intrinsics.areEqual(adapter, target)) {
                return offset;
            }
            offset += adapter.getItemCount();
        }
        return offset;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (RecyclerView.Adapter adapter : (List<RecyclerView.Adapter>) this.adapters) {
            count += adapter.getItemCount();
        }
        return count;
    }

    @Override
    public long getItemId(int position) {
        int offset = 0;
        for (RecyclerView.Adapter adapter : (List<RecyclerView.Adapter>) this.adapters) {
            int localPosition = position - offset;
            if (localPosition < adapter.getItemCount()) {
                return adapter.getItemId(localPosition);
            }
            offset += adapter.getItemCount();
        }
        return RecyclerView.NO_ID;
    }

    @Override
    public int getItemViewType(int position) {
        int offset = 0;
        for (RecyclerView.Adapter adapter : (List<RecyclerView.Adapter>) this.adapters) {
            // Here position itself is reduced for each adapter while the offset grows by 10000.
            // With A of 3 items and B of 2, position 4 becomes 1 in B, and B's type 7 becomes
            // 10007.
            if (position < adapter.getItemCount()) {
                return offset + adapter.getItemViewType(position);
            }

            offset += 10000;
            position -= adapter.getItemCount();
        }

        // Reached for any position at or beyond the total item count, whereas getItemId returns
        // NO_ID and onBindViewHolder does nothing in that case.
        throw new IllegalArgumentException("not found view type in adapters");
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        for (RecyclerView.Adapter adapter : (List<RecyclerView.Adapter>) this.adapters) {
            adapter.onAttachedToRecyclerView(recyclerView);
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
