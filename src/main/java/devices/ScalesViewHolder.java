/*
 * Shows one configured scale on a receipt card: its name, its type's readable name, and a marker
 * only when it is the default scale.
 */
package devices;

import android.view.View;

import app.ui.adapters.ClickableViewHolder;
import app.ui.adapters.ItemClickListener;
import app.binding.ReceiptCardBinding;

import com.fennerex.peripherals.domain.models.Scales;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;
public final class ScalesViewHolder extends ClickableViewHolder {
   private final ReceiptCardBinding binding;

   public ScalesViewHolder(ReceiptCardBinding ui, ItemClickListener itemClickListener) {
      super(ui.getRoot(), itemClickListener);
      Intrinsics.checkNotNullParameter(ui, "ui");
      MaterialCardView root = ui.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      this.binding = ui;
   }

   public final void bind(Scales scales) {
      Intrinsics.checkNotNullParameter(scales, "scales");
      this.binding.secondLabel.setText((CharSequence)scales.getName());
      // The type label uses a ready-made string from getReadableName, not a resource id.
      this.binding.firstLabel.setText((CharSequence)scales.getType().getReadableName());
      View selectedIcon = this.binding.selectedIcon;
      Intrinsics.checkNotNullExpressionValue(selectedIcon, "selectedIcon");
      // 0 is View.VISIBLE and 8 is View.GONE, so the marker shows only for the default scale.
      selectedIcon.setVisibility(scales.getUseAsDefault() ? 0 : 8);
   }
}
