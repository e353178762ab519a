/*
 * Base RecyclerView adapter backed by an ArrayList. The constructor and setItems both go through
 * replaceItems, which installs a fresh list and copies the input into it. setItems then asks for a
 * full rebind.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public abstract class ItemListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private ItemClickListener clickListener;
    protected ArrayList<T> list;

    /**
     * A new ArrayList is set before the null-or-empty check. Null input therefore yields an empty
     * list rather than an unset one, and lists taken earlier from getItems stay detached.
     */
    protected void replaceItems(java.util.List<? extends T> list) {
        this.setList(new ArrayList<T>());
        java.util.Collection<? extends T> data = list;

        if (data == null || data.isEmpty()) {
            return;
        }

        this.getList().addAll(data);
    }

    /**
     * Throws Kotlin's uninitialized-property exception if list was never set.
     */
    protected final ArrayList<T> getList() {
        ArrayList<T> arrayList = this.list;
        if (arrayList != null) {
            return arrayList;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("list");
            return null;
        }
    }

    protected final void setList(ArrayList<T> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.list = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.getList().size();
    }

    /**
     * Returns the backing list itself, so changing it alters the adapter's data without any
     * notification.
     */
    public final java.util.List<T> getItems() {
        return this.getList();
    }

    /**
     * With three items, position 2 gives the item, while 3 or -1 give null.
     */
    public final T getItemOrNull(int position) {
        return this.getList().size() <= position || position < 0 ? null : this.getList().get(position);
    }

    public void setItems(java.util.List<? extends T> newList) {
        this.replaceItems(newList);
        this.notifyDataSetChanged();
    }

    public ItemListAdapter(java.util.List<? extends T> list, ItemClickListener clickListener) {
        this.clickListener = clickListener;
        this.replaceItems(list);
    }

    public ItemListAdapter(java.util.List<? extends T> list) {
        this(list, null);
    }

    public ItemListAdapter() {
        this(null, null);
    }

    // Constructor for Kotlin default arguments: bits of i mark omitted parameters
    public ItemListAdapter(java.util.List<? extends T> list, ItemClickListener clickListener, int i, DefaultConstructorMarker DefaultConstructorMarker) {
        this((i & 1) != 0 ? null : list, (i & 2) != 0 ? null : clickListener);
    }

    /**
     * May return null when no listener was passed.
     */
    protected final ItemClickListener getClickListener() {
        return this.clickListener;
    }
}
