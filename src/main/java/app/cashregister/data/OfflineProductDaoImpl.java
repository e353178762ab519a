/*
 * Reads and writes the offline product table through Room. Writes go through two prepared adapters
 * that share one column-binding routine; each read builds a RoomSQLiteQuery, binds its arguments
 * and wraps it in a lazy Single or Maybe that runs the query on subscription and maps rows back
 * with readProduct. One JsonConverters instance serves both directions, so each write conversion
 * must pair with its read counterpart.
 */
package app.cashregister.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.converter.JsonConverters;
import app.domain.model.OfflineProductEntity;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the offline_product table, the product catalogue kept per user for offline work.
 * Taxes and related goods are stored as JSON, dates as epoch milliseconds. Every list query takes
 * the user id first and the limit and offset last.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineProductDaoImpl implements ReceiptDao {
    private final RoomDatabase __db;

    // Built on INSERT OR REPLACE, so inserting a product whose row clashes on a uniqueness
    // constraint overwrites that row rather than failing.
    private final EntityInsertionAdapter<OfflineProductEntity> __insertionAdapterOfOfflineProductEntity;

    // Used by updateReceipt; because the key is taken from the same entity as the new values, an
    // update rewrites a row in place and cannot move it to another id or user.
    private final EntityDeletionOrUpdateAdapter<OfflineProductEntity> __updateAdapterOfOfflineProductEntity;

    private final JsonConverters converters = new JsonConverters();

    public OfflineProductDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOfflineProductEntity = new EntityInsertionAdapter<OfflineProductEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `offline_product` (`id`,`user_id`,`code`,`barcode`,`count`,`name`,`type`,`price`,`uktzed`,`taxes`,`is_weight`,`created_at`,`updated_at`,`related_goods`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, final OfflineProductEntity entity) {
                bindProduct(statement, entity);
            }
        };
        this.__updateAdapterOfOfflineProductEntity = new EntityDeletionOrUpdateAdapter<OfflineProductEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // The row is found by its current key, bound as parameters 15 and 16.
                return "UPDATE OR REPLACE `offline_product` SET `id` = ?,`user_id` = ?,`code` = ?,`barcode` = ?,`count` = ?,`name` = ?,`type` = ?,`price` = ?,`uktzed` = ?,`taxes` = ?,`is_weight` = ?,`created_at` = ?,`updated_at` = ?,`related_goods` = ? WHERE `id` = ? AND `user_id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, final OfflineProductEntity entity) {
                bindProduct(statement, entity);
                bindString(statement, 15, entity.getId());
                bindString(statement, 16, entity.getUserId());
            }
        };
    }

    // Parameter numbers follow the column list of both statements, 1 to 14; the helpers turn a
    // null object into SQL NULL, while price and is_weight are bound directly, is_weight as 1 or
    // 0.
    private void bindProduct(final SupportSQLiteStatement statement, final OfflineProductEntity entity) {
        bindString(statement, 1, entity.getId());
        bindString(statement, 2, entity.getUserId());
        bindString(statement, 3, entity.getCode());
        bindString(statement, 4, entity.getBarcode());
        bindLong(statement, 5, entity.getCount());
        bindString(statement, 6, entity.getName());
        bindString(statement, 7, entity.getType());
        statement.bindLong(8, entity.getPrice());
        bindString(statement, 9, entity.getUktzed());
        bindString(statement, 10, converters.taxCodesToJson(entity.getTaxes()));
        statement.bindLong(11, entity.isWeight() ? 1 : 0);
        bindLong(statement, 12, converters.dateToTimestamp(entity.getCreatedAt()));
        bindLong(statement, 13, converters.dateToTimestamp(entity.getUpdatedAt()));
        bindString(statement, 14, converters.receiptDiscountsToJson(entity.getRelatedGoods()));
    }

    // The user's products sorted by name, ascending when isAsc is true.
    @Override
    public Single<List<OfflineProductEntity>> observeByFilterA(final String userId, final boolean isAsc, final int limit, final int offset) {
        // Each CASE yields the name only when its condition holds and NULL otherwise, so one term
        // sorts and the other ties all rows. With isAsc true, 1 is bound twice: the first term
        // orders by name ascending and the second is NULL throughout; with false the roles swap.
        // The flag is bound at both 2 and 3 because each placeholder takes its own value.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM offline_product WHERE user_id = ? ORDER BY CASE WHEN ? THEN name END ASC, CASE WHEN NOT ? THEN name END DESC LIMIT ? OFFSET ?", 5);
        bindString(_statement, 1, userId);
        _statement.bindLong(2, isAsc ? 1 : 0);
        _statement.bindLong(3, isAsc ? 1 : 0);
        _statement.bindLong(4, limit);
        // LIMIT and OFFSET page the result; for example limit 20 and offset 40 return rows 41 to
        // 60 of the sorted list.
        _statement.bindLong(5, offset);
        return createListSingle(_statement);
    }

    // The user's products whose name, code or barcode matches the LIKE pattern, sorted by name.
    @Override
    public Single<List<OfflineProductEntity>> observeByFilterB(final String userId, final String pattern, final int limit, final int offset) {
        // The same pattern goes to all three LIKE placeholders and the caller supplies any
        // wildcards, so a bare 123 matches only whole values while %123% matches anywhere. A NULL
        // code or barcode never matches its LIKE term.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM offline_product WHERE user_id = ? AND (name LIKE ? OR code LIKE ? OR barcode LIKE ?) ORDER BY name LIMIT ? OFFSET ?", 6);
        bindString(_statement, 1, userId);
        bindString(_statement, 2, pattern);
        bindString(_statement, 3, pattern);
        bindString(_statement, 4, pattern);
        _statement.bindLong(5, limit);
        _statement.bindLong(6, offset);
        return createListSingle(_statement);
    }

    // The user's products sorted by code, ascending when isAsc is true.
    @Override
    public Single<List<OfflineProductEntity>> observeByFilterC(final String userId, final boolean isAsc, final int limit, final int offset) {
        // Same two-term ordering as the name sort, applied to code: isAsc true sorts codes
        // ascending, false descending.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM offline_product WHERE user_id = ? ORDER BY CASE WHEN ? THEN code END ASC, CASE WHEN NOT ? THEN code END DESC LIMIT ? OFFSET ?", 5);
        bindString(_statement, 1, userId);
        _statement.bindLong(2, isAsc ? 1 : 0);
        _statement.bindLong(3, isAsc ? 1 : 0);
        _statement.bindLong(4, limit);
        _statement.bindLong(5, offset);
        return createListSingle(_statement);
    }

    // The user's products in stored order.
    @Override
    public Single<List<OfflineProductEntity>> observeByFilterD(final String userId, final int limit, final int offset) {
        // No ORDER BY is given, so rows come in whatever order SQLite scans them; only limit and
        // offset shape the page.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM offline_product WHERE user_id = ? LIMIT ? OFFSET ?", 3);
        bindString(_statement, 1, userId);
        _statement.bindLong(2, limit);
        _statement.bindLong(3, offset);
        return createListSingle(_statement);
    }

    // The user's product with this id, or empty.
    @Override
    public Maybe<OfflineProductEntity> findByPair(final String id, final String userId) {
        // Unlike the list queries, this takes the product id first and the user id second; both
        // must match for a row to be found.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM offline_product WHERE id = ? AND user_id = ?", 2);
        bindString(_statement, 1, id);
        bindString(_statement, 2, userId);
        return createMaybe(_statement);
    }

    // The user's product with this barcode, or empty.
    @Override
    public Maybe<OfflineProductEntity> deleteByPair(final String barcode, final String userId) {
        // Reads only; nothing is removed. LIMIT 1 means that when a user has several products with
        // the same barcode, just one of them is returned.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM offline_product WHERE barcode = ? AND user_id = ? LIMIT 1", 2);
        bindString(_statement, 1, barcode);
        bindString(_statement, 2, userId);
        return createMaybe(_statement);
    }

    @Override
    public void insertReceipt(final OfflineProductEntity product) {
        // Room throws here when called on the main thread unless the database allows main-thread
        // queries, so callers run this on a background thread.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            __insertionAdapterOfOfflineProductEntity.insert(product);
            // Marking success before endTransaction commits the insert; if the adapter throws,
            // this line is skipped and endTransaction rolls it back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateReceipt(final OfflineProductEntity product) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // handle returns the number of rows changed, ignored here; a product with no matching
            // row leaves the table as it was, with no error.
            __updateAdapterOfOfflineProductEntity.handle(product);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    private Maybe<OfflineProductEntity> createMaybe(final RoomSQLiteQuery _statement) {
        // Maybe.fromCallable completes empty when call returns null, which is how a missing row is
        // reported.
        return Maybe.fromCallable(new Callable<OfflineProductEntity>() {
            @Override
            public OfflineProductEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Only the first row is read; the cursor is closed in finally whether mapping
                    // succeeds or throws.
                    return _cursor.moveToFirst() ? readProduct(_cursor) : null;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement goes back to Room's shared query pool only when the garbage
                // collector finalizes this callable, so every subscription to the same Maybe
                // reruns the same bound statement.
                _statement.release();
            }
        });
    }

    private Single<List<OfflineProductEntity>> createListSingle(final RoomSQLiteQuery _statement) {
        // RxRoom.createSingle runs the callable on each subscription; no matching rows yields an
        // empty list, not an error.
        return RxRoom.createSingle(new Callable<List<OfflineProductEntity>>() {
            @Override
            public List<OfflineProductEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<OfflineProductEntity> _result = new ArrayList<OfflineProductEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(readProduct(_cursor));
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

    private OfflineProductEntity readProduct(final Cursor _cursor) {
        // Columns are found by name, so the column order of SELECT * does not matter, but a
        // missing column throws IllegalArgumentException; the arguments must follow the entity
        // constructor's order. Any nonzero is_weight reads as true.
        return new OfflineProductEntity(
                getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
                getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "user_id")),
                getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "code")),
                getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "barcode")),
                getLong(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "count")),
                getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "name")),
                getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "type")),
                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "price")),
                getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "uktzed")),
                converters.taxCodesFromJson(getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "taxes"))),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_weight")) != 0,
                converters.timestampToDate(getLong(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "created_at"))),
                converters.timestampToDate(getLong(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at"))),
                converters.receiptDiscountsFromJson(getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "related_goods"))));
    }

    private static String getString(final Cursor cursor, final int index) {
        // Checking isNull first maps SQL NULL to Java null rather than to whatever the cursor's
        // getter returns for NULL.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static Long getLong(final Cursor cursor, final int index) {
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    // Typed as SupportSQLiteProgram so the same helper binds both the adapters' compiled
    // statements and the RoomSQLiteQuery reads.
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
