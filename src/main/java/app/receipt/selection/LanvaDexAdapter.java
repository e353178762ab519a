/*
 * Shows a list of selectable items in a RecyclerView, each row rendering its item into an embedded
 * receipt layout plus a checkbox. The adapter keeps two position callbacks from its creator and
 * hands them to every view holder it inflates. Taps on the checkbox or its wrapper toggle
 * selection, while a tap on the row body either toggles an unchecked row or reports a checked one
 * through the other callback. List updates are diffed by matching rows on product key and treating
 * them as unchanged only when the items are equal.
 */
package app.receipt.selection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import app.ui.adapters.ClickableItemViewHolder;
import app.ui.adapters.SafeListAdapter;
import app.ui.binding.ReceiptBinding;
import app.ui.binding.LanvaDexSelectableBinding;
import app.ui.receipts2.ReceiptBindingsKt;

import com.fennerex.application.domain.models.SelectableLanvaDex;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class LanvaDexAdapter extends SafeListAdapter<SelectableLanvaDex, LanvaDexAdapter.LanvaDexViewHolder> {
    public static final Companion Companion = new Companion(null);
    private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback(){

        // Contents count as unchanged only when the whole items are equal, so a difference in
        // anything equals compares causes a rebind.
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return isSameItem((SelectableLanvaDex) oldItem, (SelectableLanvaDex) newItem);
        }

        // Rows are matched by product key, so an item with an unchanged key is treated as the same
        // row even if other data differ. Because areEqual is used, two null keys also match.
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return isSameContent((SelectableLanvaDex) oldItem, (SelectableLanvaDex) newItem);
        }

        public boolean isSameItem(SelectableLanvaDex oldItem, SelectableLanvaDex newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        public boolean isSameContent(SelectableLanvaDex oldItem, SelectableLanvaDex newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return !Intrinsics.areEqual(oldItem.getLanvaDex().getProduct().getKey(), newItem.getLanvaDex().getProduct().getKey()) ? false : true;
        }
    };
    private final Function1 onSelectedItemClick;
    private final Function1 onToggleSelection;

    /**
     * Both callbacks receive a row's adapter position; onSelectedItemClick reaches each holder as
     * its count-change callback.
     */
    public LanvaDexAdapter(Function1<? super Integer, Unit> onSelectedItemClick, Function1<? super Integer, Unit> onToggleSelection) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(onSelectedItemClick, "onSelectedItemClick");
        Intrinsics.checkNotNullParameter(onToggleSelection, "onToggleSelection");
        this.onSelectedItemClick = onSelectedItemClick;
        this.onToggleSelection = onToggleSelection;
    }

    @Override
    public void onBindViewHolder(LanvaDexViewHolder c0_2, int n) {
        this.bindItem((LanvaDexViewHolder)c0_2, n);
    }

    public void bindItem(LanvaDexViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SelectableLanvaDex selectableLanvaDex = (SelectableLanvaDex)this.getItem(position);
        // A null item leaves the holder unbound, so it keeps showing whatever it held before.
        if (selectableLanvaDex != null) {
            holder.bind(selectableLanvaDex);
        }
    }

    @Override
    public LanvaDexViewHolder onCreateViewHolder(ViewGroup parent, int n) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching to the parent, because RecyclerView adds the row view itself.
        LanvaDexSelectableBinding lanvaDexSelectableBinding = LanvaDexSelectableBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(lanvaDexSelectableBinding, "inflate(...)");
        // Argument order matters: the toggle callback goes second and the item-click callback
        // third, matching the holder's constructor.
        return new LanvaDexViewHolder(lanvaDexSelectableBinding, this.onToggleSelection, this.onSelectedItemClick);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Binds one item's receipt view and checkbox, and turns three click targets into the two
     * position callbacks.
     */
    public static final class LanvaDexViewHolder extends ClickableItemViewHolder<SelectableLanvaDex> {
        private final LanvaDexSelectableBinding ui;
        private final Function1 onToggleSelection;
        private final Function1 onRequestCountChanged;

        public LanvaDexViewHolder(LanvaDexSelectableBinding ui, Function1 onToggleSelection, Function1 onRequestCountChanged) {
            super(ui.getRoot(), null, 2, null);
            Intrinsics.checkNotNullParameter(ui, "ui");
            Intrinsics.checkNotNullParameter(onToggleSelection, "onToggleSelection");
            Intrinsics.checkNotNullParameter(onRequestCountChanged, "onRequestCountChanged");
            Intrinsics.checkNotNullExpressionValue(ui.getRoot(), "getRoot(...)");
            this.ui = ui;
            this.onToggleSelection = onToggleSelection;
            this.onRequestCountChanged = onRequestCountChanged;
            final LanvaDexViewHolder lanvaDexViewHolder = this;
            // Checkbox taps toggle selection, the checkbox wrapper forwards to the checkbox so
            // both share one path, and the clickable body branches on the checkbox state.
            ui.checkbox.setOnClickListener(view -> onRowClick(lanvaDexViewHolder, view));
            ui.checkboxWrapper.setOnClickListener(view -> onSelectorClick(lanvaDexViewHolder, view));
            ui.clickableWrapper.setOnClickListener(view -> onSelectionButtonClick(lanvaDexViewHolder, view));
        }

        private static final void onRowClick(LanvaDexViewHolder lanvaDexViewHolder, View view) {
            Intrinsics.checkNotNullParameter(lanvaDexViewHolder, "this$0");
            lanvaDexViewHolder.onToggleSelection.invoke(lanvaDexViewHolder.getAdapterPosition());
        }

        private static final void onSelectorClick(LanvaDexViewHolder lanvaDexViewHolder, View view) {
            Intrinsics.checkNotNullParameter(lanvaDexViewHolder, "this$0");
            // callOnClick runs the checkbox's click listener, so a wrapper tap reaches
            // onToggleSelection through onRowClick.
            lanvaDexViewHolder.ui.checkbox.callOnClick();
        }

        private static final void onSelectionButtonClick(LanvaDexViewHolder lanvaDexViewHolder, View view) {
            Intrinsics.checkNotNullParameter(lanvaDexViewHolder, "this$0");
            // The branch reads the checkbox, which bind sets from the item's selection flag. A tap
            // on a selected row goes to the count callback, and a tap on an unselected row goes to
            // the toggle callback.
            if (lanvaDexViewHolder.ui.checkbox.isChecked()) {
                lanvaDexViewHolder.onRequestCountChanged.invoke(lanvaDexViewHolder.getAdapterPosition());
            } else {
                lanvaDexViewHolder.onToggleSelection.invoke(lanvaDexViewHolder.getAdapterPosition());
            }
        }

        public final void bind(SelectableLanvaDex selectableLanvaDex) {
            Intrinsics.checkNotNullParameter(selectableLanvaDex, "selectableLanvaDex");
            ReceiptBinding receiptBinding = this.ui.receipt;
            Intrinsics.checkNotNullExpressionValue(receiptBinding, "receipt");
            // The shared receipt helper fills the embedded receipt layout from the wrapped item.
            ReceiptBindingsKt.bindLanvaDex(receiptBinding, selectableLanvaDex.getLanvaDex());
            // Sets the checkbox from the model's selection flag, which the row-body click handler
            // later reads.
            this.ui.checkbox.setCheckedIgnoringListener(selectableLanvaDex.isSelected());
        }
    }
}
