/*
 * List adapter for LanvaDex rows that diffs submitted lists with one shared item callback and
 * binds each row's data into the receipt binding. Taps go through ClickableItemViewHolder, which
 * receives the adapter's onItemClick function. Each holder remembers the last item it bound and
 * returns it from getClickedItem, so that value is null until the holder is first bound.
 */
package app.ui.receipts;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import app.ui.adapters.ClickableItemViewHolder;
import app.ui.adapters.SafeListAdapter;
import app.ui.binding.ItemLanvaDexBinding;
import app.ui.binding.ReceiptBinding;
import app.ui.receipts2.ReceiptBindingsKt;

import com.fennerex.application.domain.models.LanvaDex;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class LanvaDexAdapter extends SafeListAdapter {

    /**
     * Has no members; the marker constructor only forwards to the private one.
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public static final Companion Companion = new Companion(null);

    private final Function1 onItemClick;
    /**
     * Two rows count as the same item when their products' keys are equal, and as unchanged in
     * content when the LanvaDex objects are equal. A row whose product key stays the same is
     * therefore treated as updated rather than replaced.
     */
    private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return isSameItem((LanvaDex) oldItem, (LanvaDex) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return isSameContent((LanvaDex) oldItem, (LanvaDex) newItem);
        }

        public boolean isSameItem(LanvaDex oldItem, LanvaDex newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        public boolean isSameContent(LanvaDex oldItem, LanvaDex newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Both items need a product, since getKey is called on it directly.
            return Intrinsics.areEqual(oldItem.getProduct().getKey(), newItem.getProduct().getKey());
        }
    };

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPosition((LanvaDexViewHolder) holder, position);
    }

    public LanvaDexAdapter(Function1<? super LanvaDex, Unit> onItemClick) {
        // Every instance is built with the same static DIFF_CALLBACK, so all of them diff the same
        // way.
        super(DIFF_CALLBACK);
        this.onItemClick = onItemClick;
    }

    public void bindPosition(LanvaDexViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A null item leaves the holder unbound, so a recycled view keeps its previous content.
        LanvaDex lanvaDex = (LanvaDex) getItem(position);
        if (lanvaDex != null) {
            holder.bind(lanvaDex);
        }
    }

    @Override
    public LanvaDexViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemLanvaDexBinding itemLanvaDexBindingInflate = ItemLanvaDexBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(itemLanvaDexBindingInflate, "inflate(...)");
        // Each holder receives the same onItemClick function that was given to the adapter.
        return new LanvaDexViewHolder(itemLanvaDexBindingInflate, this.onItemClick);
    }

    public static final class LanvaDexViewHolder extends ClickableItemViewHolder {
        private final ItemLanvaDexBinding binding;
        /**
         * Holds the LanvaDex last passed to bind, or null until then; getClickedItem returns it.
         */
        private LanvaDex position;

        public LanvaDexViewHolder(ItemLanvaDexBinding ui, Function1 onItemClick) {
            super(ui.getRoot(), onItemClick);
            Intrinsics.checkNotNullParameter(ui, "ui");
            FrameLayout root = ui.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            this.binding = ui;
        }

        @Override
        public LanvaDex getClickedItem() {
            return this.position;
        }

        public final void bind(LanvaDex lanvaDex) {
            Intrinsics.checkNotNullParameter(lanvaDex, "lanvaDex");
            // The item is stored before the views are bound, so a tap reports the item currently
            // shown.
            this.position = lanvaDex;
            ReceiptBinding receipt = this.binding.receipt;
            Intrinsics.checkNotNullExpressionValue(receipt, "receipt");
            ReceiptBindingsKt.bindLanvaDex(receipt, lanvaDex);
        }
    }
}
