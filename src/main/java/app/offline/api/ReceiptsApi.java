package app.offline.api;

import com.fennerex.application.domain.models.receipt.ReceiptStatus;
import com.fennerex.application.domain.models.receipt.offline.DomainReceipt;

import zn.a_2;
import zn.k_2;
import zn.u_2;

public interface ReceiptsApi {
    u_2 loadPendingReceipts();

    u_2 loadReceipt(String id);

    k_2 findReceipt(String id);

    k_2 findReceiptStatus(String id);

    a_2 storeReceipt(DomainReceipt domainReceipt);

    /**
     * Takes only an id, unlike storeReceipt, which takes the whole DomainReceipt. The two are not
     * interchangeable.
     */
    a_2 saveReceipt(String id);

    a_2 updateReceiptStatus(String id, ReceiptStatus receiptStatus);

    a_2 clearReceipts();

    /**
     * Keyed by shift id, not by receipt id like the other lookups here.
     */
    k_2 findReceiptForShift(String shiftId);
}
