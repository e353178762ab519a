/*
 * Writes TransactionsEntity rows to the transactions table and deletes all of them through a Room
 * database. The constructor builds two objects. One is an insertion adapter that binds eight
 * entity fields to the positional parameters of an INSERT OR REPLACE. The other is a reusable
 * DELETE statement. insert and deleteAll wrap their work in Completable.fromCallable, so nothing
 * touches the database until subscription, and each runs inside a database transaction. Status is
 * stored as text through statusToString, and dates are stored as longs through JsonConverters.
 */
package app.cashregister.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.data.converter.JsonConverters;
import app.domain.model.TransactionsEntity;
import androidx.room.EntityInsertionAdapter;
import com.fennerex.application.domain.models.receipt.ReceiptStatus;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TransactionDaoImpl implements TransactionDao {
    private final RoomDatabase roomDatabase;
    /**
     * Raw adapter whose Object bind casts and delegates to the typed bind below.
     */
    private final EntityInsertionAdapter insertionAdapter;
    private final SharedSQLiteStatement deleteStatement;
    /**
     * Used inside bind to turn createdAt and updatedAt into long timestamps.
     */
    private final JsonConverters converter = new JsonConverters();

    /**
     * Returns the shared immutable empty list, so adding to it throws
     * UnsupportedOperationException.
     */
    public static List emptyTransactions() {
        return Collections.emptyList();
    }

    public TransactionDaoImpl(RoomDatabase __db) {
        roomDatabase = __db;
        insertionAdapter = new EntityInsertionAdapter(__db) {
            @Override
            protected void bind(SupportSQLiteStatement stmt, Object value) {
                // A value that is not a TransactionsEntity throws ClassCastException here.
                bind(stmt, (TransactionsEntity) value);
            }

            // Parameter indexes 1 to 8 must follow the column order in createQuery. Every nullable
            // field binds SQL NULL when absent.
            protected void bind(SupportSQLiteStatement stmt, TransactionsEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }

                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }

                if (value.getType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getType());
                }

                // Status has no null branch: a null status makes the switch in statusToString
                // throw NullPointerException, and the row is not written.
                stmt.bindString(4, statusToString(value.getStatus()));
                if (value.getData() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getData());
                }

                if (value.getFiscalDate() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getFiscalDate());
                }

                // A null result from dateToTimestamp binds NULL; otherwise the Long is unboxed
                // into bindLong.
                Long __tmp = converter.dateToTimestamp(value.getCreatedAt());
                if (__tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, __tmp);
                }

                Long __tmp_1 = converter.dateToTimestamp(value.getUpdatedAt());
                if (__tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, __tmp_1);
                }
            }

            @Override
            protected String createQuery() {
                // With OR REPLACE, an existing row that conflicts on a unique constraint is
                // deleted and the new row is inserted, instead of the statement failing.
                return "INSERT OR REPLACE INTO `transactions` (`id`,`user_id`,`type`,`status`,`data`,`fiscal_date`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };
        // A SharedSQLiteStatement is compiled once and then handed out through acquire and
        // release, so repeated deleteAll calls reuse it.
        deleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM transactions";
            }
        };
    }

    @Override
    public Completable insert(final TransactionsEntity entity) {
        // fromCallable defers the work until subscription and runs it again on each subscription.
        // An exception thrown by call reaches the subscriber as onError.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // endTransaction() is in finally, so it follows beginTransaction() even when the insert throws. setTransactionSuccessful() is reached
                // only when the insert succeeds.
                roomDatabase.beginTransaction();
                try {
                    insertionAdapter.insert(entity);
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }

                // A Void callable must return null; returning normally completes the Completable.
                return null;
            }
        });
    }

    @Override
    public Completable deleteAll() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The statement is acquired outside the transaction, and the outer finally
                // releases it even if beginTransaction or the delete throws.
                SupportSQLiteStatement stmt = deleteStatement.acquire();
                try {
                    roomDatabase.beginTransaction();
                    try {
                        stmt.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    deleteStatement.release(stmt);
                }

                return null;
            }
        });
    }

    /**
     * Maps each listed constant to its exact name, which becomes the text in column 4. For
     * example, Done is stored as "Done" and OfflineCreated as "OfflineCreated".
     */
    private String statusToString(ReceiptStatus status) {
        switch (status) {
            case Created:
                return "Created";
            case Error:
                return "Error";
            case Done:
                return "Done";
            case Unknown:
                return "Unknown";
            case OfflineCreated:
                return "OfflineCreated";
            default:
                // Reached by any constant not listed above, so nothing unmapped is ever written.
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + status);
        }
    }

    // The converter is created here rather than supplied to the builder, so none is required.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
