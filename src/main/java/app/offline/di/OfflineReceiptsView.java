package app.offline.di;

import app.view.PaymentFormatView;

import java.util.List;

public interface OfflineReceiptsView extends PaymentFormatView {
    /**
     * show is true when the loaded receipt list is empty.
     */
    void setEmptyState(boolean show);

    void showReceipts(List receipts);
}
