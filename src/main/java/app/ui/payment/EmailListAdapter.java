/*
 * Shows a list of email strings as deletable chips in a RecyclerView. The adapter inflates a chip
 * layout for each row and binds each string to its text view. A delete tap is reported to the
 * owner as the row's adapter position, through the callback given at construction. The adapter
 * does not remove items itself, so the owner must submit a new list for a deletion to appear.
 */
package app.ui.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.ClickableViewHolder;

import app.ui.binding.ItemChipsDeletableBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EmailListAdapter extends ListAdapter {
    public static final Companion Companion = new Companion(null);
    /**
     * Identity and content are both plain string equality. Two equal addresses therefore count as
     * one item when diffing, and an edited address shows up as a removal plus an insertion.
     */
    private static final DiffUtil.ItemCallback<String> DIFF_CALLBACK = new DiffUtil.ItemCallback<String>() {
        public boolean areItemsTheSame(String oldItem, String newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        public boolean areContentsTheSame(String oldItem, String newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };
    /**
     * Receives the adapter position of the chip whose remove button was tapped; every holder this
     * adapter creates shares it.
     */
    private final Function1 onEmailRemove;

    public static final class EmailViewHolder extends ClickableViewHolder {
        private final ItemChipsDeletableBinding binding;
        private final Function1 onDeleteClickListener;

        public EmailViewHolder(ItemChipsDeletableBinding ui, Function1 onDeleteClickListener) {
            super(ui.getRoot(), null, 2, null);
            Intrinsics.checkNotNullParameter(ui, "ui");
            Intrinsics.checkNotNullParameter(onDeleteClickListener, "onDeleteClickListener");
            Intrinsics.checkNotNullExpressionValue(ui.getRoot(), "getRoot(...)");
            this.binding = ui;
            this.onDeleteClickListener = onDeleteClickListener;
            ui.removeButton.setOnClickListener(view1 -> onDeleteClicked(EmailViewHolder.this, view1));
        }

        private static final void onDeleteClicked(EmailViewHolder this$0, View view) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // -1 is RecyclerView's no-position value, which appears while the holder is being
            // removed or is not yet laid out; the tap is ignored then rather than reporting an
            // invalid index.
            if (this$0.getAdapterPosition() != -1) {
                this$0.onDeleteClickListener.invoke(this$0.getAdapterPosition());
            }
        }

        public final void bind(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            binding.textView.setText(value);
        }
    }

    public EmailListAdapter(Function1 onEmailRemove) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(onEmailRemove, "onEmailRemove");
        this.onEmailRemove = onEmailRemove;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder arg0, int arg1) {
        bindEmailHolder((EmailViewHolder) arg0, arg1);
    }

    public void bindEmailHolder(EmailViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A null item leaves the holder showing whatever text it last had, because recycled
        // holders are not cleared here.
        String item = (String) getItem(position);
        if (item != null) {
            holder.bind(item);
        }
    }

    @Override
    public EmailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        ItemChipsDeletableBinding binding = ItemChipsDeletableBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new EmailViewHolder(binding, this.onEmailRemove);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
