package app.ui.adapters;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
public abstract class SafeListAdapter<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {
    public SafeListAdapter(DiffUtil.ItemCallback<T> callback) {
        super(callback);
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    // Returns null instead of throwing for positions outside the current list
    @Override
    protected T getItem(int i) {
        try {
            return super.getItem(i);
        } catch (IndexOutOfBoundsException ignored) {
            return null;
        }
    }

    /**
     * Calls the base getItem directly, so an out-of-range index throws here instead of returning null.
     */
    public final T getItemAt(int i) {
        return super.getItem(i);
    }

    /**
     * Same as getItem: null for positions outside the current list.
     */
    public T getItemOrNull(int i) {
        return getItem(i);
    }

    /** Shows the given list, diffed against the current one; see submitList. */
    public void setItems(java.util.List<T> items) {
        submitList(items);
    }
}
