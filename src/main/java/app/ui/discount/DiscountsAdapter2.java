/*
 * List adapter for discounts that already carry their computed amount. DiffUtil compares rows
 * through DIFF_CALLBACK. onCreateViewHolder inflates an ItemDiscountBinding and hands each
 * DiscountViewHolder the same edit and remove callbacks and the same editable flag.
 * onBindViewHolder looks up the item at the position and binds it when there is one. Each holder
 * keeps the bound DiscountWithAmount, and its popup passes that object to the callbacks rather
 * than a position.
 */
package app.ui.discount;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import app.ui.adapters.SafeListAdapter;
import app.ui.adapters.ClickableItemViewHolder;

import com.fennerex.application.domain.models.receipt.discount.DiscountWithAmount;

import app.ui.binding.EditDiscountPopupBinding;
import app.ui.binding.ItemDiscountBinding;
import app.formatting.AmountFormatter;
import app.common.extensions.DimensionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.common.android.ViewUtilsKt;
import ua.in.checkbox.R;

public final class DiscountsAdapter2 extends SafeListAdapter {
    public static final Companion INSTANCE = new Companion((DefaultConstructorMarker) null);
    /**
     * The Object overrides call the typed overloads crosswise. Items count as the same row when
     * their discount ids are equal, and as unchanged content only when the whole
     * DiscountWithAmount objects are equal. For example, the same id with a different amount is
     * the same row with changed content, so it is rebound in place.
     */
    private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return areItemsTheSame((DiscountWithAmount) oldItem, (DiscountWithAmount) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return areContentsTheSame((DiscountWithAmount) oldItem, (DiscountWithAmount) newItem);
        }

