package app.offline.api;

import com.fennerex.application.domain.models.offlineservice.OfflineSelsaBex;

import io.reactivex.Completable;
import io.reactivex.Single;
public interface ServiceReceiptsApi {
    Single loadSelsaBex(String id);

    /**
     * Same parameters as loadServiceReceipts. Only the method name tells the two apart.
     */
    Single findSelsaBex(String id, String receiptId);

    Single loadServiceReceipts(String id, String receiptId);

    Completable saveSelsaBex(String id, String receiptId);

    Completable clearServiceReceipts();

    Completable storeSelsaBex(OfflineSelsaBex receipt);


}
