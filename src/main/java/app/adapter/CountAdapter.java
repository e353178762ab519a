/*
 * Shows each list item, a number, as a localized count label in the row's name field. Both bind
 * entry points cast the holder and delegate to matching methods that read the item at the
 * position, take the row's Context and pass both to countLabel.
 */
package app.adapter;

import android.content.Context;

import itemlist.ItemListAdapter;
import itemlist.ItemViewHolder;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.resources3.StringIds;
import ua.in.checkbox.R;

public final class CountAdapter extends ItemListAdapter {
    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindCountHolder((ItemViewHolder)holder, position);
    }

    @Override
    public void bindHolderAlt(RecyclerView.ViewHolder holder, int position) {
        this.bindCountHolderAlt((ItemViewHolder)holder, position);
    }

    public void bindCountHolder(ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Items must be Number instances; any other item type makes this cast throw
        // ClassCastException.
        int count = ((Number)this.getItem(position)).intValue();
        Context context = holder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        holder.setName(this.countLabel(count, context));
    }

    public void bindCountHolderAlt(ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        int count = ((Number)this.getItem(position)).intValue();
        Context context = holder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        holder.setName(this.countLabel(count, context));
    }

    /**
     * Zero gets its own string; any other n, negatives included, goes through the plural quantity
     * string with n as its format argument, so for n = 3 the form chosen for 3 is filled with 3.
     */
    private String countLabel(int n, Context context) {
        String samples;
        if (n == 0) {
            samples = context.getString(R.string.zeroCount);
            Intrinsics.checkNotNull(samples);
        } else {
            samples = context.getResources().getQuantityString(StringIds.primaryString, n, Integer.valueOf(n));
            Intrinsics.checkNotNull(samples);
        }

        return samples;
    }

    public CountAdapter(List items) {
        super(items);
    }
}
