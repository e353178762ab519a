package app.cashregister.data;

import app.domain.model.ReportEntity;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The report table, read and written per user. The SQL for every call is in ReportDaoImpl.
 */
public interface ReportDao {
    void insert(ReportEntity report);

    Single<List<ReportEntity>> getAllByUserId(String userId);

    Single<ReportEntity> getByUserAndId(String userId, String id);

    Completable deleteByUserAndId(String userId, String id);
}
