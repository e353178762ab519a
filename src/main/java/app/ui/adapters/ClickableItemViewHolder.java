/*
 * Base view holder that turns taps on its item view into a typed callback. The constructor
 * installs a click listener when one is given, and each tap passes the subclass's getClickedItem
 * to it.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public abstract class ClickableItemViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * Subclasses override this; with the default null, taps never reach the listener.
     */
    public T getClickedItem() {
        return null;
    }

    /** The item view's context; the property form Kotlin holders read as {@code context}. */
    public final Context getContext() {
        return this.itemView.getContext();
    }

    public final Context requireContext() {
        Context context = this.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        return context;
    }

    private static final void dispatchClick(ClickableItemViewHolder this$0, Function1 $clickListener, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // -1 is RecyclerView.NO_POSITION: the holder has no adapter position, for example after
        // its item was removed, and the tap is dropped.
        if (this$0.getAdapterPosition() != -1) {
            Object item = this$0.getClickedItem();
            if (item == null) return;
            $clickListener.invoke(item);
        }
    }

    public ClickableItemViewHolder(View itemView, Function1<? super T, Unit> clickListener) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // With a null listener, the item view's click handling is left untouched.
        if (clickListener != null) {
            ClickableItemViewHolder viewHolder = this;
            itemView.setOnClickListener(v -> dispatchClick(viewHolder, clickListener, v));
        }
    }

    public ClickableItemViewHolder(View itemView) {
        this(itemView, null);
    }

    /**
     * Kotlin default-argument form: if bit 2 of i is set, clickListener counts as omitted and
     * becomes null.
     */
    public ClickableItemViewHolder(View itemView, Function1<? super T, Unit> clickListener, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(itemView, (i & 2) != 0 ? null : clickListener);
    }
}
