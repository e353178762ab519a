/*
 * Base for RecyclerView holders. Subclasses implement bind, and setClickListener wires a view so
 * that a click reports the view and the holder's current adapter position to a two-argument
 * listener.
 */
package ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

    public abstract void bind();

    protected final void setClickListener(final View view, final Function2 listener) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A null listener removes any earlier click handler from the view.
        if (listener == null) {
            view.setOnClickListener((View.OnClickListener) null);
        } else {
            view.setOnClickListener(clickedView -> onViewClicked(this, view, listener, clickedView));
        }
    }

    // Passes the view and the current adapter position on, unless the holder is no longer bound.
    private static void onViewClicked(BaseViewHolder holder, View view, Function2 listener, View clickedView) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(view, "$view");
        int position = holder.getAdapterPosition();
        // -1 equals RecyclerView.NO_POSITION, and clicks that arrive at that point are dropped.
        if (position != -1) {
            listener.invoke(view, Integer.valueOf(position));
        }
    }
}
