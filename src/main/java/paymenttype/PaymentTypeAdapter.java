/*
 * RecyclerView ListAdapter that shows a list of String items, each as the text of one
 * ItemTextBinding row. DiffUtil treats two entries as the same item, and as having the same
 * contents, only when the strings are equal. Changing a string therefore reads as one removal plus
 * one insertion, not an in-place update. onCreateViewHolder inflates a row, and onBindViewHolder
 * hands the item at a position to its holder.
 */
package paymenttype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.ClickableViewHolder;

import app.ui.binding.ItemTextBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class PaymentTypeAdapter extends ListAdapter {
    public static final Companion Companion = new Companion(null);
    private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            // The casts require the submitted list to hold only Strings; any other element fails
            // with ClassCastException while diffing.
            return itemsMatch((String) oldItem, (String) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return contentsMatch((String) oldItem, (String) newItem);
        }
        // Both helpers compare with null-safe equals, so which helper each callback uses makes no
        // difference to the result.
        public boolean itemsMatch(String oldItem, String newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        public boolean contentsMatch(String oldItem, String newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };

    public PaymentTypeAdapter() {
        super(DIFF_CALLBACK);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only ever makes PaymentTypeViewHolder.
        bindItem((PaymentTypeViewHolder) holder, i);
    }
    public void bindItem(PaymentTypeViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        String value = (String) getItem(i);
        // A null item leaves the row's text as it was.
        if (value != null) {
            holder.bindValue(value);
        }
    }

    @Override
    public PaymentTypeViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only for its layout params.
        ItemTextBinding itemTextBindingInflate = ItemTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(itemTextBindingInflate, "inflate(...)");
        return new PaymentTypeViewHolder(itemTextBindingInflate);
    }

    public static final class PaymentTypeViewHolder extends ClickableViewHolder {
        private final ItemTextBinding binding;

        public PaymentTypeViewHolder(ItemTextBinding ui) {
            // default-arguments constructor: mask 2 leaves the second argument at its default
            super(ui.getRoot(), null, 2, null);
            Intrinsics.checkNotNullParameter(ui, "ui");
            this.binding = ui;
        }

        public final void bindValue(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            this.binding.text.setText(value);
        }
    }

    /**
     * Holds no members; only the static Companion field refers to it.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
