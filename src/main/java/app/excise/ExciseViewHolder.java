/*
 * Shows one excise number in a list row with an optional remove button. A tap on that button
 * reports the row's current adapter position to the callback given at construction. The button's
 * visibility is fixed for each holder by the flag passed in and is applied on every bind.
 */
package app.excise;

import android.view.View;

import app.ui.adapters.ClickableViewHolder;
import app.ui.binding.ItemExciseBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
public final class ExciseViewHolder extends ClickableViewHolder {
    private final ItemExciseBinding binding;
    private final boolean showRemoveButton;
    private final Function1 onDeleteClickListener;

    public ExciseViewHolder(ItemExciseBinding ui, boolean showRemoveButton, Function1 onDeleteClickListener) {
        super(ui.getRoot(), null, 2, null);
        Intrinsics.checkNotNullParameter(ui, "ui");
        Intrinsics.checkNotNullParameter(onDeleteClickListener, "onDeleteClickListener");
        Intrinsics.checkNotNullExpressionValue(ui.getRoot(), "getRoot(...)");
        this.binding = ui;
        this.showRemoveButton = showRemoveButton;
        this.onDeleteClickListener = onDeleteClickListener;
        final ExciseViewHolder viewHolder = this;
        // The listener is attached once, here and not in bind, so a recycled holder reports
        // whatever position it holds when the tap happens.
        ui.removeButton.setOnClickListener(view -> ExciseViewHolder.onRemoveClick(viewHolder, view));
    }

    private static final void onRemoveClick(ExciseViewHolder exciseViewHolder, View view) {
        Intrinsics.checkNotNullParameter(exciseViewHolder, "this$0");
        // -1 is RecyclerView.NO_POSITION, which a holder reports while it has no current position,
        // so such taps are dropped instead of passing -1 to the callback.
        if (exciseViewHolder.getAdapterPosition() != -1) {
            exciseViewHolder.onDeleteClickListener.invoke(exciseViewHolder.getAdapterPosition());
        }
    }

    public final void bind(String exciseNumber) {
        Intrinsics.checkNotNullParameter(exciseNumber, "exciseNumber");
        View removeButton = this.binding.removeButton;
        Intrinsics.checkNotNullExpressionValue(removeButton, "removeButton");
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden button also takes no layout space in
        // the row.
        removeButton.setVisibility(this.showRemoveButton ? 0 : 8);
        this.binding.exciseNumber.setText((CharSequence)exciseNumber);
    }
}
