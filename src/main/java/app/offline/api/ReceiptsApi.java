package app.offline.api;

import com.fennerex.application.domain.models.receipt.ReceiptStatus;
import com.fennerex.application.domain.models.receipt.offline.DomainReceipt;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
public interface ReceiptsApi {
    Single loadPendingReceipts();

    Single loadReceipt(String id);

    Maybe findReceipt(String id);

    Maybe findReceiptStatus(String id);

    Completable storeReceipt(DomainReceipt domainReceipt);

    /**
     * Takes only an id, unlike storeReceipt, which takes the whole DomainReceipt. The two are not
     * interchangeable.
     */
    Completable saveReceipt(String id);

    Completable updateReceiptStatus(String id, ReceiptStatus receiptStatus);

    Completable clearReceipts();

    /**
     * Keyed by shift id, not by receipt id like the other lookups here.
     */
    Maybe findReceiptForShift(String shiftId);
}
