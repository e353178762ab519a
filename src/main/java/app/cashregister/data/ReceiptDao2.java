/*
 * Declares the receipt calls in two styles: void writes by entity or id, and RxJava Single, Maybe
 * and Completable results for the lookups by shift, id, fiscal code or related receipt, and for
 * clearAll.
 */
package app.cashregister.data;

import app.domain.model.ReceiptEntity;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * The receipts table. The SQL for every call is in ReceiptDaoImpl.
 */
public interface ReceiptDao2 {
    void insert(ReceiptEntity receipt);

    void update(ReceiptEntity receipt);

    void deleteById(String id);

    Single<List<ReceiptEntity>> findAllByShiftId(String shiftId);

    Single<List<ReceiptEntity>> getAll();

    Maybe<ReceiptEntity> findById(String id);

    Maybe<ReceiptEntity> findByFiscalCode(String fiscalCode);

    Maybe<List<ReceiptEntity>> findByRelatedReceiptId(String relatedReceiptId);

    Completable clearAll();
}
