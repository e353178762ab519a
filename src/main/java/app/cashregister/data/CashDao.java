package app.cashregister.data;

import app.domain.model.SelsaBexEntity;

import java.util.List;

import io.reactivex.Single;

/**
 * The service_receipt table (cash put in or taken out while offline). The SQL is in
 * ServiceReceiptDaoImpl.
 */
public interface CashDao {
    void insert(SelsaBexEntity receipt);

    Single<List<SelsaBexEntity>> getAllByUserId(String userId);

    Single<SelsaBexEntity> getByKeys(String receiptId, String userId);

    /**
     * The receipts of one shift, newest fiscal date first.
     */
    Single<List<SelsaBexEntity>> getLatest(String userId, String shiftId);

    /**
     * The argument order is the user first, then the receipt id.
     */
    void deleteByKeys(String userId, String receiptId);

    void deleteAll();
}