        // Compares the whole objects with Kotlin's null-safe equality; the Object
        // areContentsTheSame above reaches it.
        public boolean areItemsTheSame(DiscountWithAmount oldItem, DiscountWithAmount newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        // Compares only the discount ids; the Object areItemsTheSame above reaches it.
        public boolean areContentsTheSame(DiscountWithAmount oldItem, DiscountWithAmount newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getDiscount().getId(), newItem.getDiscount().getId());
        }
    };
    private final boolean editable;
    private final Function1 onDiscountEdited;
    private final Function1 onDiscountRemoved;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((DiscountViewHolder) holder, position);
    }

    public void bindItem(DiscountViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        DiscountWithAmount item = (DiscountWithAmount) this.getItemOrNull(position);
        // When there is no item for this position, the holder keeps whatever it showed before.
        if (item == null) {
            return;
        }

        holder.bind(item);
    }

    @Override
    public DiscountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemDiscountBinding binding = ItemDiscountBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        // Every holder gets the same callbacks and flag, and the fields are final, so changing
        // editability needs a new adapter.
        return new DiscountViewHolder(binding, this.onDiscountRemoved, this.onDiscountEdited, this.editable);
    }

    public DiscountsAdapter2(boolean editable, final Function1 onDiscountEdited, final Function1 onDiscountRemoved) {
        // DIFF_CALLBACK is static and holds no state, so all adapters share one comparer.
        super(DIFF_CALLBACK);
        this.editable = editable;
        this.onDiscountEdited = onDiscountEdited;
        this.onDiscountRemoved = onDiscountRemoved;
    }

    // Default-arguments constructor: bit 1 makes editable true, bit 2 drops the edit listener.
    public DiscountsAdapter2(boolean editable, Function1 onDiscountEdited, Function1 onDiscountRemoved, int mask, DefaultConstructorMarker marker) {
        // Example: mask 3 gives editable true and a null edit callback, so the popup's edit entry
        // reports nothing; the remove callback is passed through unchanged for every mask.
        this((mask & 1) != 0 ? true : editable, (mask & 2) != 0 ? null : onDiscountEdited, onDiscountRemoved);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Keeps the bound DiscountWithAmount so that the popup actions hand the object itself, not a
     * position, to the callbacks.
     */
    public static final class DiscountViewHolder extends ClickableItemViewHolder {
        private final ItemDiscountBinding binding;
        private final Function1 onRemoveClickListener;
        private final Function1 onEditClickListener;
        /**
         * Null until bind runs; getClickedItem returns it, and the popup actions report nothing
         * while it is null.
         */
        private DiscountWithAmount item;

        public DiscountViewHolder(ItemDiscountBinding binding, final Function1 onRemoveClickListener, final Function1 onEditClickListener, boolean editable) {
            super(binding.getRoot(), null, 2, null);
            this.binding = binding;
            this.onRemoveClickListener = onRemoveClickListener;
            this.onEditClickListener = onEditClickListener;
            // The edit button is shown and wired only when editable; otherwise it is hidden and
            // its listener cleared, so it carries no action.
            if (editable) {
                ImageButton buttonEdit = this.binding.buttonEdit;
                Intrinsics.checkNotNullExpressionValue(buttonEdit, "buttonEdit");
                ViewUtilsKt.show(buttonEdit);
                this.binding.buttonEdit.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
                    public final void onClick(android.view.View it) {
                        DiscountsAdapter2.DiscountViewHolder.this.showPopupMenu(it);
                    }
                }));
            } else {
                ImageButton buttonEdit = this.binding.buttonEdit;
                Intrinsics.checkNotNullExpressionValue(buttonEdit, "buttonEdit");
                ViewUtilsKt.hide(buttonEdit);
                this.binding.buttonEdit.setOnClickListener((android.view.View.OnClickListener)null);
            }

        }

        private final void showPopupMenu(View v) {
            EditDiscountPopupBinding popupBinding = EditDiscountPopupBinding.inflate(LayoutInflater.from(this.requireContext()), null, false);
            Intrinsics.checkNotNullExpressionValue(popupBinding, "inflate(...)");
            // -2 is WRAP_CONTENT for both sizes, and true makes the popup focusable.
            PopupWindow popupWindow = new PopupWindow(popupBinding.getRoot(), -2, -2, true);
            popupWindow.setElevation(DimensionsKt.dpToPx(20));
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.bg_light_main_badges_rounded_normal_regular));
            popupBinding.layoutEdit.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
                public final void onClick(View it) {
                    onEditClick(DiscountsAdapter2.DiscountViewHolder.this, popupWindow, it);
                }
            }));
            popupBinding.layoutDelete.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
                public final void onClick(View it) {
                    onRemoveClick(DiscountsAdapter2.DiscountViewHolder.this, popupWindow, it);
                }
            }));
            popupWindow.showAsDropDown(v);
        }

        /**
         * A position of -1 means the holder is not attached to an adapter row; then nothing is
         * reported and the popup closes. Otherwise the bound item goes to the edit callback when
         * one exists, which the default-arguments constructor can drop.
         */
        private static void onEditClick(DiscountViewHolder holder, PopupWindow popupWindow, View view) {
            if (holder.getAdapterPosition() != -1) {
                DiscountWithAmount item = holder.getClickedItem();
                if (item == null) {
                    return;
                }
                Function1 onEditClickListener = holder.onEditClickListener;
                if (onEditClickListener != null) {
                    onEditClickListener.invoke(item);
                }
            }
            popupWindow.dismiss();
        }

        /**
         * Uses the same position and item checks as onEditClick, but invokes the remove callback
         * directly, so the adapter needs a non-null one.
         */
        private static void onRemoveClick(DiscountViewHolder holder, PopupWindow popupWindow, View view) {
            if (holder.getAdapterPosition() != -1) {
                DiscountWithAmount item = holder.getClickedItem();
                if (item == null) {
                    return;
                }
                holder.onRemoveClickListener.invoke(item);
            }
            popupWindow.dismiss();
        }

        @Override
        public DiscountWithAmount getClickedItem() {
            return this.item;
        }

        /**
         * Stores the model first so that popup actions triggered later use this row's data.
         * Colour, name, amount and description are all rewritten on each bind, so a recycled
         * holder carries none of them over from its previous row.
         */
        public final void bind(DiscountWithAmount uiModel) {
            Intrinsics.checkNotNullParameter(uiModel, "uiModel");
            this.item = uiModel;
            if (uiModel.getDiscount().getType().getMinus()) {
                this.binding.description.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.light_txt_red));
                this.binding.amount.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.light_txt_red));
            } else {
                this.binding.description.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.light_main_pacific_cayan));
                this.binding.amount.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.light_main_pacific_cayan));
            }

            this.binding.name.setText(uiModel.getDiscount().getName());
            // The amount comes precomputed with the model rather than derived from a receipt
            // total. For example, 250 shows as "+" followed by the formatted 250, while 0 or less
            // shows without a prefix.
            long discountValue = uiModel.getAmount();
            String sign = discountValue > 0L ? "+" : "";
            String discountAmountString = sign + AmountFormatter.format(discountValue);
            this.binding.amount.setText(discountAmountString);
            TextView description = this.binding.description;
            Intrinsics.checkNotNullExpressionValue(description, "description");
            ViewUtilsKt.setTextOrHide(description, uiModel.getDiscount().getDescription());
        }
    }
}
