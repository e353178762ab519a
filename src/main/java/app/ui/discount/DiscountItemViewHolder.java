/*
 * Shows one discount row and offers edit and delete actions for it through a popup. The
 * constructor decides once whether the edit button is visible and clickable. bind stores the row
 * position and fills in the name, signed amount, colour and description. The popup's two entries
 * report that stored position to the callbacks given at construction, so bind must run before they
 * do anything, because the position stays -1 until then.
 */
package app.ui.discount;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import app.ui.adapters.ClickableViewHolder;
import app.ui.binding.EditDiscountPopupBinding;
import app.ui.binding.ItemDiscountBinding;
import app.formatting.AmountFormatter;
import app.common.extensions.DimensionsKt;

import com.fennerex.application.domain.models.receipt.discount.DiscountItem;

import kotlin.jvm.functions.Function1;
import app.common.android.ViewUtilsKt;
import ua.in.checkbox.R;

public final class DiscountItemViewHolder extends ClickableViewHolder {
    private final ItemDiscountBinding binding;
    private final Function1 onRemoveClickListener;
    private final Function1 onEditClickListener;
    // Position of the bound discount, -1 until bind is called.
    private int position;

    public DiscountItemViewHolder(ItemDiscountBinding binding,
                                  final Function1 onRemoveClickListener,
                                  final Function1 onEditClickListener,
                                  boolean editable) {
        super(binding.getRoot(), null, 2, null);
        this.binding = binding;
        this.onRemoveClickListener = onRemoveClickListener;
        this.onEditClickListener = onEditClickListener;
        this.position = -1;

        // When the row is not editable, the click listener is cleared as well as the button
        // hidden, so the hidden button carries no action.
        if (editable) {
            ViewUtilsKt.show(binding.buttonEdit);
            binding.buttonEdit.setOnClickListener(v -> showPopupMenu(v));
        } else {
            ViewUtilsKt.hide(binding.buttonEdit);
            binding.buttonEdit.setOnClickListener(null);
        }
    }

    private void showPopupMenu(View v) {
        // The popup layout is inflated without a parent, so its size comes from the WRAP_CONTENT
        // values passed to PopupWindow below.
        final EditDiscountPopupBinding popupBinding = EditDiscountPopupBinding.inflate(LayoutInflater.from(requireContext()), null, false);

        // The final true makes the popup focusable, so it takes key input such as Back while
        // shown.
        final PopupWindow popupWindow = new PopupWindow(
                popupBinding.getRoot(),
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                true
        );
        popupWindow.setElevation(DimensionsKt.dpToPx(20));
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bg_light_main_badges_rounded_normal_regular));

        // Edit reports the stored position only when bind has set one and an edit callback was
        // given; the popup closes in either case.
        popupBinding.layoutEdit.setOnClickListener(view -> {
            if (position != -1 && onEditClickListener != null)
                onEditClickListener.invoke(position);
            popupWindow.dismiss();
        });
        // Delete reports the stored position when bind has set one; the popup closes in either
        // case.
        popupBinding.layoutDelete.setOnClickListener(view -> {
            if (position != -1)
                onRemoveClickListener.invoke(position);
            popupWindow.dismiss();
        });
        popupWindow.showAsDropDown(v);
    }

    public void bind(long totalAmount, final DiscountItem discount, int pos) {
        this.position = pos;
        // Minus-type discounts colour the description and amount red and all others cayan, so each
        // bind overwrites the colour set by an earlier bind.
        if (discount.getType().getMinus()) {
            binding.description.setTextColor(ContextCompat.getColor(requireContext(), R.color.light_txt_red));
            binding.amount.setTextColor(ContextCompat.getColor(requireContext(), R.color.light_txt_red));
        } else {
            binding.description.setTextColor(ContextCompat.getColor(requireContext(), R.color.light_main_pacific_cayan));
            binding.amount.setTextColor(ContextCompat.getColor(requireContext(), R.color.light_main_pacific_cayan));
        }
        binding.name.setText(discount.getName());

        // The amount is computed from the receipt total passed in, so the same discount can show a
        // different value for each totalAmount.
        long discountValue = discount.countAmountDiscountValue(totalAmount);

        // Only positive values get a "+" prefix: 1500 shows as "+" followed by the formatted 1500,
        // while 0 and negative values show the formatter's output alone.
        String discountAmountString = (discountValue > 0 ? "+" : "") +
                AmountFormatter.format(discountValue);
        binding.amount.setText(discountAmountString);
        ViewUtilsKt.setTextOrHide(binding.description, discount.getDescription());
    }
}
