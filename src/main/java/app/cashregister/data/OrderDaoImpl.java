/*
 * Caches server orders in a Room table and reads them back for one user, either by id or as pages.
 * The constructor prepares an insert-or-replace adapter and a shared delete. insertAll and
 * deleteAll wrap these in Completables that write in one transaction, and only when subscribed.
 * Reads build a pooled RoomSQLiteQuery, bind its arguments when the method is called, and run it
 * lazily, in a Maybe for one order or, for the two paged lists, in a Single made by
 * createListSingle. Every row is rebuilt by readOrder with the same JsonConverters instance the
 * insert binding uses, so stored JSON and filter arguments must come from the same converter.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.converter.JsonConverters;
import app.domain.model.OrderEntity;

import com.fennerex.application.domain.models.order.OrderStatus;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the orders table. Statuses, payment method, receipt draft and delivery details are
 * stored as the JSON JsonConverters writes; dates as epoch milliseconds. Lists are newest first.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDaoImpl implements OrderDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<OrderEntity> __insertionAdapterOfOrderEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    private final JsonConverters converters = new JsonConverters();

    public OrderDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOrderEntity = new EntityInsertionAdapter<OrderEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // The column order here sets binding indexes 1 to 13 in bind; order_id holds the
                // entity's number.
                return "INSERT OR REPLACE INTO `orders` (`id`,`user_id`,`order_id`,`created_at`,`status`,`custom_status`,`payment_method`,`is_paid`,`receipt_draft`,`delivery_details`,`not_fiscalize`,`delivery_time`,`stock_code`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, final OrderEntity entity) {
                bindString(statement, 1, entity.getId());
                bindString(statement, 2, entity.getUserId());
                bindString(statement, 3, entity.getNumber());
                bindLong(statement, 4, converters.dateToTimestamp(entity.getDate()));
                bindString(statement, 5, converters.orderStatusToJson(entity.getStatus()));
                // custom_status goes through the same status converter as status, so both columns
                // share one JSON format.
                bindString(statement, 6, converters.orderStatusToJson(entity.getCustomStatus()));
                bindString(statement, 7, converters.paymentMethodToJson(entity.getOrderPaymentMethod()));
                // SQLite has no boolean type, so is_paid is stored as 1 or 0, and readOrder treats
                // any nonzero value as true.
                statement.bindLong(8, entity.isPaid() ? 1 : 0);
                bindString(statement, 9, converters.receiptDraftToJson(entity.getReceipt()));
                bindString(statement, 10, converters.deliveryDetailsToJson(entity.getDeliveryDetails()));
                final Boolean notFiscalize = entity.getNotFiscalize();
                // not_fiscalize keeps three states: null stays SQL NULL, true is 1 and false is 0.
                // readOrder reverses this and returns null for NULL.
                bindLong(statement, 11, notFiscalize == null ? null : (long) (notFiscalize ? 1 : 0));
                bindLong(statement, 12, converters.dateToTimestamp(entity.getDeliveryTime()));
                bindString(statement, 13, entity.getStockCode());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM orders";
            }
        };
    }

    // Writes all orders in one transaction when subscribed.
    @Override
    public Completable insertAll(final List<OrderEntity> orders) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // All rows go into one transaction, so if one fails none are kept; an empty
                    // list commits nothing.
                    __insertionAdapterOfOrderEntity.insert(orders);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    // Empties the orders table when subscribed.
    @Override
    public Completable deleteAll() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The statement is acquired inside the callable, so each subscription takes it,
                // and the outer finally releases it even if the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        });
    }

    // Emits the user's order with this id, or completes empty.
    @Override
    public Maybe<OrderEntity> getOrderByUserAndId(final String userId, final String id) {
        // Both arguments are bound now; the row is read when the Maybe is subscribed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM orders WHERE user_id = ? AND id = ?", 2);
        bindString(_statement, 1, userId);
        bindString(_statement, 2, id);
        return Maybe.fromCallable(new Callable<OrderEntity>() {
            @Override
            public OrderEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Only the first matching row is read. If userId or id is null, "= ?" compares
                    // with NULL and matches nothing, so the Maybe completes empty.
                    return _cursor.moveToFirst() ? readOrder(_cursor) : null;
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

    // One page of the user's orders whose status is one of statuses; with includeEmpty also those
    // without a status.
    @Override
    public Single<List<OrderEntity>> getOrdersByStatuses(final String userId, final OrderStatus[] statuses, final boolean includeEmpty, final int limit, final int offset) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM orders WHERE user_id = ? AND (status IN (");
        // A null array still gets one placeholder so the SQL stays valid. That placeholder is
        // bound to NULL below, and status IN (NULL) matches no row. An empty array appends no
        // placeholders and gives IN (), which SQLite treats as matching nothing.
        final int _inputSize = statuses == null ? 1 : statuses.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // Rows with equal created_at have no fixed order between them, so such rows can fall on
        // either side of a page boundary.
        _stringBuilder.append(") OR (? AND status IS NULL)) ORDER BY created_at DESC LIMIT ? OFFSET ?");
        // Four fixed arguments plus the status list. For example, two statuses give IN (?,?) and 6
        // arguments: 1 userId, 2 and 3 statuses, 4 includeEmpty, 5 limit, 6 offset.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), 4 + _inputSize);
        int _argIndex = 1;
        bindString(_statement, _argIndex, userId);
        _argIndex = 2;
        if (statuses == null) {
            _statement.bindNull(_argIndex);
            _argIndex++;
        } else {
            for (OrderStatus _item : statuses) {
                // Statuses are compared as the JSON strings orderStatusToJson writes, the same
                // form insertAll stores, so both sides must use this converter.
                bindString(_statement, _argIndex, converters.orderStatusToJson(_item));
                _argIndex++;
            }
        }
        // _argIndex now points past the last status. The flag feeds (? AND status IS NULL): 1 adds
        // orders without a status, and 0 turns that branch off.
        _statement.bindLong(_argIndex, includeEmpty ? 1 : 0);
        // LIMIT and OFFSET page the newest-first list; limit 20 with offset 40 returns the 41st to
        // 60th newest rows. In SQLite a negative limit removes the cap.
        _statement.bindLong(_argIndex + 1, limit);
        _statement.bindLong(_argIndex + 2, offset);
        return createListSingle(_statement);
    }

    // One page of the user's orders; without includeEmpty the orders that have no status are left
    // out.
    @Override
    public Single<List<OrderEntity>> getOrdersByUser(final String userId, final boolean includeEmpty, final int limit, final int offset) {
        // (? OR status IS NOT NULL) is true for every row when the flag is 1, and keeps only rows
        // with a status when it is 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM orders WHERE user_id = ? AND (? OR status IS NOT NULL) ORDER BY created_at DESC LIMIT ? OFFSET ?", 4);
        bindString(_statement, 1, userId);
        _statement.bindLong(2, includeEmpty ? 1 : 0);
        _statement.bindLong(3, limit);
        _statement.bindLong(4, offset);
        return createListSingle(_statement);
    }

    // Both paged queries use this. The statement arrives fully bound and goes back to the pool
    // from finalize when the callable is collected.
    private Single<List<OrderEntity>> createListSingle(final RoomSQLiteQuery _statement) {
        return RxRoom.createSingle(new Callable<List<OrderEntity>>() {
            @Override
            public List<OrderEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Always returns a list, empty when no row matches, so the Single succeeds
                    // rather than failing on no results.
                    final List<OrderEntity> _result = new ArrayList<OrderEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(readOrder(_cursor));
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

    // Reads the row under the cursor. Column positions are looked up by name on each call, and a
    // missing column throws IllegalArgumentException.
    private OrderEntity readOrder(final Cursor _cursor) {
        // not_fiscalize needs its index twice, for the NULL check and for the read, so it is
        // resolved first.
        final int _cursorIndexOfNotFiscalize = CursorUtil.getColumnIndexOrThrow(_cursor, "not_fiscalize");
        return new OrderEntity(
                getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
                getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "user_id")),
                getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "order_id")),
                converters.timestampToDate(getLong(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "created_at"))),
                converters.orderStatusFromJson(getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "status"))),
                converters.orderStatusFromJson(getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "custom_status"))),
                converters.paymentMethodFromJson(getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method"))),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_paid")) != 0,
                converters.receiptDraftFromJson(getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_draft"))),
                converters.deliveryDetailsFromJson(getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_details"))),
                _cursor.isNull(_cursorIndexOfNotFiscalize) ? null : _cursor.getInt(_cursorIndexOfNotFiscalize) != 0,
                converters.timestampToDate(getLong(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_time"))),
                getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "stock_code")));
    }

    // Returns null for SQL NULL, so nullable columns and converters get null instead of a value
    // read from an empty cell.
    private static String getString(final Cursor cursor, final int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static Long getLong(final Cursor cursor, final int index) {
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    // Binds SQL NULL for a null value and the string otherwise; bindLong below does the same for
    // numbers.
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
