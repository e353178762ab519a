package app.offline.api;

import com.fennerex.application.domain.models.offlinereport.OfflineReportReceipt;

import zn.a_2;
import zn.u_2;

public interface OfflineReportApi {
    u_2 loadOfflineReport(String id);

    /**
     * Takes no separate id, unlike ReportingApi.saveOfflineReport with the same model.
     */
    a_2 saveOfflineReportReceipt(OfflineReportReceipt offlineReportReceipt);

    u_2 loadOfflineReportReceipts(String id, String receiptId);

}
