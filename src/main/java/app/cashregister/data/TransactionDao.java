/*
 * Declares Completable insert and deleteAll operations for transaction entities.
 */
package app.cashregister.data;

import app.domain.model.TransactionsEntity;
import io.reactivex.Completable;
public interface TransactionDao {
    Completable insert(TransactionsEntity entity);

    Completable deleteAll();
}
