/*
 * Row holder that shows one LanvaDex through the shared receipt binding and reports taps on the
 * row to an optional ItemClickListener, together with the holder's current adapter position. The
 * listener is kept in this class rather than passed to the superclass. bind installs the root's
 * click handler again on every call.
 */
package app.ui.receipts;

import android.view.View;
import android.widget.FrameLayout;

import app.ui.adapters.ClickableViewHolder;
import app.ui.adapters.ItemClickListener;
import app.ui.binding.ItemLanvaDexBinding;
import app.ui.binding.ReceiptBinding;
import app.ui.receipts2.ReceiptBindingsKt;

import com.fennerex.application.domain.models.LanvaDex;

import kotlin.jvm.internal.Intrinsics;
public final class ClickableLanvaDexViewHolder extends ClickableViewHolder {
    private final ItemLanvaDexBinding binding;
    private final ItemClickListener clickListener;

    public ClickableLanvaDexViewHolder(ItemLanvaDexBinding ui, ItemClickListener itemClickListener) {
        // Uses Kotlin's default-argument constructor form: mask 2 leaves the second superclass
        // parameter at its default.
        super(ui.getRoot(), null, 2, null);
        Intrinsics.checkNotNullParameter(ui, "ui");
        FrameLayout root = ui.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        this.binding = ui;
        this.clickListener = itemClickListener;
    }

    public final void bind(LanvaDex lanvaDex) {
        Intrinsics.checkNotNullParameter(lanvaDex, "lanvaDex");
        ReceiptBinding receipt = this.binding.receipt;
        Intrinsics.checkNotNullExpressionValue(receipt, "receipt");
        ReceiptBindingsKt.bindLanvaDex(receipt, lanvaDex);
        ClickableLanvaDexViewHolder holder = this;
        // Setting the listener on each bind replaces the previous one, so the root carries a
        // single handler.
        this.binding.getRoot().setOnClickListener(view -> bind$lambda$0(holder, view));
    }

    private static final void bind$lambda$0(ClickableLanvaDexViewHolder this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The position is read at tap time rather than bind time, so a row that has moved since
        // binding reports where it sits now.
        int adapterPosition = this$0.getAdapterPosition();
        // -1 means the holder is no longer bound to an adapter position
        if (adapterPosition != -1) {
            ItemClickListener itemClickListener = this$0.clickListener;
            if (itemClickListener != null) {
                itemClickListener.onItemClick(this$0.binding.getRoot(), adapterPosition);
            }
        }
    }
}
