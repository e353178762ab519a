/*
 * Declares shift storage: insert a shift, load one user's shifts as a Single, delete all, or
 * delete by user and id.
 */
package app.cashregister.data;

import app.domain.model.OfflineShiftEntity;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface ServiceDao {
    void insert(OfflineShiftEntity shift);

    Single<List<OfflineShiftEntity>> observeByUser(String userId);

    Completable deleteAll();

    void deleteByUserAndCode(String userId, String id);
}
