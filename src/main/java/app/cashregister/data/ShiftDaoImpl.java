/*
 * Stores ShiftEntity rows in the shift table and reads back one shift for a user. insert and
 * deleteAll run synchronously on the caller's thread, each in its own transaction. findByUser
 * returns a Maybe whose query runs each time it is subscribed. The insert binds twelve columns and
 * findByUser reads the same twelve back, so adding a column means changing the insert SQL, the
 * bind indices and the constructor call together. The small getString, getLong, bindString and
 * bindLong helpers turn SQL NULL into Java null and back.
 */
package app.cashregister.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.converter.JsonConverters;
import app.domain.model.ShiftEntity;

import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the shift table. The status, cash register, report, transactions, balance and
 * cashier columns hold the JSON that JsonConverters writes; the dates are epoch milliseconds.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShiftDaoImpl implements ShiftDao {
    private final RoomDatabase __db;

    // Compiled once for this DAO; each insert binds one ShiftEntity into the twelve placeholders.
    private final EntityInsertionAdapter<ShiftEntity> __insertionAdapterOfShiftEntity;

    // A reused compiled delete; each deleteAll call acquires it and releases it again.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // One converter instance serves both bind and findByUser, so a format change affects both
    // writing and reading.
    private final JsonConverters converters = new JsonConverters();

    public ShiftDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfShiftEntity = new EntityInsertionAdapter<ShiftEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR REPLACE makes a row with a conflicting key overwrite the stored one instead
                // of failing. This column order fixes the indices bind uses, from 1 for id through
                // 12 for cashier.
                return "INSERT OR REPLACE INTO `shift` (`id`,`userId`,`serial`,`status`,`opened_at`,`closed_at`,`cash_register`,`z_report`,`initial_transaction`,`closing_transaction`,`balance`,`cashier`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, final ShiftEntity entity) {
                bindString(statement, 1, entity.getId());
                bindString(statement, 2, entity.getUserId());
                // serial is a primitive long, so it is bound directly and is never NULL.
                statement.bindLong(3, entity.getSerial());
                bindString(statement, 4, converters.shiftStatusToJson(entity.getStatus()));
                // bindLong stores a null converted date as SQL NULL; a shift with no closedAt, for
                // example, gets NULL in column 6.
                bindLong(statement, 5, converters.dateToTimestamp(entity.getOpenedAt()));
                bindLong(statement, 6, converters.dateToTimestamp(entity.getClosedAt()));
                bindString(statement, 7, converters.cashRegisterToJson(entity.getCashRegister()));
                bindString(statement, 8, converters.reportToJson(entity.getZReport()));
                // Both transaction columns, 9 and 10, use the same converter, so only their
                // position tells them apart.
                bindString(statement, 9, converters.shiftTransactionToJson(entity.getInitialTransaction()));
                bindString(statement, 10, converters.shiftTransactionToJson(entity.getClosingTransaction()));
                bindString(statement, 11, converters.balanceToJson(entity.getBalance()));
                bindString(statement, 12, converters.userToJson(entity.getCashier()));
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM shift";
            }
        };
    }

    @Override
    public void insert(final ShiftEntity shift) {
        // Room throws here on the main thread. If the insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls it back.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            __insertionAdapterOfShiftEntity.insert(shift);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Removes the shifts of every user.
    @Override
    public void deleteAll() {
        __db.assertNotMainThread();
        // The statement is acquired before the transaction, so the outer finally can release it
        // even when beginTransaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
            __db.beginTransaction();
            try {
                // The count of deleted rows is ignored.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    // Emits the user's stored shift, or completes empty when there is none.
    @Override
    public Maybe<ShiftEntity> findByUser(final String userId) {
        // With several rows for one user, LIMIT 1 returns just one, and no ORDER BY fixes which
        // one.
        final String _sql = "SELECT * FROM shift WHERE userId = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null userId binds NULL. In SQL, userId = NULL matches no row, so the Maybe completes
        // empty.
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        // The query runs on each subscription, on whichever thread subscribes.
        return Maybe.fromCallable(new Callable<ShiftEntity>() {
            @Override
            public ShiftEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Every index is resolved before the cursor moves, so a missing column throws
                    // even when no row matches.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfOpenedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "opened_at");
                    final int _cursorIndexOfClosedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "closed_at");
                    final int _cursorIndexOfCashRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "cash_register");
                    final int _cursorIndexOfZReport = CursorUtil.getColumnIndexOrThrow(_cursor, "z_report");
                    final int _cursorIndexOfInitialTransaction = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_transaction");
                    final int _cursorIndexOfClosingTransaction = CursorUtil.getColumnIndexOrThrow(_cursor, "closing_transaction");
                    final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
                    final int _cursorIndexOfCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "cashier");
                    if (!_cursor.moveToFirst()) {
                        // No row: null makes the Maybe complete empty.
                        return null;
                    }
                    // Arguments follow the order used in bind. serial is read with getLong
                    // directly, matching its non-null binding, while the other columns go through
                    // the null-aware helpers.
                    return new ShiftEntity(
                            getString(_cursor, _cursorIndexOfId),
                            getString(_cursor, _cursorIndexOfUserId),
                            _cursor.getLong(_cursorIndexOfSerial),
                            converters.shiftStatusFromJson(getString(_cursor, _cursorIndexOfStatus)),
                            converters.timestampToDate(getLong(_cursor, _cursorIndexOfOpenedAt)),
                            converters.timestampToDate(getLong(_cursor, _cursorIndexOfClosedAt)),
                            converters.cashRegisterFromJson(getString(_cursor, _cursorIndexOfCashRegister)),
                            converters.reportFromJson(getString(_cursor, _cursorIndexOfZReport)),
                            converters.shiftTransactionFromJson(getString(_cursor, _cursorIndexOfInitialTransaction)),
                            converters.shiftTransactionFromJson(getString(_cursor, _cursorIndexOfClosingTransaction)),
                            converters.balanceFromJson(getString(_cursor, _cursorIndexOfBalance)),
                            converters.userFromJson(getString(_cursor, _cursorIndexOfCashier)));
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Each subscription reuses the same bound query, so it goes back to the pool only
                // when this callable is garbage collected.
                _statement.release();
            }
        });
    }

    private static String getString(final Cursor cursor, final int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    // Boxed so that a NULL date column reaches timestampToDate as null instead of as a number.
    private static Long getLong(final Cursor cursor, final int index) {
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    private static void bindString(final SupportSQLiteStatement statement, final int index, final String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    // Boxed counterpart of bindString: a null value binds SQL NULL instead of a number.
    private static void bindLong(final SupportSQLiteStatement statement, final int index, final Long value) {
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
