/*
 * View contract that adds an empty-state toggle and a CommonReport list display to
 * PaymentFormatView.
 */
package app.offline.di;

import app.view.PaymentFormatView;

import com.fennerex.application.domain.models.reports.CommonReport;

import java.util.List;

public interface OfflineReceiptsView extends PaymentFormatView {
    void setEmptyState(boolean show);

    void showReceipts(List<CommonReport> receipts);
}
