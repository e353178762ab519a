package app.ui.receipts;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.h_2;

import app.ui.adapters.ClickableItemViewHolder;
import app.ui.adapters.SafeListAdapter;
import app.ui.binding.ItemLanvaDexBinding;
import app.ui.binding.ReceiptBinding;
import app.ui.receipts2.ReceiptBindingsKt;

import com.fennerex.application.domain.models.LanvaDex;

import mp.l_2;

import np.DefaultConstructorMarker;
import np.Intrinsics;

/**
 * List adapter for receipt positions. Clicks go to the function passed in, which receives the item
 * from getClickedItem.
 */
public final class LanvaDexAdapter extends SafeListAdapter {

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public static final Companion Companion = new Companion(null);

    private final l_2 onItemClick;
    /**
     * Diff rules: a treats two positions as the same when they are equal, and b when their
     * products share a key.
     */
    private static final h_2.d_2 DIFF_CALLBACK = new h_2.d_2() {
        @Override
        public boolean a(Object oldItem, Object newItem) {
            return isSameItem((LanvaDex) oldItem, (LanvaDex) newItem);
        }

        @Override
        public boolean b(Object oldItem, Object newItem) {
            return isSameContent((LanvaDex) oldItem, (LanvaDex) newItem);
        }

        public boolean isSameItem(LanvaDex oldItem, LanvaDex newItem) {
            Intrinsics.f(oldItem, "oldItem");
            Intrinsics.f(newItem, "newItem");
            return Intrinsics.a(oldItem, newItem);
        }

        public boolean isSameContent(LanvaDex oldItem, LanvaDex newItem) {
            Intrinsics.f(oldItem, "oldItem");
            Intrinsics.f(newItem, "newItem");
            return Intrinsics.a(oldItem.getProduct().getKey(), newItem.getProduct().getKey());
        }
    };

    @Override
    public void A(RecyclerView.c0_2 holder, int position) {
        bindPosition((LanvaDexViewHolder) holder, position);
    }

    public LanvaDexAdapter(l_2 onItemClick) {
        super(DIFF_CALLBACK);
        this.onItemClick = onItemClick;
    }

    /**
     * A null item leaves the holder showing whatever it was bound to before.
     */
    public void bindPosition(LanvaDexViewHolder holder, int position) {
        Intrinsics.f(holder, "holder");
        LanvaDex lanvaDex = (LanvaDex) getItemOrNull(position);
        if (lanvaDex != null) {
            holder.bind(lanvaDex);
        }
    }

    @Override
    public LanvaDexViewHolder C(ViewGroup parent, int viewType) {
        Intrinsics.f(parent, "parent");
        ItemLanvaDexBinding itemLanvaDexBindingInflate = ItemLanvaDexBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.e(itemLanvaDexBindingInflate, "inflate(...)");
        return new LanvaDexViewHolder(itemLanvaDexBindingInflate, this.onItemClick);
    }

    public static final class LanvaDexViewHolder extends ClickableItemViewHolder {
        private final ItemLanvaDexBinding binding;
        /**
         * Stays null until the first bind, so a click before that reports no item.
         */
        private LanvaDex position;

        public LanvaDexViewHolder(ItemLanvaDexBinding ui, l_2 onItemClick) {
            Intrinsics.f(ui, "ui");
            FrameLayout root = ui.getRoot();
            Intrinsics.e(root, "getRoot(...)");
            super(root, onItemClick);
            this.binding = ui;
        }

        @Override
        public LanvaDex getClickedItem() {
            return this.position;
        }

        /**
         * The position is stored before it is drawn, so a click reports the entry currently on
         * screen.
         */
        public final void bind(LanvaDex lanvaDex) {
            Intrinsics.f(lanvaDex, "lanvaDex");
            this.position = lanvaDex;
            ReceiptBinding receipt = this.binding.receipt;
            Intrinsics.e(receipt, "receipt");
            ReceiptBindingsKt.bindLanvaDex(receipt, lanvaDex);
        }
    }
}
