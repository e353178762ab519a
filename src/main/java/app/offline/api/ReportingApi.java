/*
 * Declares report writing: offline report receipts, shift reports and receipt reports are each
 * saved under an id as Completables, and offline reports can be cleared.
 */
package app.offline.api;

import com.fennerex.application.domain.models.offlinereport.OfflineReportReceipt;
import com.fennerex.application.domain.models.receipt.Receipt;
import com.fennerex.application.domain.models.receipt.ReceiptStatus;
import com.fennerex.application.domain.models.shift.Shift;

import io.reactivex.Completable;
public interface ReportingApi {
    Completable saveOfflineReport(OfflineReportReceipt offlineReportReceipt, String id);

    Completable clearOfflineReports();

    /**
     * Shift and receipt reports also take a ReceiptStatus alongside the id.
     */
    Completable saveShiftReport(Shift shift, String id, ReceiptStatus receiptStatus);

    Completable saveReceiptReport(Receipt receipt, String id, ReceiptStatus receiptStatus);

}
