package app.cashregister.data;

import app.domain.model.PreliminaryReceiptEntity;

import java.util.List;

import io.reactivex.Single;

/**
 * The preliminary_receipt table, keyed by id and userId. The SQL is in PreliminaryReceiptDaoImpl.
 */
public interface PreliminaryReceiptDao {
    void insert(PreliminaryReceiptEntity receipt);

    Single<List<PreliminaryReceiptEntity>> getAllByUserId(String userId);

    void deleteByIdAndUserId(String id, String userId);
}
