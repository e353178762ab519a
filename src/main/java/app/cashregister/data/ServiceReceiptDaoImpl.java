/*
 * Maps SelsaBexEntity objects to and from rows of service_receipt. Writes run synchronously on the
 * calling thread, each inside its own transaction. Reads return a Single whose query runs only
 * when it is subscribed. Both list queries go through createListSingle, and they and getByKeys
 * build entities through readReceipt, so a column change touches the insert SQL, bind and
 * readReceipt together. The two deletes share execute, which commits the delete and returns the
 * pooled statement.
 */
package app.cashregister.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.converter.JsonConverters;
import app.domain.model.SelsaBexEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the service_receipt table: cash put in or taken out while offline. The payment is
 * stored as JSON, the fiscal date as epoch milliseconds.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ServiceReceiptDaoImpl implements CashDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<SelsaBexEntity> __insertionAdapterOfSelsaBexEntity;

    // A compiled delete that is reused across calls; each call acquires it, binds it and hands it
    // to execute, which releases it.
    private final SharedSQLiteStatement __preparedStmtOfDeleteByKeys;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // One converter instance serves both the insert binding and readReceipt, so a change to its
    // formats affects what is written and what is read.
    private final JsonConverters converters = new JsonConverters();

    public ServiceReceiptDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSelsaBexEntity = new EntityInsertionAdapter<SelsaBexEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR REPLACE makes a row with a conflicting key overwrite the stored one instead
                // of failing; placeholders 1 to 6 follow this column order, which bind must match.
                return "INSERT OR REPLACE INTO `service_receipt` (`receipt_id`,`fiscal_id`,`user_id`,`shift_id`,`receipt_payment`,`fiscal_date`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, final SelsaBexEntity entity) {
                bindString(statement, 1, entity.getReceiptId());
                bindString(statement, 2, entity.getFiscalId());
                bindString(statement, 3, entity.getUserId());
                bindString(statement, 4, entity.getShiftId());
                bindString(statement, 5, converters.receiptPaymentToJson(entity.getReceiptPayment()));
                // A null date is bound as SQL NULL in column 6, and readReceipt passes that NULL
                // back to timestampToDate as null.
                final Long _tmp = converters.dateToTimestamp(entity.getFiscalDate());
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp);
                }
            }
        };
        this.__preparedStmtOfDeleteByKeys = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Placeholder 1 is user_id and 2 is receipt_id, the order deleteByKeys binds in.
                return "DELETE FROM service_receipt WHERE user_id = ? AND receipt_id = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM service_receipt";
            }
        };
    }

    @Override
    public void insert(final SelsaBexEntity receipt) {
        // Room throws here on the main thread. If the insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the insert back.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSelsaBexEntity.insert(receipt);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Single<List<SelsaBexEntity>> getAllByUserId(final String userId) {
        // The pooled query is released by the finalize in createListSingle. Ascending order puts
        // rows with a NULL fiscal_date first in SQLite.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM service_receipt WHERE user_id = ? ORDER BY fiscal_date", 1);
        bindString(_statement, 1, userId);
        return createListSingle(_statement);
    }

    // Emits the one receipt, or fails with EmptyResultSetException when there is no such row.
    @Override
    public Single<SelsaBexEntity> getByKeys(final String receiptId, final String userId) {
        // Binding follows this SQL, receipt first and user second, which is the reverse of the
        // parameter order of deleteByKeys.
        final String _sql = "SELECT * FROM service_receipt WHERE receipt_id = ? AND user_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        bindString(_statement, 1, receiptId);
        bindString(_statement, 2, userId);
        return RxRoom.createSingle(new Callable<SelsaBexEntity>() {
            @Override
            public SelsaBexEntity call() throws Exception {
                // The query runs again on each subscription rather than when getByKeys returns.
                // False keeps the cursor uncopied, and null passes no cancellation signal.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Only the first row is read; any further rows for the same pair are ignored.
                    if (_cursor.moveToFirst()) {
                        return readReceipt(_cursor);
                    }
                    throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                } finally {
                    _cursor.close();
                }
            }

            // Each subscription reuses the same bound query, so it goes back to the pool only when
            // this callable is garbage collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<List<SelsaBexEntity>> getLatest(final String userId, final String shiftId) {
        // With descending order the newest fiscal date comes first and NULL dates come last.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM service_receipt WHERE user_id = ? AND shift_id = ? ORDER BY fiscal_date DESC", 2);
        bindString(_statement, 1, userId);
        bindString(_statement, 2, shiftId);
        return createListSingle(_statement);
    }

    @Override
    public void deleteByKeys(final String userId, final String receiptId) {
        __db.assertNotMainThread();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKeys.acquire();
        bindString(_stmt, 1, userId);
        bindString(_stmt, 2, receiptId);
        execute(__preparedStmtOfDeleteByKeys, _stmt);
    }

    // Removes the service receipts of every user.
    @Override
    public void deleteAll() {
        __db.assertNotMainThread();
        // There is nothing to bind, so the statement goes straight from acquire to execute.
        execute(__preparedStmtOfDeleteAll, __preparedStmtOfDeleteAll.acquire());
    }

    // The outer finally returns the statement to its pool even when beginTransaction or the delete
    // throws. The count of deleted rows is discarded.
    private void execute(final SharedSQLiteStatement shared, final SupportSQLiteStatement _stmt) {
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            shared.release(_stmt);
        }
    }

    private Single<List<SelsaBexEntity>> createListSingle(final RoomSQLiteQuery _statement) {
        return RxRoom.createSingle(new Callable<List<SelsaBexEntity>>() {
            @Override
            public List<SelsaBexEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // getCount sizes the list up front, so 3 matching rows give capacity 3. No
                    // rows give an empty list, not an error.
                    final List<SelsaBexEntity> _result = new ArrayList<SelsaBexEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(readReceipt(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Column indices are looked up by name on each call, so any column order from SELECT * works;
    // a missing column throws.
    private SelsaBexEntity readReceipt(final Cursor _cursor) {
        final int _cursorIndexOfFiscalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscal_date");
        return new SelsaBexEntity(
                getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_id")),
                getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "fiscal_id")),
                getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "user_id")),
                getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "shift_id")),
                converters.receiptPaymentFromJson(getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_payment"))),
                converters.timestampToDate(_cursor.isNull(_cursorIndexOfFiscalDate) ? null : _cursor.getLong(_cursorIndexOfFiscalDate)));
    }

    private static String getString(final Cursor cursor, final int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    // The parameter type is SupportSQLiteProgram so both the insert statement and a pooled
    // RoomSQLiteQuery can use this helper.
    private static void bindString(final SupportSQLiteProgram statement, final int index, final String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    // This DAO needs no extra type converter classes.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
