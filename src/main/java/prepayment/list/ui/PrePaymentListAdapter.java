/*
 * Shows prepayment search results through a RecyclerView list adapter whose diff callback matches
 * rows by id and rebinds them when the whole item differs. onCreateViewHolder inflates one row
 * binding per holder and hands it the click callback. onBindViewHolder fetches the item at the
 * position, and the holder fills in the relation id, paid sum, creation date and a coloured status
 * text. The holder keeps the last bound item and returns it from getClickedItem.
 */
package prepayment.list.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import app.common.android.ViewUtilsKt;
import app.formatting.DateUtilsKt;
import app.ui.adapters.ClickableItemViewHolder;
import app.ui.adapters.SafeListAdapter;
import app.ui.binding.PrePaymentItemBinding;

import com.fennerex.application.domain.models.prepayment.PrePaymentRelationSearch;
import com.fennerex.application.ui.widgets.AmountTextView;
import com.fennerex.common.formatter.DateDisplayFormat;

import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PrePaymentListAdapter extends SafeListAdapter<PrePaymentRelationSearch,
        PrePaymentListAdapter.PrePaymentViewHolder> {
    @NotNull
    private final Function1 onItemClickListener;
    /**
     * Two rows count as the same item when their getId values are equal, and as unchanged only
     * when the items are equal as a whole; for example, the same id with a new paid sum keeps the
     * row in place but rebinds it.
     */
    private static final DiffUtil.ItemCallback<PrePaymentRelationSearch> diffCallback = new DiffUtil.ItemCallback<PrePaymentRelationSearch>() {

        @Override
        public boolean areContentsTheSame(@NotNull PrePaymentRelationSearch oldItem, @NotNull PrePaymentRelationSearch newItem) {
            return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);

        }
        @Override
        public boolean areItemsTheSame(@NotNull PrePaymentRelationSearch oldItem, @NotNull PrePaymentRelationSearch newItem) {
            return kotlin.jvm.internal.Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }

    };
    public static final Companion Companion = new Companion();

    public PrePaymentListAdapter(@NotNull Function1<? super PrePaymentRelationSearch, kotlin.Unit> onItemClickListener) {
        super(diffCallback);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NotNull PrePaymentViewHolder holder, int position) {
        PrePaymentRelationSearch item = getItem(position);
        // When getItem returns null the holder is left untouched, still showing any item bound to
        // it earlier.
        if (item == null) return;
        holder.bind(item);
    }

    @Override
    @NotNull
    public PrePaymentViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int pos) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // attachToParent is false because the RecyclerView adds the row view itself.
        PrePaymentViewHolder holder = new PrePaymentViewHolder(PrePaymentItemBinding.inflate(inflater,
                parent, false), this.onItemClickListener);
        return holder;
    }

    public static final class PrePaymentViewHolder extends ClickableItemViewHolder {
        private final PrePaymentItemBinding binding;
        /**
         * Null until bind is first called, and afterwards the item most recently bound.
         */
        private PrePaymentRelationSearch item;

        public PrePaymentViewHolder(@NotNull PrePaymentItemBinding binding, @NotNull Function1 onItemClickListener) {
            super((LinearLayout)binding.getRoot(), onItemClickListener);
            this.binding = binding;
        }

        public final void  bind(@NotNull PrePaymentRelationSearch item) {
            this.item = item;
            TextView textView = this.binding.relationText;
            textView.setText(item.getRelationId());
            AmountTextView textPaidSum  = this.binding.paidSumText;
            textPaidSum.applyCoins(item.getPaidSum());
            textView = this.binding.creationDateText;
            // Formats createdAt as a numeric date and time down to seconds before it is shown.
            String date = DateUtilsKt.formatDateWith$default(item.getCreatedAt(), DateDisplayFormat.DATETIME_NUMBER_UP_TO_SECONDS, null, 2, null);
            textView.setText(date);
            this.binding.statusText.setText(item.getPrePaymentStatus().getNameRes());
            TextView statusText = this.binding.statusText;
            // Both the status label and its text colour come from the item's prepayment status, so
            // a status change updates them together.
            ViewUtilsKt.setTextColorRes(statusText, item.getPrePaymentStatus().getTextColorRes());
        }

        @Override
        @Nullable
        public PrePaymentRelationSearch getClickedItem() {
            return this.item;
        }
        

    }
    public static final class Companion {
        private Companion() {
        }
    }
}
