/*
 * Draws one payment way row: it always sets the title text and the icon from the way's resources,
 * then applies one of three looks. Blocked takes priority over selected, so a row passed both
 * flags is drawn as blocked. Each branch sets the same five properties, namely icon tint, icon
 * background, title color, container background and cover visibility. As a result, a recycled row
 * never keeps the look of the way it showed before.
 */
package app.torlanor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.adapters.ClickableViewHolder;
import app.ui.adapters.ItemClickListener;
import app.ui.binding.PaymentWayBinding;

import com.fennerex.application.domain.models.receipt.PaymentWay;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import app.common.android.ViewUtilsKt;
import ua.in.checkbox.R;

/**
 * ViewHolder for a payment way item in the payment selector.
 *
 * Handles:
 * - UI rendering for a specific payment way.
 * - Visual states such as disabled (blocked) and selected.
 * - Click event delegation to the bound item view using a callback.
 */
public final class PaymentWayViewHolder extends ClickableViewHolder {
   @NotNull private final PaymentWayBinding binding;

   public final void showPaymentWay(@NotNull final PaymentWay way, final boolean isBlocked, final boolean isSelected) {
      Intrinsics.checkNotNullParameter(way, "way");
      PaymentWayBinding ui = this.binding;
      ui.title.setText(way.getNameRes());
      ui.icon.setImageResource(way.getIconRes());
      // Blocked look: grey icon and title, plain backgrounds, and the cover view shown over the
      // row.
      if (isBlocked) {
         ImageView icon = ui.icon;
         // Each checkNotNullExpressionValue throws right here if the bound view is null, rather
         // than failing later on the call.
         Intrinsics.checkNotNullExpressionValue(icon, "icon");
         ViewUtilsKt.setImageTintRes(icon, R.color.grey);
         ui.icon.setBackgroundResource(R.drawable.bg_primary_rounded_normal_regular);
         TextView title = ui.title;
         Intrinsics.checkNotNullExpressionValue(title, "title");
         ViewUtilsKt.setTextColorRes(title, R.color.grey);
         ui.container.setBackgroundResource(R.drawable.bg_payment_way);
         View cover = ui.viewBlockedCover;
         Intrinsics.checkNotNullExpressionValue(cover, "viewBlockedCover");
         cover.setVisibility(View.VISIBLE);
      } else if (isSelected) {
         ImageView icon = ui.icon;
         Intrinsics.checkNotNullExpressionValue(icon, "icon");
         ViewUtilsKt.setImageTintRes(icon, R.color.white);
         ui.icon.setBackgroundResource(R.drawable.bg_selected_rounded_normal_regular);
         TextView title = ui.title;
         Intrinsics.checkNotNullExpressionValue(title, "title");
         ViewUtilsKt.setTextColorRes(title, R.color.light_txt_focus);
         ui.container.setBackgroundResource(R.drawable.bg_payment_way_selected);
         View cover = ui.viewBlockedCover;
         Intrinsics.checkNotNullExpressionValue(cover, "viewBlockedCover");
         cover.setVisibility(View.GONE);
      } else {
         ImageView icon = ui.icon;
         Intrinsics.checkNotNullExpressionValue(icon, "icon");
         ViewUtilsKt.setImageTintRes(icon, R.color.white);
         ui.icon.setBackgroundResource(R.drawable.bg_primary_rounded_normal_regular);
         TextView title = ui.title;
         Intrinsics.checkNotNullExpressionValue(title, "title");
         ViewUtilsKt.setTextColorRes(title, R.color.black);
         ui.container.setBackgroundResource(R.drawable.bg_payment_way);
         View cover = ui.viewBlockedCover;
         Intrinsics.checkNotNullExpressionValue(cover, "viewBlockedCover");
         cover.setVisibility(View.GONE);
      }

   }

   public PaymentWayViewHolder(@NonNull final PaymentWayBinding ui, @NonNull final ItemClickListener onItemClickListener) {
      // The root view and click listener go to ClickableViewHolder. The binding is kept so
      // showPaymentWay can reach the child views.
      super(ui.getRoot(), onItemClickListener);
      this.binding = ui;
   }
}
