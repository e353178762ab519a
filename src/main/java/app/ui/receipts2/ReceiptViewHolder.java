package app.ui.receipts2;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.android.ViewUtilsKt;
import app.formatting.DateUtilsKt;
import app.receipt.calc.ReceiptCalculator;
import app.ui.adapters.ClickableViewHolder;
import app.ui.adapters.ItemClickListener;
import app.ui.binding.ItemReceiptBinding;

import com.fennerex.application.domain.managers.ConfigurationDataManager;
import com.fennerex.application.domain.models.receipt.Receipt;
import com.fennerex.application.domain.models.receipt.ReceiptStatus;
import com.fennerex.application.ui.widgets.AmountTextView;
import com.fennerex.common.formatter.DateDisplayFormat;

import kotlin.jvm.internal.Intrinsics;
/**
 * Shows one Receipt in the receipt list: type icon and name, fiscal code, total, fiscal date and
 * status. The total comes from ReceiptCalculator and depends on the offline-mode flag read from
 * the shared ConfigurationDataManager.
 */
public final class ReceiptViewHolder extends ClickableViewHolder {
  private final ItemReceiptBinding binding;
  private final ConfigurationDataManager configurations;

  public ReceiptViewHolder(ItemReceiptBinding binding, ConfigurationDataManager configurationDataManager, ItemClickListener clickListener) {
    super(binding.getRoot(), clickListener);
    LinearLayout root = binding.getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
    this.binding = binding;
    this.configurations = configurationDataManager;
  }

  public final void bind(Receipt receipt) {
    Intrinsics.checkNotNullParameter(receipt, "receipt");
    // Both come from resource ids carried by the receipt's type.
    this.binding.icon.setImageResource(receipt.getType().getIconRes());
    this.binding.type.setText(receipt.getType().getNameRes());
    TextView fiscalNumber = this.binding.fiscalNumber;
    Intrinsics.checkNotNullExpressionValue(fiscalNumber, "fiscalNumber");
    // A null fiscal code goes to setTextOrHide like any other value, and that helper decides
    // whether the view shows.
    ViewUtilsKt.setTextOrHide(fiscalNumber, receipt.getFiscalCode());
    AmountTextView amount = this.binding.amount;
    Intrinsics.checkNotNullExpressionValue(amount, "amount");
    // The total depends on isOfflineMode, which is read on every bind, so a changed setting
    // shows on the next bind.
    amount.showCoins(ReceiptCalculator.INSTANCE.calculateReceiptTotal(receipt, this.configurations.isOfflineMode()), null, 2);
    TextView date = this.binding.date;
    Intrinsics.checkNotNullExpressionValue(date, "date");
    // The date is formatted as DATETIME_NUMBER_UP_TO_SECONDS and handed to setTextOrHide.
    ViewUtilsKt.setTextOrHide(date, DateUtilsKt.formatDateWith$default(receipt.getFiscalDate(), DateDisplayFormat.DATETIME_NUMBER_UP_TO_SECONDS, (java.util.TimeZone)null, 2, (Object)null));
    // Holders are recycled, so the non-Done branch must call show to undo a hide left by an
    // earlier Done receipt, and set tint and text each time.
    if (receipt.getStatus() == ReceiptStatus.Done) {
      TextView status = this.binding.status;
      Intrinsics.checkNotNullExpressionValue(status, "status");
      ViewUtilsKt.hide(status);
    } else {
      TextView status = this.binding.status;
      Intrinsics.checkNotNullExpressionValue(status, "status");
      ViewUtilsKt.setBackgroundTintRes(status, receipt.getStatus().getColorRes());
      this.binding.status.setText(receipt.getStatus().getNameRes());
      status = this.binding.status;
      Intrinsics.checkNotNullExpressionValue(status, "status");
      ViewUtilsKt.show(status);
    }
  }
}
