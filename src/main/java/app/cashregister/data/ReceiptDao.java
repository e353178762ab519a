package app.cashregister.data;

import app.domain.model.OfflineProductEntity;

import java.util.List;

import io.reactivex.Maybe;
import io.reactivex.Single;

public interface ReceiptDao {

    /**
     * Every filter takes the user id first. The limit and offset always come last, in that
     * order.
     */
    Single<List<OfflineProductEntity>> observeByFilterA(
            String isDeleted, boolean isSold, int limit, int offset);

    Single<List<OfflineProductEntity>> observeByFilterB(
            String isDeleted, String shiftId, int limit, int offset);

    Single<List<OfflineProductEntity>> observeByFilterC(
            String isDeleted, boolean isSold, int limit, int offset);

    Single<List<OfflineProductEntity>> observeByFilterD(
            String isDeleted, int limit, int offset);

    Maybe<OfflineProductEntity> findByPair(String id, String userId);

    /**
     * Looks the user's product up by barcode (first argument) and user id.
     */
    Maybe<OfflineProductEntity> deleteByPair(String id, String userId);

    void insertReceipt(OfflineProductEntity product);

    void updateReceipt(OfflineProductEntity product);
}
