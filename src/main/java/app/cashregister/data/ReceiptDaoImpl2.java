/*
 * Implements ReceiptRepository on Room for the shift_receipts table, turning ShiftReceiptsEntity
 * objects into rows and back. Writes are Completables and reads are RxRoom Singles, so nothing
 * touches the database until something subscribes, and the work then runs on the subscribing
 * thread. The adapter's bind and readReceipt are two halves of one mapping: enums stored by name,
 * goods, payments and discounts as JSON through JsonConverters, the fiscal date as a Long, and the
 * rounding flag as a nullable 0/1 integer. Adding or renaming a column means changing createQuery,
 * bind and readReceipt together.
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

import com.fennerex.application.data.database.rro.entity.ShiftReceiptsEntity;
import com.fennerex.application.domain.models.receipt.ReceiptStatus;
import com.fennerex.application.domain.models.receipt.ReceiptType;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the shift_receipts table. Type and status are stored under their constant names,
 * goods, payments and discounts as JSON, the fiscal date as epoch milliseconds.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReceiptDaoImpl2 implements ReceiptRepository {
    private final RoomDatabase __db;

    // Compiled once; it binds the sixteen fields of a ShiftReceiptsEntity in the order of the
    // column list in createQuery.
    private final EntityInsertionAdapter<ShiftReceiptsEntity> __insertionAdapterOfShiftReceiptsEntity;

    // The shared statement behind deleteAllReceipts; it takes no arguments.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllReceipts;

    private final JsonConverters converters = new JsonConverters();

    public ReceiptDaoImpl2(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfShiftReceiptsEntity = new EntityInsertionAdapter<ShiftReceiptsEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // With INSERT OR REPLACE, a row that collides with a stored one on a key replaces
                // the old row instead of failing.
                return "INSERT OR REPLACE INTO `shift_receipts` (`id`,`user_id`,`type`,`serial`,`status`,`goods`,`payments`,`total_sum`,`total_payment`,`total_rest`,`fiscal_code`,`fiscal_date`,`discounts`,`control_number`,`isRounding`,`relatedReceiptId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, final ShiftReceiptsEntity entity) {
                bindString(statement, 1, entity.getId());
                bindString(statement, 2, entity.getUserId());
                // The type is stored as its constant name and read back with valueOf. Renaming a
                // ReceiptType constant therefore makes existing rows fail to load with
                // IllegalArgumentException.
                bindString(statement, 3, entity.getType() == null ? null : entity.getType().name());
                // Serial and the three totals are primitive longs, so they are always bound and
                // are never NULL.
                statement.bindLong(4, entity.getSerial());
                // Status follows the same name-and-valueOf rule, using ReceiptStatus.
                bindString(statement, 5, entity.getStatus() == null ? null : entity.getStatus().name());
                // The converters turn goods and payments into JSON text; a null result is stored
                // as NULL.
                bindString(statement, 6, converters.receiptItemsToJson(entity.getGoods()));
                bindString(statement, 7, converters.receiptPaymentsToJson(entity.getPayments()));
                statement.bindLong(8, entity.getTotalSum());
                statement.bindLong(9, entity.getTotalPayment());
                statement.bindLong(10, entity.getTotalRest());
                bindString(statement, 11, entity.getFiscalCode());
                // The converter turns the fiscal date into a Long, and the column gets NULL when
                // it returns null.
                bindLong(statement, 12, converters.dateToTimestamp(entity.getFiscalDate()));
                bindString(statement, 13, converters.discountsToJson(entity.getDiscounts()));
                bindString(statement, 14, entity.getControlNumber());
                // The rounding flag has three states: null binds NULL, true binds 1L and false
                // binds 0L. The cast to long makes the conditional a Long, which lets null
                // through.
                final Boolean rounding = entity.isRounding();
                bindLong(statement, 15, rounding == null ? null : (long) (rounding ? 1 : 0));
                bindString(statement, 16, entity.getRelatedReceiptId());
            }
        };
        this.__preparedStmtOfDeleteAllReceipts = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // There is no WHERE clause, so this removes every row for all users.
                return "DELETE FROM shift_receipts";
            }
        };
    }

    // Writes the receipt when subscribed, replacing a stored one with the same id.
    @Override
    public Completable insertReceipt(final ShiftReceiptsEntity receipt) {
        // fromCallable holds the write back until someone subscribes. Each subscription repeats
        // the write on the subscribing thread.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfShiftReceiptsEntity.insert(receipt);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable deleteAllReceipts() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The statement is acquired inside the callable, so each subscription takes it
                // from the pool and returns it on its own.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllReceipts.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return null;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteAllReceipts.release(_stmt);
                }
            }
        });
    }

    @Override
    public Single<ShiftReceiptsEntity> findReceiptByFn(final String userId, final String fiscalCode) {
        final String _sql = "SELECT * FROM shift_receipts WHERE user_id = ? AND fiscal_code = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        bindString(_statement, 1, userId);
        bindString(_statement, 2, fiscalCode);
        // Only the first matching row is read. When there is none, the EmptyResultSetException
        // thrown below ends the Single with an error.
        return RxRoom.createSingle(new Callable<ShiftReceiptsEntity>() {
            @Override
            public ShiftReceiptsEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        return readReceipt(_cursor);
                    }
                    throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                } finally {
                    _cursor.close();
                }
            }

            // The bound query is kept so the Single can be subscribed again. It is released only
            // when the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // The user's receipts by serial, or an empty list.
    @Override
    public Single<List<ShiftReceiptsEntity>> findReceiptsListByFn(final String userId) {
        // Rows come back in ascending serial order, lowest serial first.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM shift_receipts WHERE user_id = ? ORDER BY serial", 1);
        bindString(_statement, 1, userId);
        return RxRoom.createSingle(new Callable<List<ShiftReceiptsEntity>>() {
            @Override
            public List<ShiftReceiptsEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // With no rows, the presized list stays empty and is returned as it is.
                    final List<ShiftReceiptsEntity> _result = new ArrayList<ShiftReceiptsEntity>(_cursor.getCount());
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

    // Rebuilds an entity from the cursor's current row, reversing bind, so the caller must already
    // have moved the cursor onto a row. Column indices are looked up by name on every row, so the
    // column order of SELECT * does not matter.
    private ShiftReceiptsEntity readReceipt(final Cursor _cursor) {
        final String _tmpType = getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "type"));
        final String _tmpStatus = getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "status"));
        // The rounding flag comes back in three states: NULL gives null, 0 gives false, and any
        // other value, such as 1, gives true.
        final Long _tmpRounding = getLong(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "isRounding"));
        return new ShiftReceiptsEntity(
                getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
                getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "user_id")),
                _tmpType == null ? null : ReceiptType.valueOf(_tmpType),
                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "serial")),
                _tmpStatus == null ? null : ReceiptStatus.valueOf(_tmpStatus),
                converters.receiptItemsFromJson(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "goods"))),
                converters.receiptPaymentsFromJson(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "payments"))),
                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "total_sum")),
                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "total_payment")),
                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "total_rest")),
                getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "fiscal_code")),
                converters.timestampToDate(getLong(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "fiscal_date"))),
                converters.discountsFromJson(getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "discounts"))),
                getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "control_number")),
                _tmpRounding == null ? null : _tmpRounding != 0,
                getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "relatedReceiptId")));
    }

    // Turns a NULL column into Java null instead of a default value.
    private static String getString(final Cursor cursor, final int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    // Testing isNull first tells a NULL apart from a stored 0, which getLong alone may not do.
    private static Long getLong(final Cursor cursor, final int index) {
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    private static void bindString(final SupportSQLiteProgram statement, final int index, final String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    // The Long counterpart of bindString, used for nullable values such as the fiscal date and the
    // rounding flag.
    private static void bindLong(final SupportSQLiteProgram statement, final int index, final Long value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    // This DAO needs no extra type converter classes.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
