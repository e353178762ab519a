package app.ui.receipts2;

import android.widget.TextView;

import app.common.android.ViewUtilsKt;
import app.formatting.DateUtilsKt;
import app.receipt.calc.ReceiptCalculator;
import app.ui.adapters.ClickableViewHolder;
import app.ui.adapters.ItemClickListener;
import app.ui.binding.ItemReceiptBinding;

import com.fennerex.application.domain.models.receipt.Receipt;
import com.fennerex.application.domain.models.receipt.offline.OfflineReceipt;
import com.fennerex.application.domain.models.receipt.offline.OfflineReceiptState;
import com.fennerex.common.formatter.DateDisplayFormat;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row for one receipt made in offline mode: the receipt's type, fiscal number, total and date as
 * in ReceiptViewHolder, with a badge for its offline state (pending, error or sent) instead of the
 * fiscal status.
 */
public final class OfflineReceiptViewHolder extends ClickableViewHolder {
  private final ItemReceiptBinding binding;

  public OfflineReceiptViewHolder(ItemReceiptBinding binding, ItemClickListener clickListener) {
    super(binding.getRoot(), clickListener);
    this.binding = binding;
  }

  public final void bind(OfflineReceipt offlineReceipt) {
    Intrinsics.checkNotNullParameter(offlineReceipt, "offlineReceipt");
    Receipt receipt = offlineReceipt.getReceipt();
    this.binding.icon.setImageResource(receipt.getType().getIconRes());
    this.binding.type.setText(receipt.getType().getNameRes());
    ViewUtilsKt.setTextOrHide(this.binding.fiscalNumber, receipt.getFiscalCode());
    // Offline receipts are made while offline mode is on, so their total is counted the way
    // ReceiptViewHolder counts it in offline mode.
    this.binding.amount.showCoins(ReceiptCalculator.INSTANCE.calculateReceiptTotal(receipt, true), null, 2);
    ViewUtilsKt.setTextOrHide(this.binding.date, DateUtilsKt.formatDateWith$default(offlineReceipt.getDate(), DateDisplayFormat.DATETIME_NUMBER_UP_TO_SECONDS, (java.util.TimeZone) null, 2, (Object) null));
    OfflineReceiptState state = offlineReceipt.getState();
    TextView status = this.binding.status;
    // Tint and text both come from the state, so the badge colour always goes with its name.
    ViewUtilsKt.setBackgroundTintRes(status, state.getColorRes());
    status.setText(state.getNameRes());
    ViewUtilsKt.show(status);
  }
}
