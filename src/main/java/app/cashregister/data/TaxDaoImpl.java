/*
 * Writes TaxEntity lists into the taxes table and reads every row back. insertAll passes the whole
 * list to the insertion adapter inside one transaction. findAll returns a Single whose callable
 * runs the query on subscription, resolves each column index once and builds one TaxEntity per
 * row. bind uses indices 1 to 10 and findAll reads the same ten columns, so the two must change
 * together. Nullable values go through bindString and bindLong on write and through isNull checks
 * on read.
 */
package app.cashregister.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.converter.JsonConverters;
import app.domain.model.TaxEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the taxes table. Dates are stored as epoch milliseconds through JsonConverters,
 * booleans as 0 or 1. Writes run synchronously and must not run on the main thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaxDaoImpl implements TaxDao {
    private final RoomDatabase __db;

    // Compiled once for this DAO; it binds one TaxEntity per executed insert.
    private final EntityInsertionAdapter<TaxEntity> __insertionAdapterOfTaxEntity;

    // One converter instance serves both bind and findAll, so the date format written and read is
    // the same.
    private final JsonConverters converters = new JsonConverters();

    public TaxDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTaxEntity = new EntityInsertionAdapter<TaxEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // A tax with an id already stored replaces the stored row.
                return "INSERT OR REPLACE INTO `taxes` (`id`,`code`,`label`,`symbol`,`rate`,`extraRate`,`included`,`createdAt`,`updatedAt`,`noVat`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, final TaxEntity entity) {
                bindString(statement, 1, entity.getId());
                // code is an int bound as a long and read back with getInt.
                statement.bindLong(2, entity.getCode());
                bindString(statement, 3, entity.getLabel());
                bindString(statement, 4, entity.getSymbol());
                // rate is a primitive long, so it is never NULL; extraRate on the next line is
                // nullable and goes through bindLong.
                statement.bindLong(5, entity.getRate());
                bindLong(statement, 6, entity.getExtraRate());
                // On read, any non-zero value counts as included, not just 1.
                statement.bindLong(7, entity.isIncluded() ? 1 : 0);
                bindLong(statement, 8, converters.dateToTimestamp(entity.getCreatedAt()));
                bindLong(statement, 9, converters.dateToTimestamp(entity.getUpdatedAt()));
                final Boolean noVat = entity.getNoVat();
                // noVat has three states: null is stored as NULL, true as 1 and false as 0.
                bindLong(statement, 10, noVat == null ? null : (long) (noVat ? 1 : 0));
            }
        };
    }

    // Emits every stored tax, or an empty list.
    @Override
    public Single<List<TaxEntity>> findAll() {
        final String _sql = "SELECT * FROM taxes";
        // The query has no placeholders, so zero argument slots are requested and nothing is
        // bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<TaxEntity>>() {
            @Override
            public List<TaxEntity> call() throws Exception {
                // The query runs again on each subscription rather than when findAll returns.
                // False keeps the cursor uncopied, and null passes no cancellation signal.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indices are resolved once before the loop; a missing column throws even on
                    // an empty table.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
                    final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
                    final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
                    final int _cursorIndexOfExtraRate = CursorUtil.getColumnIndexOrThrow(_cursor, "extraRate");
                    final int _cursorIndexOfIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "included");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfNoVat = CursorUtil.getColumnIndexOrThrow(_cursor, "noVat");
                    // getCount sizes the list up front, so 4 rows give capacity 4.
                    final List<TaxEntity> _result = new ArrayList<TaxEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        final int _tmpCode = _cursor.getInt(_cursorIndexOfCode);
                        final String _tmpLabel = _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel);
                        final String _tmpSymbol = _cursor.isNull(_cursorIndexOfSymbol) ? null : _cursor.getString(_cursorIndexOfSymbol);
                        final long _tmpRate = _cursor.getLong(_cursorIndexOfRate);
                        final Long _tmpExtraRate = _cursor.isNull(_cursorIndexOfExtraRate) ? null : _cursor.getLong(_cursorIndexOfExtraRate);
                        final boolean _tmpIncluded = _cursor.getInt(_cursorIndexOfIncluded) != 0;
                        final Date _tmpCreatedAt = converters.timestampToDate(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt));
                        final Date _tmpUpdatedAt = converters.timestampToDate(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt));
                        // Reverses the noVat binding: NULL gives null, 0 gives false, and any
                        // other value gives true.
                        final Boolean _tmpNoVat = _cursor.isNull(_cursorIndexOfNoVat) ? null : _cursor.getInt(_cursorIndexOfNoVat) != 0;
                        _result.add(new TaxEntity(_tmpId, _tmpCode, _tmpLabel, _tmpSymbol, _tmpRate, _tmpExtraRate, _tmpIncluded, _tmpCreatedAt, _tmpUpdatedAt, _tmpNoVat));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is returned only when this callable is garbage collected, since
                // each subscription reuses it.
                _statement.release();
            }
        });
    }

    // Writes all taxes in one transaction, so either all of them are stored or none.
    @Override
    public void insertAll(final List<TaxEntity> taxes) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // The adapter binds and executes the entities one at a time in list order. An empty
            // list writes nothing and the empty transaction still commits.
            __insertionAdapterOfTaxEntity.insert(taxes);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Needed because a null value must be bound with bindNull rather than bindString.
    private static void bindString(final SupportSQLiteStatement statement, final int index, final String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    // Used for the nullable extraRate, the two dates and noVat; a null value binds SQL NULL.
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
