package app.cashregister.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.data.converter.JsonConverters;
import app.domain.model.TransactionsEntity;
import b2.h_2;
import com.fennerex.application.domain.models.receipt.ReceiptStatus;
import f2.k_2;
import zn.a_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TransactionDaoImpl implements TransactionDao {
    private final RoomDatabase roomDatabase;
    private final h_2 insertionAdapter;
    private final SharedSQLiteStatement deleteStatement;
    private final JsonConverters converter = new JsonConverters();

    /**
     * Collections.emptyList is immutable, so callers must not add to it.
     */
    public static List emptyTransactions() {
        return Collections.emptyList();
    }

    public TransactionDaoImpl(RoomDatabase __db) {
        roomDatabase = __db;
        // Binds fields by 1-based index in the column order of the INSERT below. Null fields bind
        // SQL NULL.
        insertionAdapter = new h_2(__db) {
            @Override
            protected void i(k_2 stmt, Object value) {
                bind(stmt, (TransactionsEntity) value);
            }

            protected void bind(k_2 stmt, TransactionsEntity value) {
                if (value.getId() == null) {
                    stmt.g0(1);
                } else {
                    stmt.v(1, value.getId());
                }

                if (value.getUserId() == null) {
                    stmt.g0(2);
                } else {
                    stmt.v(2, value.getUserId());
                }

                if (value.getType() == null) {
                    stmt.g0(3);
                } else {
                    stmt.v(3, value.getType());
                }

                // Status has no null check, and switching on a null enum throws
                // NullPointerException.
                stmt.v(4, statusToString(value.getStatus()));
                if (value.getData() == null) {
                    stmt.g0(5);
                } else {
                    stmt.v(5, value.getData());
                }

                if (value.getFiscalDate() == null) {
                    stmt.g0(6);
                } else {
                    stmt.v(6, value.getFiscalDate());
                }

                // Dates are stored as the Long returned by dateToTimestamp. A null result binds
                // NULL.
                Long __tmp = converter.dateToTimestamp(value.getCreatedAt());
                if (__tmp == null) {
                    stmt.g0(7);
                } else {
                    stmt.P(7, __tmp);
                }

                Long __tmp_1 = converter.dateToTimestamp(value.getUpdatedAt());
                if (__tmp_1 == null) {
                    stmt.g0(8);
                } else {
                    stmt.P(8, __tmp_1);
                }
            }

            @Override
            protected String e() {
                // OR REPLACE makes inserting an existing id overwrite that row instead of failing.
                return "INSERT OR REPLACE INTO `transactions` (`id`,`user_id`,`type`,`status`,`data`,`fiscal_date`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };
        deleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String e() {
                return "DELETE FROM transactions";
            }
        };
    }

    @Override
    public a_2 insert(final TransactionsEntity entity) {
        return a_2.s(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // i() is in finally, so it follows e() even when the insert throws. B() is reached
                // only when the insert succeeds.
                roomDatabase.e();
                try {
                    insertionAdapter.k(entity);
                    roomDatabase.B();
                } finally {
                    roomDatabase.i();
                }

                return null;
            }
        });
    }

    @Override
    public a_2 deleteAll() {
        return a_2.s(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The statement is handed back in the outer finally, even if the delete throws.
                k_2 stmt = deleteStatement.b();
                try {
                    roomDatabase.e();
                    try {
                        // There is no WHERE clause, so every row is removed.
                        stmt.y();
                        roomDatabase.B();
                    } finally {
                        roomDatabase.i();
                    }
                } finally {
                    deleteStatement.h(stmt);
                }

                return null;
            }
        });
    }

    /**
     * The strings match the constant names. A ReceiptStatus constant without a case here throws
     * IllegalArgumentException.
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
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + status);
        }
    }
}
