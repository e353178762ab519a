/*
 * Declares storage of offline DomainReceipt records: pending and per-id loads, single lookups as
 * Maybe, store, save by id, status updates and clearing.
 */
package app.offline.api;

import java.util.List;

import com.fennerex.application.domain.models.receipt.ReceiptStatus;
import com.fennerex.application.domain.models.receipt.offline.DomainReceipt;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
public interface ReceiptsApi {
    Single<List<DomainReceipt>> loadPendingReceipts();

    Single<List<DomainReceipt>> loadReceipt(String id);

    Maybe<DomainReceipt> findReceipt(String id);

    /**
     * Returns a Maybe of a list, so a caller must handle completion with no list as well as an
     * emitted list.
     */
    Maybe<List<DomainReceipt>> findReceiptStatus(String id);

    Completable storeReceipt(DomainReceipt domainReceipt);

    Completable saveReceipt(String id);

    Completable updateReceiptStatus(String id, ReceiptStatus receiptStatus);

    Completable clearReceipts();

    Maybe<DomainReceipt> findReceiptForShift(String shiftId);
}
