package app.cashregister.data;

import com.fennerex.application.data.database.rro.entity.ShiftReceiptsEntity;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The shift_receipts table, the receipts of the current shift. The SQL is in ReceiptDaoImpl2.
 */
public interface ReceiptRepository {
    Completable insertReceipt(ShiftReceiptsEntity receipt);

    /**
     * Removes the stored receipts of every user.
     */
    Completable deleteAllReceipts();

    /**
     * The user's receipt with this fiscal code; fails when there is none.
     */
    Single<ShiftReceiptsEntity> findReceiptByFn(String userId, String fiscalCode);

    Single<List<ShiftReceiptsEntity>> findReceiptsListByFn(String userId);
}
