package app.cashregister.data;

import app.domain.model.TransactionsEntity;
import zn.a_2;

/**
 * The SQL for both calls is in TransactionDaoImpl.
 */
public interface TransactionDao {
    a_2 insert(TransactionsEntity entity);

    a_2 deleteAll();
}
