/*
 * Draws one additional-service row: the enum supplies the title and icon resources, and isSelected
 * picks between two styles. Each branch sets the icon background, the title colour and the
 * container background. A recycled row therefore never keeps styling from its previous binding.
 * The icon tint is white in both states.
 */
package additionalservice;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.adapters.ClickableViewHolder;
import app.ui.adapters.ItemClickListener;
import app.common.android.ViewUtilsKt;
import app.ui.binding.ItemServiceTypeBinding;

import com.fennerex.application.domain.models.receipt.AdditionalSelsaBexEnum;

import kotlin.jvm.internal.Intrinsics;
import ua.in.checkbox.R;

public final class AdditionalServiceViewHolder extends ClickableViewHolder {
    /**
     * The inflated row views, reused on every bind.
     */
    private final ItemServiceTypeBinding binding;

    public AdditionalServiceViewHolder(ItemServiceTypeBinding ui, ItemClickListener onItemClickListener) {
        super(ui.getRoot(), onItemClickListener);
        Intrinsics.checkNotNullParameter(ui, "ui");
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.binding = ui;
    }

    public final void bind(AdditionalSelsaBexEnum type, boolean isSelected) {
        Intrinsics.checkNotNullParameter(type, "type");
        ItemServiceTypeBinding ui = this.binding;
        // Text and icon come from the enum's own resource ids, so the row needs no string or
        // drawable lookups of its own.
        ui.title.setText(type.getNameRes());
        ui.icon.setImageResource(type.getIconRes());
        // Selected rows use the focus text colour with the selected backgrounds. Unselected rows
        // use black text with the plain backgrounds.
        if (isSelected) {
            ImageView icon = ui.icon;
            Intrinsics.checkNotNullExpressionValue(icon, "icon");
            ViewUtilsKt.setImageTintRes(icon, R.color.white);
            ui.icon.setBackgroundResource(R.drawable.bg_selected_rounded_normal_regular);
            TextView title = ui.title;
            Intrinsics.checkNotNullExpressionValue(title, "title");
            ViewUtilsKt.setTextColorRes(title, R.color.light_txt_focus);
            ui.container.setBackgroundResource(R.drawable.bg_payment_way_selected);
        } else {
            ImageView icon = ui.icon;
            Intrinsics.checkNotNullExpressionValue(icon, "icon");
            ViewUtilsKt.setImageTintRes(icon, R.color.white);
            ui.icon.setBackgroundResource(R.drawable.bg_primary_rounded_normal_regular);
            TextView title = ui.title;
            Intrinsics.checkNotNullExpressionValue(title, "title");
            ViewUtilsKt.setTextColorRes(title, R.color.black);
            ui.container.setBackgroundResource(R.drawable.bg_payment_way);
        }

    }
}
