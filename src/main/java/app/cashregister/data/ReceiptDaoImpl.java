/*
 * Stores and loads receipts in the SQLite table receipts through a Room database, mapping each
 * ReceiptEntity to 18 columns and back. The constructor builds the insert and update adapters and
 * two shared delete statements once. insert, update and deleteById run them synchronously inside a
 * transaction after checking they are off the main thread. The query methods bind their argument
 * up front and return Rx Single or Maybe sources that run the SELECT only when subscribed. Every
 * read decodes a row the same way: plain text columns as strings, type and status through the
 * private name/enum switches, delivery, goods, payments and discounts through the JSON converters,
 * fiscal_date through a timestamp converter, and rounding from an integer. Writers and readers
 * share this column format, so a change to one side has to be made on the other as well.
 */
package app.cashregister.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.converter.JsonConverters;
import app.domain.model.ReceiptEntity;

import com.fennerex.application.domain.models.receipt.ReceiptStatus;
import com.fennerex.application.domain.models.receipt.ReceiptType;
import com.fennerex.application.domain.models.receipt.RecipientDelivery;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ReceiptDao2 over one RoomDatabase. All SQL text is fixed, and the column list in the
 * insert and update statements matches the column names looked up by the readers. A column rename
 * therefore has to be made in the insert SQL, the update SQL and all five column-index blocks at
 * once. Otherwise the writes fail at prepare time, or the reads throw from getColumnIndexOrThrow.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReceiptDaoImpl implements ReceiptDao2 {
    // The database every statement and query runs against. It supplies the transaction calls, the
    // main-thread check and the query entry point used by DBUtil.query.
    private final RoomDatabase __db;

    // Compiles the 18-column INSERT OR REPLACE once and binds a ReceiptEntity into it on each
    // insert call.
    private final EntityInsertionAdapter<ReceiptEntity> __insertionAdapterOfReceiptEntity;

    // Compiles the UPDATE OR REPLACE statement keyed by id and binds all 18 columns plus the id
    // again for the WHERE clause.
    private final EntityDeletionOrUpdateAdapter<ReceiptEntity> __updateAdapterOfReceiptEntity;

    // Reusable compiled DELETE by id. deleteById acquires it, binds the id, runs it and releases
    // it in a finally block.
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    // Reusable compiled DELETE with no WHERE clause, used only by clearAll to empty the whole
    // table.
    private final SharedSQLiteStatement __preparedStmtOfClearAll;

    // One converter instance per DAO, shared by both bind methods and all five readers. It turns
    // the delivery, goods, payments, discounts and fiscal date values into stored strings or
    // longs, and back again.
    private final JsonConverters converters = new JsonConverters();


    // Builds all four statement holders against the given database. Nothing is compiled against
    // SQLite until the first insert, update or delete asks an adapter or shared statement for its
    // query.
    public ReceiptDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // Insert adapter. createQuery supplies the SQL and bind fills the 18 placeholders from one
        // entity. The insert helper runs this once per call inside the transaction opened by
        // insert.
        this.__insertionAdapterOfReceiptEntity = new EntityInsertionAdapter<ReceiptEntity>(__db) {
            @NonNull
            @Override
            protected String createQuery() {
                // Column order here fixes the placeholder positions used in bind: id is 1, serial
                // is 5, delivery is 9, fiscal_date is 14, rounding is 17 and control_number is 18.
                // With OR REPLACE, a row that breaks a uniqueness constraint is deleted before the
                // new row goes in, rather than the insert failing.
                return "INSERT OR REPLACE INTO `receipts` (`id`,`cashierName`,`shift_id`,`type`,`serial`,`status`,`header`,`footer`,`delivery`,`goods`,`payments`,`discounts`,`fiscal_code`,`fiscal_date`,`order_id`,`related_receipt_id`,`rounding`,`control_number`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds each property by position, following the column list above. Each nullable
            // value is bound as SQL NULL when absent, because bindString needs a non-null value.
            // The same pattern decides the outcome for the converter results.
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final ReceiptEntity entity) {
                // A null receipt id is stored as NULL rather than rejected. Such a row can never
                // be matched by findById or deleteById, because id = ? with a NULL argument
                // matches nothing in SQL.
                if (entity.getReceiptId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getReceiptId());
                }
                if (entity.getCashierName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCashierName());
                }
                if (entity.getShiftId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getShiftId());
                }
                // type is stored as the exact enum constant name returned by
                // __ReceiptType_enumToString, for example Sell becomes the text Sell. The readers
                // rely on that same spelling to map it back.
                if (entity.getType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, __ReceiptType_enumToString(entity.getType()));
                }
                // serial is a primitive long, so it is always bound and never NULL. It has no null
                // branch, unlike every other column.
                statement.bindLong(5, entity.getSerial());
                if (entity.getStatus() == null) {
                    statement.bindNull(6);
                } else {
                    // status is stored as its constant name, for example OfflineCreated. A null
                    // status becomes NULL, so the switch is never reached with null.
                    statement.bindString(6, __ReceiptStatus_enumToString(entity.getStatus()));
                }
                if (entity.getHeader() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getHeader());
                }
                if (entity.getFooter() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getFooter());
                }
                // The delivery object is turned into a JSON string by the converter. Whatever null
                // the converter returns is stored as NULL, and the readers pass a NULL column back
                // to recipientDeliveryFromJson as a null string.
                final String _tmp_2 = converters.recipientDeliveryToJson(entity.getDelivery());
                if (_tmp_2 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_2);
                }
                // goods, payments and discounts below are each stored as one JSON text column
                // produced by their own converter. A whole list lives in a single cell, so SQL
                // cannot filter on individual items; the readers rebuild each list from that text.
                final String _tmp_3 = converters.receiptItemsToJson(entity.getGoods());
                if (_tmp_3 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp_3);
                }
                final String _tmp_4 = converters.receiptPaymentsToJson(entity.getPayments());
                if (_tmp_4 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _tmp_4);
                }
                final String _tmp_5 = converters.discountEntitiesToJson(entity.getDiscounts());
                if (_tmp_5 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmp_5);
                }
                // fiscal_code is bound as plain text. findByFiscalCode later compares it for exact
                // equality, so any formatting difference makes a lookup miss.
                if (entity.getFiscalCode() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getFiscalCode());
                }
                // The fiscal date is stored as an integer from dateToTimestamp. A null result
                // becomes NULL, and the readers turn the long back into a Date through
                // timestampToDate.
                final Long _tmp_6 = converters.dateToTimestamp(entity.getFiscalDate());
                if (_tmp_6 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, _tmp_6);
                }
                if (entity.getOrderId() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getOrderId());
                }
                if (entity.getRelatedReceiptId() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getRelatedReceiptId());
                }
                // rounding is a nullable Boolean kept as three states: true is stored as 1, false
                // as 0, and null as NULL. For example, an entity with rounding false binds 0 at
                // position 17, and one with rounding unset binds NULL.
                final Integer _tmp_7;
                if (entity.isRounding() == null) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = entity.isRounding() ? 1 : 0;
                }
                if (_tmp_7 == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, _tmp_7);
                }
                // control_number is the last bound value. It must stay at position 18 to match the
                // column list in createQuery.
                if (entity.getControlNumber() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getControlNumber());
                }
            }
        };
        // Update adapter. handle binds one entity and runs the statement once, returning the
        // number of rows changed.
        this.__updateAdapterOfReceiptEntity = new EntityDeletionOrUpdateAdapter<ReceiptEntity>(__db) {
            @NonNull
            @Override
            protected String createQuery() {
                // Every column, id included, is rewritten for the row whose id equals the 19th
                // argument. With OR REPLACE, if the new values collide with another row under a
                // uniqueness constraint, that other row is removed instead of the update failing.
                return "UPDATE OR REPLACE `receipts` SET `id` = ?,`cashierName` = ?,`shift_id` = ?,`type` = ?,`serial` = ?,`status` = ?,`header` = ?,`footer` = ?,`delivery` = ?,`goods` = ?,`payments` = ?,`discounts` = ?,`fiscal_code` = ?,`fiscal_date` = ?,`order_id` = ?,`related_receipt_id` = ?,`rounding` = ?,`control_number` = ? WHERE `id` = ?";
            }

            // Positions 1 to 18 are bound exactly as in the insert adapter. Only position 19, the
            // WHERE id, is extra.
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final ReceiptEntity entity) {
                if (entity.getReceiptId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getReceiptId());
                }
                if (entity.getCashierName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCashierName());
                }
                if (entity.getShiftId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getShiftId());
                }
                if (entity.getType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, __ReceiptType_enumToString(entity.getType()));
                }
                statement.bindLong(5, entity.getSerial());
                if (entity.getStatus() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, __ReceiptStatus_enumToString(entity.getStatus()));
                }
                if (entity.getHeader() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getHeader());
                }
                if (entity.getFooter() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getFooter());
                }
                final String _tmp_2 = converters.recipientDeliveryToJson(entity.getDelivery());
                if (_tmp_2 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_2);
                }
                final String _tmp_3 = converters.receiptItemsToJson(entity.getGoods());
                if (_tmp_3 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp_3);
                }
                final String _tmp_4 = converters.receiptPaymentsToJson(entity.getPayments());
                if (_tmp_4 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _tmp_4);
                }
                final String _tmp_5 = converters.discountEntitiesToJson(entity.getDiscounts());
                if (_tmp_5 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmp_5);
                }
                if (entity.getFiscalCode() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getFiscalCode());
                }
                final Long _tmp_6 = converters.dateToTimestamp(entity.getFiscalDate());
                if (_tmp_6 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, _tmp_6);
                }
                if (entity.getOrderId() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getOrderId());
                }
                if (entity.getRelatedReceiptId() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getRelatedReceiptId());
                }
                final Integer _tmp_7;
                if (entity.isRounding() == null) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = entity.isRounding() ? 1 : 0;
                }
                if (_tmp_7 == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, _tmp_7);
                }
                if (entity.getControlNumber() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getControlNumber());
                }
                // The id is bound again for the WHERE clause, so the SET id = ? at position 1
                // writes the same value it matches on. For example, an entity with id r1 binds r1
                // at 1 and at 19, leaving the key unchanged. With a null id the WHERE matches no
                // row and nothing is updated.
                if (entity.getReceiptId() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getReceiptId());
                }
            }
        };
        // Shared DELETE by id. One compiled instance is reused across calls while it is not in
        // use.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM receipts WHERE id = ?";
                return _query;
            }
        };
        // Shared statement that removes every row of receipts. It takes no arguments, so nothing
        // is bound before it runs.
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM receipts";
                return _query;
            }
        };
    }

    // Writes one receipt synchronously on the calling thread. A receipt conflicting with an
    // existing row replaces it, per the OR REPLACE clause in the insert SQL.
    @Override
    public void insert(final ReceiptEntity receipt) {
        // Throws IllegalStateException when called on the main thread, unless the database was
        // built to allow main-thread queries.
        __db.assertNotMainThread();
        // The transaction commits only if setTransactionSuccessful runs. If the insert throws,
        // endTransaction in the finally rolls back and the exception reaches the caller.
        __db.beginTransaction();
        try {
            __insertionAdapterOfReceiptEntity.insert(receipt);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Rewrites an existing receipt, matched by id, synchronously on the calling thread.
    @Override
    public void update(final ReceiptEntity receipt) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // The changed-row count returned by handle is not used. An update for an id that has
            // no row finishes without error and changes nothing.
            __updateAdapterOfReceiptEntity.handle(receipt);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Deletes the receipt with the given id synchronously. Deleting an id that does not exist
    // changes no rows and raises no error.
    @Override
    public void deleteById(final String id) {
        __db.assertNotMainThread();
        // Takes the shared compiled DELETE. The id must be bound before executeUpdateDelete, and
        // the statement must go back through release afterwards.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        // A null id is bound as NULL. Since id = NULL is never true in SQL, deleteById(null)
        // removes nothing.
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, id);
        }
        // The outer try ensures release runs even if beginTransaction or the delete throws. The
        // inner try ensures endTransaction always closes the transaction, rolling back when
        // setTransactionSuccessful was not reached.
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Returns the statement so the next deleteById can reuse the compiled DELETE instead
            // of preparing a new one.
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }


    // Returns a Single that lists every receipt whose shift_id equals the argument. It emits an
    // empty list when none match, and always an empty list for a null shiftId, because shift_id =
    // NULL never matches.
    @Override
    public Single<List<ReceiptEntity>> findAllByShiftId(final String shiftId) {
        final String _sql = "SELECT * FROM receipts WHERE shift_id = ?";
        // Takes a query object from Room's pool, sized for one argument. The argument is bound
        // now, at call time, not when the Single is subscribed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (shiftId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, shiftId);
        }
        // Nothing runs until subscription. Each subscriber executes call() again against the same
        // bound query, so two subscriptions read the table twice and may see different rows.
        return RxRoom.createSingle(new Callable<List<ReceiptEntity>>() {
            @Override
            @NonNull
            public List<ReceiptEntity> call() throws Exception {
                // Runs the SELECT on the subscribing thread. The false asks for no cursor copy and
                // the null passes no cancellation signal.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by name rather than position, so the mapping does not
                    // depend on the column order of SELECT *. A missing column makes
                    // getColumnIndexOrThrow throw, failing the Single.
                    final int _cursorIndexOfReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCashierName = CursorUtil.getColumnIndexOrThrow(_cursor, "cashierName");
                    final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
                    final int _cursorIndexOfFooter = CursorUtil.getColumnIndexOrThrow(_cursor, "footer");
                    final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
                    final int _cursorIndexOfGoods = CursorUtil.getColumnIndexOrThrow(_cursor, "goods");
                    final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "payments");
                    final int _cursorIndexOfDiscounts = CursorUtil.getColumnIndexOrThrow(_cursor, "discounts");
                    final int _cursorIndexOfFiscalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscal_code");
                    final int _cursorIndexOfFiscalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscal_date");
                    final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
                    final int _cursorIndexOfRelatedReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "related_receipt_id");
                    final int _cursorIndexOfRounding = CursorUtil.getColumnIndexOrThrow(_cursor, "rounding");
                    final int _cursorIndexOfControlNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "control_number");
                    // The list is presized to the row count, so adding one entity per row does not
                    // trigger resizing.
                    final List<ReceiptEntity> _result = new ArrayList<ReceiptEntity>(_cursor.getCount());
                    // One ReceiptEntity is built per row, in cursor order. No ORDER BY is given,
                    // so the order is whatever SQLite returns.
                    while (_cursor.moveToNext()) {
                        final ReceiptEntity _item;
                        final String _tmpReceiptId;
                        if (_cursor.isNull(_cursorIndexOfReceiptId)) {
                            _tmpReceiptId = null;
                        } else {
                            _tmpReceiptId = _cursor.getString(_cursorIndexOfReceiptId);
                        }
                        final String _tmpCashierName;
                        if (_cursor.isNull(_cursorIndexOfCashierName)) {
                            _tmpCashierName = null;
                        } else {
                            _tmpCashierName = _cursor.getString(_cursorIndexOfCashierName);
                        }
                        final String _tmpShiftId;
                        if (_cursor.isNull(_cursorIndexOfShiftId)) {
                            _tmpShiftId = null;
                        } else {
                            _tmpShiftId = _cursor.getString(_cursorIndexOfShiftId);
                        }
                        // A stored type name goes back through __ReceiptType_stringToEnum. Text
                        // that matches no constant, for example sell in lower case, throws
                        // IllegalArgumentException and fails the whole Single, not just that row.
                        final ReceiptType _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            final String _tmp = _cursor.getString(_cursorIndexOfType);
                            _tmpType = __ReceiptType_stringToEnum(_tmp);
                        }
                        // serial is read without a null check, matching the insert side, which
                        // always binds a value for it.
                        final long _tmpSerial;
                        _tmpSerial = _cursor.getLong(_cursorIndexOfSerial);
                        final ReceiptStatus _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            // status text is mapped back to its constant. An unrecognised name
                            // throws and ends the read with an error.
                            final String _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                            _tmpStatus = __ReceiptStatus_stringToEnum(_tmp_1);
                        }
                        final String _tmpHeader;
                        if (_cursor.isNull(_cursorIndexOfHeader)) {
                            _tmpHeader = null;
                        } else {
                            _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
                        }
                        final String _tmpFooter;
                        if (_cursor.isNull(_cursorIndexOfFooter)) {
                            _tmpFooter = null;
                        } else {
                            _tmpFooter = _cursor.getString(_cursorIndexOfFooter);
                        }
                        // The raw JSON text, or null for a NULL column, is handed to the
                        // converter, which decides what an absent delivery turns into.
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfDelivery)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfDelivery);
                        }
                        final RecipientDelivery _tmpDelivery = converters.recipientDeliveryFromJson(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfGoods)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfGoods);
                        }
                        // The list converters return a raw List, passed straight into the
                        // ReceiptEntity constructor without an element type check here.
                        final List _tmpGoods = converters.receiptItemsFromJson(_tmp_3);
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfPayments)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfPayments);
                        }
                        final List _tmpPayments = converters.receiptPaymentsFromJson(_tmp_4);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfDiscounts)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfDiscounts);
                        }
                        final List _tmpDiscounts = converters.discountEntitiesFromJson(_tmp_5);
                        final String _tmpFiscalCode;
                        if (_cursor.isNull(_cursorIndexOfFiscalCode)) {
                            _tmpFiscalCode = null;
                        } else {
                            _tmpFiscalCode = _cursor.getString(_cursorIndexOfFiscalCode);
                        }
                        // The fiscal date is read as a nullable Long so a NULL column is not
                        // mistaken for a number before timestampToDate converts it.
                        final Long _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfFiscalDate)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getLong(_cursorIndexOfFiscalDate);
                        }
                        final java.util.Date _tmpFiscalDate = converters.timestampToDate(_tmp_6);
                        final String _tmpOrderId;
                        if (_cursor.isNull(_cursorIndexOfOrderId)) {
                            _tmpOrderId = null;
                        } else {
                            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                        }
                        final String _tmpRelatedReceiptId;
                        if (_cursor.isNull(_cursorIndexOfRelatedReceiptId)) {
                            _tmpRelatedReceiptId = null;
                        } else {
                            _tmpRelatedReceiptId = _cursor.getString(_cursorIndexOfRelatedReceiptId);
                        }
                        // Decodes the three-state flag: NULL gives null, 0 gives false, and any
                        // other integer gives true. For example, a stored 1 or even 2 both read
                        // back as true.
                        final Boolean _tmpRounding;
                        final Integer _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfRounding)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getInt(_cursorIndexOfRounding);
                        }
                        if (_tmp_7 == null) {
                            _tmpRounding = null;
                        } else {
                            _tmpRounding = _tmp_7 != 0;
                        }
                        final String _tmpControlNumber;
                        if (_cursor.isNull(_cursorIndexOfControlNumber)) {
                            _tmpControlNumber = null;
                        } else {
                            _tmpControlNumber = _cursor.getString(_cursorIndexOfControlNumber);
                        }
                        // Arguments follow the ReceiptEntity constructor order, which differs from
                        // nothing else here but must be kept in step if that constructor changes.
                        _item = new ReceiptEntity(_tmpReceiptId, _tmpCashierName, _tmpShiftId, _tmpType, _tmpSerial, _tmpStatus, _tmpHeader, _tmpFooter, _tmpDelivery, _tmpGoods, _tmpPayments, _tmpDiscounts, _tmpFiscalCode, _tmpFiscalDate, _tmpOrderId, _tmpRelatedReceiptId, _tmpRounding, _tmpControlNumber);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor in finally frees it even when an enum or converter error
                    // aborts the loop.
                    _cursor.close();
                }
            }

            // The pooled query is handed back to Room only when this callable is garbage
            // collected. The Single can therefore be re-subscribed for as long as it is reachable.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }


    // Returns a Single with every receipt in the table, decoded exactly as in findAllByShiftId. It
    // emits an empty list when the table is empty.
    @Override
    public Single<List<ReceiptEntity>> getAll() {
        final String _sql = "SELECT * FROM receipts";
        // The query object is acquired for zero arguments, since this SELECT has no placeholders
        // to bind.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<ReceiptEntity>>() {
            @Override
            @NonNull
            public List<ReceiptEntity> call() throws Exception {
                // Deferred until subscription like the other reads; each subscriber re-reads the
                // full table.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCashierName = CursorUtil.getColumnIndexOrThrow(_cursor, "cashierName");
                    final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
                    final int _cursorIndexOfFooter = CursorUtil.getColumnIndexOrThrow(_cursor, "footer");
                    final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
                    final int _cursorIndexOfGoods = CursorUtil.getColumnIndexOrThrow(_cursor, "goods");
                    final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "payments");
                    final int _cursorIndexOfDiscounts = CursorUtil.getColumnIndexOrThrow(_cursor, "discounts");
                    final int _cursorIndexOfFiscalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscal_code");
                    final int _cursorIndexOfFiscalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscal_date");
                    final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
                    final int _cursorIndexOfRelatedReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "related_receipt_id");
                    final int _cursorIndexOfRounding = CursorUtil.getColumnIndexOrThrow(_cursor, "rounding");
                    final int _cursorIndexOfControlNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "control_number");
                    // One entity per row. A corrupt type or status value in any row fails the
                    // whole result.
                    final List<ReceiptEntity> _result = new ArrayList<ReceiptEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ReceiptEntity _item;
                        final String _tmpReceiptId;
                        if (_cursor.isNull(_cursorIndexOfReceiptId)) {
                            _tmpReceiptId = null;
                        } else {
                            _tmpReceiptId = _cursor.getString(_cursorIndexOfReceiptId);
                        }
                        final String _tmpCashierName;
                        if (_cursor.isNull(_cursorIndexOfCashierName)) {
                            _tmpCashierName = null;
                        } else {
                            _tmpCashierName = _cursor.getString(_cursorIndexOfCashierName);
                        }
                        final String _tmpShiftId;
                        if (_cursor.isNull(_cursorIndexOfShiftId)) {
                            _tmpShiftId = null;
                        } else {
                            _tmpShiftId = _cursor.getString(_cursorIndexOfShiftId);
                        }
                        final ReceiptType _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            final String _tmp = _cursor.getString(_cursorIndexOfType);
                            _tmpType = __ReceiptType_stringToEnum(_tmp);
                        }
                        final long _tmpSerial;
                        _tmpSerial = _cursor.getLong(_cursorIndexOfSerial);
                        final ReceiptStatus _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            final String _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                            _tmpStatus = __ReceiptStatus_stringToEnum(_tmp_1);
                        }
                        final String _tmpHeader;
                        if (_cursor.isNull(_cursorIndexOfHeader)) {
                            _tmpHeader = null;
                        } else {
                            _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
                        }
                        final String _tmpFooter;
                        if (_cursor.isNull(_cursorIndexOfFooter)) {
                            _tmpFooter = null;
                        } else {
                            _tmpFooter = _cursor.getString(_cursorIndexOfFooter);
                        }
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfDelivery)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfDelivery);
                        }
                        final RecipientDelivery _tmpDelivery = converters.recipientDeliveryFromJson(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfGoods)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfGoods);
                        }
                        final List _tmpGoods = converters.receiptItemsFromJson(_tmp_3);
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfPayments)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfPayments);
                        }
                        final List _tmpPayments = converters.receiptPaymentsFromJson(_tmp_4);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfDiscounts)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfDiscounts);
                        }
                        final List _tmpDiscounts = converters.discountEntitiesFromJson(_tmp_5);
                        final String _tmpFiscalCode;
                        if (_cursor.isNull(_cursorIndexOfFiscalCode)) {
                            _tmpFiscalCode = null;
                        } else {
                            _tmpFiscalCode = _cursor.getString(_cursorIndexOfFiscalCode);
                        }
                        final Long _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfFiscalDate)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getLong(_cursorIndexOfFiscalDate);
                        }
                        final java.util.Date _tmpFiscalDate = converters.timestampToDate(_tmp_6);
                        final String _tmpOrderId;
                        if (_cursor.isNull(_cursorIndexOfOrderId)) {
                            _tmpOrderId = null;
                        } else {
                            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                        }
                        final String _tmpRelatedReceiptId;
                        if (_cursor.isNull(_cursorIndexOfRelatedReceiptId)) {
                            _tmpRelatedReceiptId = null;
                        } else {
                            _tmpRelatedReceiptId = _cursor.getString(_cursorIndexOfRelatedReceiptId);
                        }
                        final Boolean _tmpRounding;
                        final Integer _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfRounding)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getInt(_cursorIndexOfRounding);
                        }
                        if (_tmp_7 == null) {
                            _tmpRounding = null;
                        } else {
                            _tmpRounding = _tmp_7 != 0;
                        }
                        final String _tmpControlNumber;
                        if (_cursor.isNull(_cursorIndexOfControlNumber)) {
                            _tmpControlNumber = null;
                        } else {
                            _tmpControlNumber = _cursor.getString(_cursorIndexOfControlNumber);
                        }
                        _item = new ReceiptEntity(_tmpReceiptId, _tmpCashierName, _tmpShiftId, _tmpType, _tmpSerial, _tmpStatus, _tmpHeader, _tmpFooter, _tmpDelivery, _tmpGoods, _tmpPayments, _tmpDiscounts, _tmpFiscalCode, _tmpFiscalDate, _tmpOrderId, _tmpRelatedReceiptId, _tmpRounding, _tmpControlNumber);
                        _result.add(_item);
                    }
                    // The returned list is a new ArrayList owned by the subscriber, filled in
                    // cursor order.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled query once the callable is collected, as in the other readers.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }


    // Returns a Maybe for the receipt with the given id. It emits the entity when a row exists and
    // completes empty otherwise, including for a null id.
    @Override
    public Maybe<ReceiptEntity> findById(final String id) {
        final String _sql = "SELECT * FROM receipts WHERE id = ?";
        // The id is bound at call time into a pooled one-argument query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // Maybe.fromCallable treats a null return as completion without a value, which is how the
        // no-row case below becomes an empty Maybe rather than an error.
        return Maybe.fromCallable(new Callable<ReceiptEntity>() {
            @Override
            public ReceiptEntity call() throws Exception {
                // Executed on subscription, on the subscribing thread. It uses the same cursor
                // options as the list readers.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCashierName = CursorUtil.getColumnIndexOrThrow(_cursor, "cashierName");
                    final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
                    final int _cursorIndexOfFooter = CursorUtil.getColumnIndexOrThrow(_cursor, "footer");
                    final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
                    final int _cursorIndexOfGoods = CursorUtil.getColumnIndexOrThrow(_cursor, "goods");
                    final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "payments");
                    final int _cursorIndexOfDiscounts = CursorUtil.getColumnIndexOrThrow(_cursor, "discounts");
                    final int _cursorIndexOfFiscalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscal_code");
                    final int _cursorIndexOfFiscalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscal_date");
                    final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
                    final int _cursorIndexOfRelatedReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "related_receipt_id");
                    final int _cursorIndexOfRounding = CursorUtil.getColumnIndexOrThrow(_cursor, "rounding");
                    final int _cursorIndexOfControlNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "control_number");
                    final ReceiptEntity _result;
                    // Only the first row is decoded. If several rows ever shared an id, the others
                    // would be ignored, and which one comes first is left to SQLite.
                    if (_cursor.moveToFirst()) {
                        final String _tmpReceiptId;
                        if (_cursor.isNull(_cursorIndexOfReceiptId)) {
                            _tmpReceiptId = null;
                        } else {
                            _tmpReceiptId = _cursor.getString(_cursorIndexOfReceiptId);
                        }
                        final String _tmpCashierName;
                        if (_cursor.isNull(_cursorIndexOfCashierName)) {
                            _tmpCashierName = null;
                        } else {
                            _tmpCashierName = _cursor.getString(_cursorIndexOfCashierName);
                        }
                        final String _tmpShiftId;
                        if (_cursor.isNull(_cursorIndexOfShiftId)) {
                            _tmpShiftId = null;
                        } else {
                            _tmpShiftId = _cursor.getString(_cursorIndexOfShiftId);
                        }
                        final ReceiptType _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            final String _tmp = _cursor.getString(_cursorIndexOfType);
                            _tmpType = __ReceiptType_stringToEnum(_tmp);
                        }
                        final long _tmpSerial;
                        _tmpSerial = _cursor.getLong(_cursorIndexOfSerial);
                        final ReceiptStatus _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            final String _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                            _tmpStatus = __ReceiptStatus_stringToEnum(_tmp_1);
                        }
                        final String _tmpHeader;
                        if (_cursor.isNull(_cursorIndexOfHeader)) {
                            _tmpHeader = null;
                        } else {
                            _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
                        }
                        final String _tmpFooter;
                        if (_cursor.isNull(_cursorIndexOfFooter)) {
                            _tmpFooter = null;
                        } else {
                            _tmpFooter = _cursor.getString(_cursorIndexOfFooter);
                        }
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfDelivery)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfDelivery);
                        }
                        final RecipientDelivery _tmpDelivery = converters.recipientDeliveryFromJson(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfGoods)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfGoods);
                        }
                        final List _tmpGoods = converters.receiptItemsFromJson(_tmp_3);
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfPayments)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfPayments);
                        }
                        final List _tmpPayments = converters.receiptPaymentsFromJson(_tmp_4);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfDiscounts)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfDiscounts);
                        }
                        final List _tmpDiscounts = converters.discountEntitiesFromJson(_tmp_5);
                        final String _tmpFiscalCode;
                        if (_cursor.isNull(_cursorIndexOfFiscalCode)) {
                            _tmpFiscalCode = null;
                        } else {
                            _tmpFiscalCode = _cursor.getString(_cursorIndexOfFiscalCode);
                        }
                        final Long _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfFiscalDate)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getLong(_cursorIndexOfFiscalDate);
                        }
                        final java.util.Date _tmpFiscalDate = converters.timestampToDate(_tmp_6);
                        final String _tmpOrderId;
                        if (_cursor.isNull(_cursorIndexOfOrderId)) {
                            _tmpOrderId = null;
                        } else {
                            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                        }
                        final String _tmpRelatedReceiptId;
                        if (_cursor.isNull(_cursorIndexOfRelatedReceiptId)) {
                            _tmpRelatedReceiptId = null;
                        } else {
                            _tmpRelatedReceiptId = _cursor.getString(_cursorIndexOfRelatedReceiptId);
                        }
                        final Boolean _tmpRounding;
                        final Integer _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfRounding)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getInt(_cursorIndexOfRounding);
                        }
                        if (_tmp_7 == null) {
                            _tmpRounding = null;
                        } else {
                            _tmpRounding = _tmp_7 != 0;
                        }
                        final String _tmpControlNumber;
                        if (_cursor.isNull(_cursorIndexOfControlNumber)) {
                            _tmpControlNumber = null;
                        } else {
                            _tmpControlNumber = _cursor.getString(_cursorIndexOfControlNumber);
                        }
                        _result = new ReceiptEntity(_tmpReceiptId, _tmpCashierName, _tmpShiftId, _tmpType, _tmpSerial, _tmpStatus, _tmpHeader, _tmpFooter, _tmpDelivery, _tmpGoods, _tmpPayments, _tmpDiscounts, _tmpFiscalCode, _tmpFiscalDate, _tmpOrderId, _tmpRelatedReceiptId, _tmpRounding, _tmpControlNumber);
                    } else {
                        // No matching row: returning null makes the Maybe complete empty.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled query when the callable is garbage collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }


    // Returns a Maybe with the receipt whose fiscal_code equals the argument, or empty when none
    // does. A null fiscal code never matches, even for rows whose fiscal_code is NULL.
    @Override
    public Maybe<ReceiptEntity> findByFiscalCode(final String fiscalCode) {
        final String _sql = "SELECT * FROM receipts WHERE fiscal_code = ?";
        // One argument is bound now; the SELECT itself runs only on subscription.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (fiscalCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fiscalCode);
        }
        return Maybe.fromCallable(new Callable<ReceiptEntity>() {
            @Override
            public ReceiptEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCashierName = CursorUtil.getColumnIndexOrThrow(_cursor, "cashierName");
                    final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
                    final int _cursorIndexOfFooter = CursorUtil.getColumnIndexOrThrow(_cursor, "footer");
                    final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
                    final int _cursorIndexOfGoods = CursorUtil.getColumnIndexOrThrow(_cursor, "goods");
                    final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "payments");
                    final int _cursorIndexOfDiscounts = CursorUtil.getColumnIndexOrThrow(_cursor, "discounts");
                    final int _cursorIndexOfFiscalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscal_code");
                    final int _cursorIndexOfFiscalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscal_date");
                    final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
                    final int _cursorIndexOfRelatedReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "related_receipt_id");
                    final int _cursorIndexOfRounding = CursorUtil.getColumnIndexOrThrow(_cursor, "rounding");
                    final int _cursorIndexOfControlNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "control_number");
                    final ReceiptEntity _result;
                    // Only the first matching row is mapped. With several receipts under one
                    // fiscal code and no ORDER BY, which of them is returned is up to SQLite.
                    if (_cursor.moveToFirst()) {
                        final String _tmpReceiptId;
                        if (_cursor.isNull(_cursorIndexOfReceiptId)) {
                            _tmpReceiptId = null;
                        } else {
                            _tmpReceiptId = _cursor.getString(_cursorIndexOfReceiptId);
                        }
                        final String _tmpCashierName;
                        if (_cursor.isNull(_cursorIndexOfCashierName)) {
                            _tmpCashierName = null;
                        } else {
                            _tmpCashierName = _cursor.getString(_cursorIndexOfCashierName);
                        }
                        final String _tmpShiftId;
                        if (_cursor.isNull(_cursorIndexOfShiftId)) {
                            _tmpShiftId = null;
                        } else {
                            _tmpShiftId = _cursor.getString(_cursorIndexOfShiftId);
                        }
                        final ReceiptType _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            final String _tmp = _cursor.getString(_cursorIndexOfType);
                            _tmpType = __ReceiptType_stringToEnum(_tmp);
                        }
                        final long _tmpSerial;
                        _tmpSerial = _cursor.getLong(_cursorIndexOfSerial);
                        final ReceiptStatus _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            final String _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                            _tmpStatus = __ReceiptStatus_stringToEnum(_tmp_1);
                        }
                        final String _tmpHeader;
                        if (_cursor.isNull(_cursorIndexOfHeader)) {
                            _tmpHeader = null;
                        } else {
                            _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
                        }
                        final String _tmpFooter;
                        if (_cursor.isNull(_cursorIndexOfFooter)) {
                            _tmpFooter = null;
                        } else {
                            _tmpFooter = _cursor.getString(_cursorIndexOfFooter);
                        }
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfDelivery)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfDelivery);
                        }
                        final RecipientDelivery _tmpDelivery = converters.recipientDeliveryFromJson(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfGoods)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfGoods);
                        }
                        final List _tmpGoods = converters.receiptItemsFromJson(_tmp_3);
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfPayments)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfPayments);
                        }
                        final List _tmpPayments = converters.receiptPaymentsFromJson(_tmp_4);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfDiscounts)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfDiscounts);
                        }
                        final List _tmpDiscounts = converters.discountEntitiesFromJson(_tmp_5);
                        final String _tmpFiscalCode;
                        if (_cursor.isNull(_cursorIndexOfFiscalCode)) {
                            _tmpFiscalCode = null;
                        } else {
                            _tmpFiscalCode = _cursor.getString(_cursorIndexOfFiscalCode);
                        }
                        final Long _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfFiscalDate)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getLong(_cursorIndexOfFiscalDate);
                        }
                        final java.util.Date _tmpFiscalDate = converters.timestampToDate(_tmp_6);
                        final String _tmpOrderId;
                        if (_cursor.isNull(_cursorIndexOfOrderId)) {
                            _tmpOrderId = null;
                        } else {
                            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                        }
                        final String _tmpRelatedReceiptId;
                        if (_cursor.isNull(_cursorIndexOfRelatedReceiptId)) {
                            _tmpRelatedReceiptId = null;
                        } else {
                            _tmpRelatedReceiptId = _cursor.getString(_cursorIndexOfRelatedReceiptId);
                        }
                        final Boolean _tmpRounding;
                        final Integer _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfRounding)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getInt(_cursorIndexOfRounding);
                        }
                        if (_tmp_7 == null) {
                            _tmpRounding = null;
                        } else {
                            _tmpRounding = _tmp_7 != 0;
                        }
                        final String _tmpControlNumber;
                        if (_cursor.isNull(_cursorIndexOfControlNumber)) {
                            _tmpControlNumber = null;
                        } else {
                            _tmpControlNumber = _cursor.getString(_cursorIndexOfControlNumber);
                        }
                        _result = new ReceiptEntity(_tmpReceiptId, _tmpCashierName, _tmpShiftId, _tmpType, _tmpSerial, _tmpStatus, _tmpHeader, _tmpFooter, _tmpDelivery, _tmpGoods, _tmpPayments, _tmpDiscounts, _tmpFiscalCode, _tmpFiscalDate, _tmpOrderId, _tmpRelatedReceiptId, _tmpRounding, _tmpControlNumber);
                    } else {
                        // No row found, so the Maybe completes without emitting.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Gives the pooled query back once the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }


    // Finds all receipts whose related_receipt_id equals the argument. Because the callable always
    // returns a list, never null, this Maybe always emits a value, possibly an empty list, and
    // never completes empty.
    @Override
    public Maybe<List<ReceiptEntity>> findByRelatedReceiptId(final String relatedReceiptId) {
        final String _sql = "SELECT * FROM receipts WHERE related_receipt_id = ?";
        // The related id is bound at call time; a null argument matches no rows and yields an
        // empty list.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (relatedReceiptId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, relatedReceiptId);
        }
        // Unlike the two list readers above, this one is wrapped with Maybe.fromCallable rather
        // than RxRoom.createSingle. The deferred execution and error propagation behave the same
        // way.
        return Maybe.fromCallable(new Callable<List<ReceiptEntity>>() {
            @Override
            public List<ReceiptEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCashierName = CursorUtil.getColumnIndexOrThrow(_cursor, "cashierName");
                    final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
                    final int _cursorIndexOfFooter = CursorUtil.getColumnIndexOrThrow(_cursor, "footer");
                    final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
                    final int _cursorIndexOfGoods = CursorUtil.getColumnIndexOrThrow(_cursor, "goods");
                    final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "payments");
                    final int _cursorIndexOfDiscounts = CursorUtil.getColumnIndexOrThrow(_cursor, "discounts");
                    final int _cursorIndexOfFiscalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscal_code");
                    final int _cursorIndexOfFiscalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscal_date");
                    final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
                    final int _cursorIndexOfRelatedReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "related_receipt_id");
                    final int _cursorIndexOfRounding = CursorUtil.getColumnIndexOrThrow(_cursor, "rounding");
                    final int _cursorIndexOfControlNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "control_number");
                    // Presized to the match count; an entity is added per matching row in cursor
                    // order.
                    final List<ReceiptEntity> _result = new ArrayList<ReceiptEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ReceiptEntity _item;
                        final String _tmpReceiptId;
                        if (_cursor.isNull(_cursorIndexOfReceiptId)) {
                            _tmpReceiptId = null;
                        } else {
                            _tmpReceiptId = _cursor.getString(_cursorIndexOfReceiptId);
                        }
                        final String _tmpCashierName;
                        if (_cursor.isNull(_cursorIndexOfCashierName)) {
                            _tmpCashierName = null;
                        } else {
                            _tmpCashierName = _cursor.getString(_cursorIndexOfCashierName);
                        }
                        final String _tmpShiftId;
                        if (_cursor.isNull(_cursorIndexOfShiftId)) {
                            _tmpShiftId = null;
                        } else {
                            _tmpShiftId = _cursor.getString(_cursorIndexOfShiftId);
                        }
                        final ReceiptType _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            final String _tmp = _cursor.getString(_cursorIndexOfType);
                            _tmpType = __ReceiptType_stringToEnum(_tmp);
                        }
                        final long _tmpSerial;
                        _tmpSerial = _cursor.getLong(_cursorIndexOfSerial);
                        final ReceiptStatus _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            final String _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                            _tmpStatus = __ReceiptStatus_stringToEnum(_tmp_1);
                        }
                        final String _tmpHeader;
                        if (_cursor.isNull(_cursorIndexOfHeader)) {
                            _tmpHeader = null;
                        } else {
                            _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
                        }
                        final String _tmpFooter;
                        if (_cursor.isNull(_cursorIndexOfFooter)) {
                            _tmpFooter = null;
                        } else {
                            _tmpFooter = _cursor.getString(_cursorIndexOfFooter);
                        }
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfDelivery)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfDelivery);
                        }
                        final RecipientDelivery _tmpDelivery = converters.recipientDeliveryFromJson(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfGoods)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfGoods);
                        }
                        final List _tmpGoods = converters.receiptItemsFromJson(_tmp_3);
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfPayments)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfPayments);
                        }
                        final List _tmpPayments = converters.receiptPaymentsFromJson(_tmp_4);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfDiscounts)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfDiscounts);
                        }
                        final List _tmpDiscounts = converters.discountEntitiesFromJson(_tmp_5);
                        final String _tmpFiscalCode;
                        if (_cursor.isNull(_cursorIndexOfFiscalCode)) {
                            _tmpFiscalCode = null;
                        } else {
                            _tmpFiscalCode = _cursor.getString(_cursorIndexOfFiscalCode);
                        }
                        final Long _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfFiscalDate)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getLong(_cursorIndexOfFiscalDate);
                        }
                        final java.util.Date _tmpFiscalDate = converters.timestampToDate(_tmp_6);
                        final String _tmpOrderId;
                        if (_cursor.isNull(_cursorIndexOfOrderId)) {
                            _tmpOrderId = null;
                        } else {
                            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                        }
                        final String _tmpRelatedReceiptId;
                        if (_cursor.isNull(_cursorIndexOfRelatedReceiptId)) {
                            _tmpRelatedReceiptId = null;
                        } else {
                            _tmpRelatedReceiptId = _cursor.getString(_cursorIndexOfRelatedReceiptId);
                        }
                        final Boolean _tmpRounding;
                        final Integer _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfRounding)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getInt(_cursorIndexOfRounding);
                        }
                        if (_tmp_7 == null) {
                            _tmpRounding = null;
                        } else {
                            _tmpRounding = _tmp_7 != 0;
                        }
                        final String _tmpControlNumber;
                        if (_cursor.isNull(_cursorIndexOfControlNumber)) {
                            _tmpControlNumber = null;
                        } else {
                            _tmpControlNumber = _cursor.getString(_cursorIndexOfControlNumber);
                        }
                        _item = new ReceiptEntity(_tmpReceiptId, _tmpCashierName, _tmpShiftId, _tmpType, _tmpSerial, _tmpStatus, _tmpHeader, _tmpFooter, _tmpDelivery, _tmpGoods, _tmpPayments, _tmpDiscounts, _tmpFiscalCode, _tmpFiscalDate, _tmpOrderId, _tmpRelatedReceiptId, _tmpRounding, _tmpControlNumber);
                        _result.add(_item);
                    }
                    // The list is returned even when empty, so callers must test its size rather
                    // than rely on an empty Maybe.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled query when the callable is garbage collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }


    // Returns a Completable that deletes every receipt when subscribed. Nothing is deleted by
    // merely calling clearAll.
    @Override
    public Completable clearAll() {
        // The work runs inside call() on whatever thread subscribes. There is no main-thread
        // assertion here, unlike the synchronous write methods.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Acquires the shared DELETE statement anew on each subscription.
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
                try {
                    // The delete runs inside a transaction; if it throws, endTransaction rolls
                    // back and the Completable ends with that error.
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        // A Callable of Void must return something, and null is the only value;
                        // Completable ignores it and signals completion.
                        return null;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    // Released in the outer finally so the shared statement is returned whether
                    // the delete succeeded or threw.
                    __preparedStmtOfClearAll.release(_stmt);
                }
            }
        });
    }

    // Maps each ReceiptType constant to its stored text, which equals the constant name. The bind
    // methods call it only with a non-null value.
    private String __ReceiptType_enumToString(@NonNull final ReceiptType _value) {
        switch (_value) {
            case Sell:
                return "Sell";
            case Return:
                return "Return";
            case ServiceIn:
                return "ServiceIn";
            case ServiceOut:
                return "ServiceOut";
            case Unknown:
                return "Unknown";
            // Reached only for a ReceiptType constant without a case above. A new constant must be
            // added here and in __ReceiptType_stringToEnum, or writing such a receipt throws.
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    // Maps each ReceiptStatus to the text stored in the status column, which equals the constant
    // name.
    private String __ReceiptStatus_enumToString(@NonNull final ReceiptStatus _value) {
        switch (_value) {
            case Created:
                return "Created";
            case Done:
                return "Done";
            case Error:
                return "Error";
            case Unknown:
                return "Unknown";
            case OfflineCreated:
                return "OfflineCreated";
            // Throws for a ReceiptStatus constant not listed, which aborts the insert or update
            // before anything is written.
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    // Turns stored type text back into a constant by exact, case-sensitive string match. Only the
    // five names written by __ReceiptType_enumToString are accepted.
    private ReceiptType __ReceiptType_stringToEnum(@NonNull final String _value) {
        switch (_value) {
            case "Sell":
                return ReceiptType.Sell;
            case "Return":
                return ReceiptType.Return;
            case "ServiceIn":
                return ReceiptType.ServiceIn;
            case "ServiceOut":
                return ReceiptType.ServiceOut;
            case "Unknown":
                return ReceiptType.Unknown;
            default:
                // Any other text, such as a renamed constant still stored in old rows, throws, and
                // the read that hit the row fails.
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    // Turns stored status text back into a ReceiptStatus by exact match on the five names written
    // by __ReceiptStatus_enumToString.
    private ReceiptStatus __ReceiptStatus_stringToEnum(@NonNull final String _value) {
        switch (_value) {
            case "Created":
                return ReceiptStatus.Created;
            case "Done":
                return ReceiptStatus.Done;
            case "Error":
                return ReceiptStatus.Error;
            case "Unknown":
                return ReceiptStatus.Unknown;
            case "OfflineCreated":
                return ReceiptStatus.OfflineCreated;
            // Unrecognised status text throws IllegalArgumentException, failing the Single or
            // Maybe that was decoding the row.
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    // This DAO needs no extra type converter classes.
    public static List<Class<?>> getRequiredConverters() {
        // Collections.emptyList is immutable, so a caller that tries to add to the returned list
        // gets UnsupportedOperationException.
        return Collections.emptyList();
    }
}
