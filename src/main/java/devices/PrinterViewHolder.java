/*
 * Shows one configured printer on a summary card. It sets the printer name and the resource-based
 * names of its driver and type. It then sets the type icon, tinted with the type's colour. A
 * marker appears only for the default printer.
 */
package devices;

import android.view.View;
import android.widget.ImageView;

import app.ui.adapters.ClickableViewHolder;
import app.ui.adapters.ItemClickListener;
import app.binding.SummaryCardBinding;
import app.common.android.ViewUtilsKt;

import com.fennerex.feature.printer.Printer;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;
public final class PrinterViewHolder extends ClickableViewHolder {
   private final SummaryCardBinding binding;

   public PrinterViewHolder(SummaryCardBinding ui, ItemClickListener itemClickListener) {
      super(ui.getRoot(), itemClickListener);
      Intrinsics.checkNotNullParameter(ui, "ui");
      MaterialCardView root = ui.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      this.binding = ui;
   }

   public final void bind(Printer printer) {
      Intrinsics.checkNotNullParameter(printer, "printer");
      // The name is plain text, while the driver and type labels are string resource ids.
      this.binding.secondLabel.setText((CharSequence)printer.getName());
      this.binding.firstLabel.setText(printer.getDriver().getNameRes());
      this.binding.thirdLabel.setText(printer.getType().getNameRes());
      ImageView typeIcon = this.binding.typeIcon;
      Intrinsics.checkNotNullExpressionValue(typeIcon, "typeIcon");
      // The icon background is tinted with the type's colour resource. The icon image itself is
      // set on the next line.
      ViewUtilsKt.setBackgroundTintRes(typeIcon, printer.getType().getColorRes());
      this.binding.typeIcon.setImageResource(printer.getType().getIconRes());
      View selectedIcon = this.binding.selectedIcon;
      Intrinsics.checkNotNullExpressionValue(selectedIcon, "selectedIcon");
      // 0 is View.VISIBLE and 8 is View.GONE. A non-default printer's marker takes no space in the
      // layout.
      selectedIcon.setVisibility(printer.getUseAsDefault() ? 0 : 8);
   }
}
