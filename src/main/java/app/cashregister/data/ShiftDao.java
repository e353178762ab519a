package app.cashregister.data;

import app.domain.model.ShiftEntity;

import io.reactivex.Maybe;

/**
 * The shift table. The SQL for every call is in ShiftDaoImpl.
 */
public interface ShiftDao {
    void insert(ShiftEntity shift);

    void deleteAll();

    Maybe<ShiftEntity> findByUser(String userId);
}
