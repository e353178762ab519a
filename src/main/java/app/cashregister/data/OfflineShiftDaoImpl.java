/*
 * Persists offline shifts through Room and reads them back, converting each shift's object fields
 * to and from column values with one JsonConverters instance. The constructor compiles an insert
 * adapter and two reusable delete statements against the given database. Every write runs in a
 * transaction, so a failure leaves the table unchanged. insert and deleteByUserAndCode run at once
 * on the calling thread and reject the main thread, while observeByUser and deleteAll only
 * describe work that runs when the returned Rx type is subscribed. Both delete paths go through
 * execute, which commits the statement and then hands it back to its SharedSQLiteStatement for
 * reuse.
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
import app.domain.model.OfflineShiftEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the offline_shift table, the shifts opened while the server was out of reach. The
 * table is keyed by fiscal_id. Status, balance, taxes and cashier are stored as JSON.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineShiftDaoImpl implements ServiceDao {
    private final RoomDatabase __db;

    // Compiles the insert once and binds each entity into it; only insert uses it.
    private final EntityInsertionAdapter<OfflineShiftEntity> __insertionAdapterOfOfflineShiftEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Matches user_id together with the id column, so the id argument of deleteByUserAndCode is
    // compared with id, not with fiscal_id.
    private final SharedSQLiteStatement __preparedStmtOfDeleteByUserAndCode;

    // The same instance writes on insert and parses on read, so each field is stored and restored
    // by one converter pair.
    private final JsonConverters converters = new JsonConverters();

    public OfflineShiftDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOfflineShiftEntity = new EntityInsertionAdapter<OfflineShiftEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR REPLACE makes an insert whose key already exists remove the old row and write
                // this one, so saving a shift again overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `offline_shift` (`id`,`fiscal_id`,`user_id`,`serial`,`status`,`opened_at`,`closed_at`,`balance`,`offline_taxes`,`cashier`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, final OfflineShiftEntity entity) {
                // Indexes 1 to 10 follow the column list in createQuery; adding or reordering a
                // column means changing both together.
                bindString(statement, 1, entity.getId());
                bindString(statement, 2, entity.getFiscalId());
                bindString(statement, 3, entity.getUserId());
                // serial goes straight to statement.bindLong with no null branch, and
                // observeByUser reads it back the same way with getLong.
                statement.bindLong(4, entity.getSerial());
                bindString(statement, 5, converters.shiftStatusToJson(entity.getStatus()));
                // Dates are stored as the numbers dateToTimestamp returns; a null timestamp
                // becomes SQL NULL through the bindLong helper.
                bindLong(statement, 6, converters.dateToTimestamp(entity.getOpenedAt()));
                bindLong(statement, 7, converters.dateToTimestamp(entity.getClosedAt()));
                bindString(statement, 8, converters.balanceToJson(entity.getBalance()));
                bindString(statement, 9, converters.offlineTaxesToJson(entity.getTaxes()));
                bindString(statement, 10, converters.userToJson(entity.getCashier()));
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM offline_shift";
            }
        };
        this.__preparedStmtOfDeleteByUserAndCode = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM offline_shift WHERE user_id = ? AND id = ?";
            }
        };
    }

    @Override
    public void insert(final OfflineShiftEntity shift) {
        // The write blocks the caller, and Room throws here on the main thread unless the database
        // allows main-thread queries.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            __insertionAdapterOfOfflineShiftEntity.insert(shift);
            // Without this call endTransaction rolls back, so an exception from the adapter leaves
            // the table as it was.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Emits the user's offline shifts in the order they were opened, or an empty list.
    @Override
    public Single<List<OfflineShiftEntity>> observeByUser(final String userId) {
        // The second argument is the number of ? placeholders; the query comes from Room's pool
        // and goes back to it through release in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM offline_shift WHERE user_id = ? ORDER BY opened_at", 1);
        bindString(_statement, 1, userId);
        // The userId is bound now, but the rows are read only when the Single is subscribed, and
        // each subscription runs the query again.
        return RxRoom.createSingle(new Callable<List<OfflineShiftEntity>>() {
            @Override
            public List<OfflineShiftEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are resolved by name once before the loop, so SELECT *
                    // works whatever order the table's columns have; a missing column throws
                    // IllegalArgumentException.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFiscalId = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscal_id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfOpenedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "opened_at");
                    final int _cursorIndexOfClosedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "closed_at");
                    final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
                    final int _cursorIndexOfTaxes = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_taxes");
                    final int _cursorIndexOfCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "cashier");
                    // The list is sized to the row count, so adding rows never makes it grow.
                    final List<OfflineShiftEntity> _result = new ArrayList<OfflineShiftEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new OfflineShiftEntity(
                                getString(_cursor, _cursorIndexOfId),
                                getString(_cursor, _cursorIndexOfFiscalId),
                                getString(_cursor, _cursorIndexOfUserId),
                                _cursor.getLong(_cursorIndexOfSerial),
                                converters.shiftStatusFromJson(getString(_cursor, _cursorIndexOfStatus)),
                                converters.timestampToDate(getLong(_cursor, _cursorIndexOfOpenedAt)),
                                converters.timestampToDate(getLong(_cursor, _cursorIndexOfClosedAt)),
                                converters.balanceFromJson(getString(_cursor, _cursorIndexOfBalance)),
                                converters.offlineTaxesFromJson(getString(_cursor, _cursorIndexOfTaxes)),
                                converters.userFromJson(getString(_cursor, _cursorIndexOfCashier))));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query is returned only when this callable is garbage-collected, so it
            // stays bound for every subscription until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Empties the table for every user when subscribed.
    @Override
    public Completable deleteAll() {
        // Nothing runs until subscription, and this path does not call assertNotMainThread, so the
        // delete runs on whichever thread subscribes.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                execute(__preparedStmtOfDeleteAll, _stmt);
                return null;
            }
        });
    }

    @Override
    public void deleteByUserAndCode(final String userId, final String id) {
        __db.assertNotMainThread();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserAndCode.acquire();
        bindString(_stmt, 1, userId);
        bindString(_stmt, 2, id);
        // A user_id and id pair that matches no row is not an error; the delete simply affects
        // nothing.
        execute(__preparedStmtOfDeleteByUserAndCode, _stmt);
    }

    // Runs one acquired shared statement in its own transaction. The outer finally returns the
    // statement even when execution or commit throws, so later acquire calls can reuse it.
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

    // Maps SQL NULL to null, so the converters see a missing value instead of a default read from
    // an empty cell.
    private static String getString(final Cursor cursor, final int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static Long getLong(final Cursor cursor, final int index) {
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    // Null values become SQL NULL through bindNull and others are bound as text; bindLong below
    // does the same for numbers.
    private static void bindString(final SupportSQLiteProgram statement, final int index, final String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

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
