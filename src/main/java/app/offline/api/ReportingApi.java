package app.offline.api;

import com.fennerex.application.domain.models.offlinereport.OfflineReportReceipt;
import com.fennerex.application.domain.models.receipt.Receipt;
import com.fennerex.application.domain.models.receipt.ReceiptStatus;
import com.fennerex.application.domain.models.shift.Shift;

import zn.a_2;

public interface ReportingApi {
    a_2 saveOfflineReport(OfflineReportReceipt offlineReportReceipt, String id);

    /**
     * Takes no id, so this call cannot be narrowed to a single register or shift.
     */
    a_2 clearOfflineReports();

    /**
     * Both report saves take an explicit ReceiptStatus along with the model and id.
     */
    a_2 saveShiftReport(Shift shift, String id, ReceiptStatus receiptStatus);

    a_2 saveReceiptReport(Receipt receipt, String id, ReceiptStatus receiptStatus);

}
