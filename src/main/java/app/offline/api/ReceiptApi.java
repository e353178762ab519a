/*
 * Declares receipt storage: receipts by shift id, one entry by id and receipt id, saving one under
 * an id, and clearing all entries.
 */
package app.offline.api;

import java.util.List;

import com.fennerex.application.domain.models.receipt.Receipt;

import io.reactivex.Completable;
import io.reactivex.Single;
public interface ReceiptApi {
    Single<List<Receipt>> loadReceiptsByShift(String shiftId);

    Single<Receipt> loadReceiptEntry(String id, String receiptId);

    Completable saveReceipt(Receipt receipt, String id);

    Completable clearReceiptEntries();
}
