package app.offline.api;

import com.fennerex.application.domain.models.offlineservice.OfflineSelsaBex;

import zn.a_2;
import zn.u_2;

public interface ServiceReceiptsApi {
    u_2 loadSelsaBex(String id);

    /**
     * Same parameters as loadServiceReceipts. Only the method name tells the two apart.
     */
    u_2 findSelsaBex(String id, String receiptId);

    u_2 loadServiceReceipts(String id, String receiptId);

    a_2 saveSelsaBex(String id, String receiptId);

    a_2 clearServiceReceipts();

    a_2 storeSelsaBex(OfflineSelsaBex receipt);


}
