/*
 * Shows a list of receipts in a RecyclerView, one ItemRelatedReceiptBinding row per receipt, and
 * reports taps through the click listener given to the constructor. The adapter hands the listener
 * to each holder it creates, and each holder remembers the receipt it last bound and returns it as
 * the clicked item. List updates are diffed by DIFF_CALLBACK: rows count as the same item when
 * receipt ids are equal, and as unchanged when the receipts are equal as a whole.
 */
package prepayment.info;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.common.android.ViewUtilsKt;
import app.formatting.DateUtilsKt;
import app.ui.adapters.ClickableItemViewHolder;
import app.ui.adapters.SafeListAdapter;
import app.ui.binding.ItemRelatedReceiptBinding;

import com.fennerex.application.domain.models.receipt.PaymentType;
import com.fennerex.application.domain.models.receipt.Receipt;
import com.fennerex.application.domain.models.receipt.ReceiptPayment;
import com.fennerex.application.ui.widgets.AmountTextView;
import com.fennerex.common.formatter.DateDisplayFormat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
public final class ReceiptListAdapter extends SafeListAdapter {

    /**
     * Called with a tapped receipt; shared by every holder this adapter creates.
     */
    private final Function1<? super Receipt, kotlin.Unit> onItemClickListener;

    public static final Companion companion = new Companion();

    public ReceiptListAdapter(Function1<? super Receipt, kotlin.Unit> onItemClickListener) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only creates ReceiptViewHolder instances.
        bindItem((ReceiptViewHolder) holder, i);
    }

    public void bindItem(ReceiptViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // When getItemAt yields null the holder is left untouched, so it keeps the views and the
        // click target from its previous bind.
        Receipt receipt = (Receipt) getItemAt(position);
        if (receipt == null) {
            return;
        }
        holder.bind(receipt);
    }

    @Override
    public ReceiptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row view itself.
        ItemRelatedReceiptBinding binding = ItemRelatedReceiptBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new ReceiptViewHolder(binding, onItemClickListener);
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Item identity comes from getId and content from the receipts' own equals; DiffUtil calls
     * areContentsTheSame only for pairs that areItemsTheSame matched, so a changed receipt with
     * the same id is redrawn in place rather than removed and re-added.
     */
    private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object obj, Object obj2) {
            return hasSameContent((Receipt) obj, (Receipt) obj2);
        }

        @Override
        public boolean areItemsTheSame(Object obj, Object obj2) {
            return hasSameId((Receipt) obj, (Receipt) obj2);
        }

        public boolean hasSameContent(Receipt oldItem, Receipt newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        public boolean hasSameId(Receipt oldItem, Receipt newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }
    };

    public static final class ReceiptViewHolder extends ClickableItemViewHolder {
        private final ItemRelatedReceiptBinding binding;
        /**
         * Null until the first bind; getClickedItem returns this field, so a click before any bind
         * yields null.
         */
        private Receipt receipt;

        public final void bind(Receipt receipt) {
            Intrinsics.checkNotNullParameter(receipt, "receipt");
            this.receipt = receipt;
            // Payment labels, falling back to the payment type name; payments with neither are skipped
            Iterable<ReceiptPayment> payments = receipt.getPayments();
            Collection<String> paymentNames = new ArrayList<>();
            Iterator<ReceiptPayment> it = payments.iterator();
            while (it.hasNext()) {
                ReceiptPayment payment = it.next();
                // A label wins even when empty or blank, since only a null label falls back to the
                // type name.
                String name = payment.getLabel();
                if (name == null) {
                    PaymentType type = payment.getType();
                    if (type != null) {
                        name = requireContext().getString(type.getNameRes());
                    }
                }
                if (name != null) {
                    paymentNames.add(name);
                }
            }
            // Example: a payment labelled "Cash" plus an unlabelled one with a type give "Cash / "
            // followed by that type's name string; no usable payments give an empty string.
            String paymentTypes = String.join(" / ", paymentNames);
            ItemRelatedReceiptBinding binding = this.binding;
            binding.paymentTypeText.setText(paymentTypes);
            AmountTextView amountTextView = binding.amountText;
            Intrinsics.checkNotNullExpressionValue(amountTextView, "textAmount");
            amountTextView.applyCoins(receipt.getTotalSum());
            TextView textView = binding.fiscalNumberText;
            Intrinsics.checkNotNullExpressionValue(textView, "textFiscalNumber");
            ViewUtilsKt.setTextOrHide(textView, receipt.getFiscalCode());
            TextView textView2 = binding.dateText;
            Intrinsics.checkNotNullExpressionValue(textView2, "textDate");
            ViewUtilsKt.setTextOrHide(textView2, DateUtilsKt.formatDateWith$default(receipt.getFiscalDate(), DateDisplayFormat.DATETIME_NUMBER_UP_TO_MINUTES, null, 2, null));
        }

        @Override
        public Receipt getClickedItem() {
            return this.receipt;
        }

        /**
         * The superclass receives the root view and the click listener; this class only supplies
         * getClickedItem.
         */
        public ReceiptViewHolder(ItemRelatedReceiptBinding binding, Function1<? super Receipt, kotlin.Unit> onItemClickListener) {
            super(binding.getRoot(), onItemClickListener);
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
            this.binding = binding;
        }
    }
}
