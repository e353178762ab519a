/*
 * Declares per-id storage of preliminary receipts: load the list as a Single, store one receipt,
 * and delete one by receipt id as Completables.
 */
package app.offline.api;

import java.util.List;

import com.fennerex.application.domain.models.receipt.PreliminaryReceipt;

import io.reactivex.Completable;
import io.reactivex.Single;
public interface PreliminaryReceiptsApi {
    Single<List<PreliminaryReceipt>> loadPreliminaryReceipts(String id);

    Completable storePreliminaryReceipt(String id, PreliminaryReceipt preliminaryReceipt);

    Completable deletePreliminaryReceipt(String id, String receiptId);
}
