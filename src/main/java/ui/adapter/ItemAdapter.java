/*
 * Adapter that shows zero rows or one. showItems sets the count, and onCreateViewHolder hands
 * holder creation to the supplied function, passing it the parent and the click callback. Binding
 * only calls the holder's bind.
 */
package ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ItemAdapter extends RecyclerView.Adapter {
    private final Function2 createHolderFunction;
    private final Function2 onItemClick;
    private boolean showItems;

    // Arguments flagged in mask take their defaults: showItems true, onItemClick null.
    public ItemAdapter(boolean showItems, Function2 onItemClick, Function2 createHolderFunction, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 3 with any first two arguments gives ItemAdapter(true, null,
        // createHolderFunction).
        this((mask & 1) != 0 ? true : showItems, (mask & 2) != 0 ? null : onItemClick, createHolderFunction);
    }

    @Override
    public int getItemCount() {
        return this.showItems ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on createHolderFunction having produced a BaseViewHolder; bindHolder
        // does not use the position.
        bindHolder((BaseViewHolder) holder, position);
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Each new holder receives onItemClick, which may be null.
        return (BaseViewHolder) this.createHolderFunction.invoke(parent, this.onItemClick);
    }

    public ItemAdapter(boolean showItems, Function2 onItemClick, Function2 createHolderFunction) {
        Intrinsics.checkNotNullParameter(createHolderFunction, "createHolderFunction");
        this.onItemClick = onItemClick;
        this.createHolderFunction = createHolderFunction;
        this.showItems = showItems;
    }
}
