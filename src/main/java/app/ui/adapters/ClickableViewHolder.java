/*
 * Base view holder that reports taps on its item view to an ItemClickListener as the item view
 * plus its adapter position. Taps are ignored while the holder has no position.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public abstract class ClickableViewHolder extends RecyclerView.ViewHolder {

    public final Context requireContext() {
        Context context = this.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        return context;
    }

    /**
     * Passes the captured itemView rather than v. It reads the adapter position again after the -1
     * (NO_POSITION) check.
     */
    private static final void dispatchClick(ClickableViewHolder this$0, final ItemClickListener clickListener, View $itemView, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($itemView, "$itemView");
        if (this$0.getAdapterPosition() != -1) {
            clickListener.onItemClick($itemView, this$0.getAdapterPosition());
        }
    }

    public ClickableViewHolder(View itemView, ItemClickListener clickListener) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // With a null listener, no click handler is installed.
        if (clickListener != null) {
            ClickableViewHolder this$0 = this;
            itemView.setOnClickListener((v) -> dispatchClick(this$0, clickListener, itemView, v));
        }
    }

    /**
     * Bit 2 of i set means clickListener was omitted.
     */
    public ClickableViewHolder(View itemView, ItemClickListener clickListener, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(itemView, (i & 2) != 0 ? null : clickListener);
    }
}
