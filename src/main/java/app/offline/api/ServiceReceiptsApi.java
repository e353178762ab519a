/*
 * Declares storage of OfflineSelsaBex service receipts: list loads by id or by id and receipt id,
 * a single load, saving by ids, storing a whole record and clearing.
 */
package app.offline.api;

import java.util.List;

import com.fennerex.application.domain.models.offlineservice.OfflineSelsaBex;

import io.reactivex.Completable;
import io.reactivex.Single;
public interface ServiceReceiptsApi {
    Single<List<OfflineSelsaBex>> loadSelsaBex(String id);

    Single<List<OfflineSelsaBex>> findSelsaBex(String id, String receiptId);

    Single<OfflineSelsaBex> loadServiceReceipts(String id, String receiptId);

    Completable saveSelsaBex(String id, String receiptId);

    Completable clearServiceReceipts();

    Completable storeSelsaBex(OfflineSelsaBex receipt);


}
