/*
 * Saves, lists and deletes a user's preliminary receipts in preliminary_receipt. insert and
 * deleteByIdAndUserId block the caller, refuse the main thread and each run one statement in its
 * own transaction. getAllByUserId instead returns an RxJava Single, and its query runs only on
 * subscription. Dates pass through JsonConverters into a Long column and back, and the bindString
 * and getString helpers map null text to SQL NULL and back.
 */
package app.cashregister.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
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
import app.domain.model.PreliminaryReceiptEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the preliminary_receipt table. The receipt itself is the json column; id, date and
 * name sit beside it so that the list can be read without parsing.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PreliminaryReceiptDaoImpl implements PreliminaryReceiptDao {
    private final RoomDatabase __db;

    // Built once in the constructor; it binds the entity's five fields to the placeholders in
    // column order.
    private final EntityInsertionAdapter<PreliminaryReceiptEntity> __insertionAdapterOfPreliminaryReceiptEntity;

    // A reusable compiled DELETE. Every acquire must be paired with a release, which
    // deleteByIdAndUserId guarantees with a finally.
    private final SharedSQLiteStatement __preparedStmtOfDeleteByIdAndUserId;

    // The same converter instance handles the binding in insert and the reading in getAllByUserId.
    private final JsonConverters converters = new JsonConverters();

    public PreliminaryReceiptDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPreliminaryReceiptEntity = new EntityInsertionAdapter<PreliminaryReceiptEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Saving a receipt again under the same id and user replaces the stored one.
                return "INSERT OR REPLACE INTO `preliminary_receipt` (`id`,`userId`,`date`,`name`,`json`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, final PreliminaryReceiptEntity entity) {
                bindString(statement, 1, entity.getId());
                bindString(statement, 2, entity.getUserId());
                // The converter turns the date into a Long; when it returns null, the column gets
                // NULL.
                final Long _tmp = converters.dateToTimestamp(entity.getDate());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp);
                }
                bindString(statement, 4, entity.getName());
                bindString(statement, 5, entity.getJson());
            }
        };
        this.__preparedStmtOfDeleteByIdAndUserId = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM preliminary_receipt WHERE id = ? AND userId = ?";
            }
        };
    }

    @Override
    public void insert(final PreliminaryReceiptEntity receipt) {
        // Room throws here when this is called on the main thread, unless the database was built
        // to allow main-thread queries.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // Each insert gets its own transaction. If the insert fails, endTransaction rolls it
            // back and the exception reaches the caller.
            __insertionAdapterOfPreliminaryReceiptEntity.insert(receipt);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Emits the user's saved receipts, newest first, or an empty list.
    @Override
    public Single<List<PreliminaryReceiptEntity>> getAllByUserId(final String userId) {
        // Under ORDER BY date DESC, SQLite places rows with a NULL date after all dated rows,
        // because it sorts NULL as the smallest value.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM preliminary_receipt WHERE userId = ? ORDER BY date DESC", 1);
        bindString(_statement, 1, userId);
        return RxRoom.createSingle(new Callable<List<PreliminaryReceiptEntity>>() {
            @Override
            public List<PreliminaryReceiptEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indices are looked up once, before the loop, and reused for every
                    // row.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
                    // The list is presized from the row count. With no rows the loop never runs
                    // and an empty list is returned.
                    final List<PreliminaryReceiptEntity> _result = new ArrayList<PreliminaryReceiptEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new PreliminaryReceiptEntity(
                                getString(_cursor, _cursorIndexOfId),
                                getString(_cursor, _cursorIndexOfUserId),
                                converters.timestampToDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getLong(_cursorIndexOfDate)),
                                getString(_cursor, _cursorIndexOfName),
                                getString(_cursor, _cursorIndexOfJson)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The bound statement lives as long as the Single, so every new subscription runs the
            // same query again. It is released only when the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void deleteByIdAndUserId(final String id, final String userId) {
        __db.assertNotMainThread();
        // Arguments are bound before the transaction starts. The outer finally returns the
        // statement to its pool even when the delete or the transaction fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByIdAndUserId.acquire();
        bindString(_stmt, 1, id);
        bindString(_stmt, 2, userId);
        try {
            __db.beginTransaction();
            try {
                // Deleting an id that isn't stored affects zero rows and raises no error; the
                // returned count is ignored.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteByIdAndUserId.release(_stmt);
        }
    }

    // Testing isNull first makes a NULL column come back as Java null.
    private static String getString(final Cursor cursor, final int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    // Sends null to bindNull because bindString does not accept null. It takes a
    // SupportSQLiteProgram, so the read query and the write statements can both use it.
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
