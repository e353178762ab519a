package app.cashregister.data;

import app.domain.model.TaxEntity;

import java.util.List;

import io.reactivex.Single;

/**
 * The taxes table. The SQL for both calls is in TaxDaoImpl.
 */
public interface TaxDao {
    Single<List<TaxEntity>> findAll();

    void insertAll(List<TaxEntity> taxes);
}
