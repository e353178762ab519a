/*
 * Declares storage of offline report receipts: a list per id, one receipt by id and receipt id,
 * and saving a single receipt as a Completable.
 */
package app.offline.api;

import java.util.List;

import com.fennerex.application.domain.models.offlinereport.OfflineReportReceipt;

import io.reactivex.Completable;
import io.reactivex.Single;
public interface OfflineReportApi {
    Single<List<OfflineReportReceipt>> loadOfflineReport(String id);

    Completable saveOfflineReportReceipt(OfflineReportReceipt offlineReportReceipt);

    Single<OfflineReportReceipt> loadOfflineReportReceipts(String id, String receiptId);

}
