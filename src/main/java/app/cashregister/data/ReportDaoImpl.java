/*
 * Stores a user's offline reports in the report table and reads them back. insert blocks the
 * caller, refuses the main thread and runs in a transaction. The two reads are RxRoom Singles that
 * query on subscription, and the delete is a Completable that runs on subscription. Both reads
 * rebuild rows through readReport, which mirrors bind's 22 columns: dates as Longs through
 * JsonConverters, is_z_report as 0/1, and payments and taxes as JSON text. Changing a column means
 * updating createQuery, bind and readReport together.
 */
package app.cashregister.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.converter.JsonConverters;
import app.domain.model.ReportEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the report table, the X/Z reports built while offline. Payments and taxes are kept
 * as JSON text, dates as epoch milliseconds.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReportDaoImpl implements ReportDao {
    private final RoomDatabase __db;

    // Compiled once in the constructor and reused by every insert.
    private final EntityInsertionAdapter<ReportEntity> __insertionAdapterOfReportEntity;

    // The shared statement behind deleteByUserAndId; it binds the user id first and then the
    // report id.
    private final SharedSQLiteStatement __preparedStmtOfDeleteByUserAndId;

    // The same converter instance is used for binding in insert and for reading in readReport.
    private final JsonConverters converters = new JsonConverters();

    public ReportDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfReportEntity = new EntityInsertionAdapter<ReportEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // With INSERT OR REPLACE, a row that collides with a stored one on a key replaces
                // it, so saving a report again overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `report` (`id`,`user_id`,`shift_id`,`serial`,`sell_receipts_count`,`sell_receipts_amount`,`return_receipts_count`,`return_receipts_amount`,`last_receipt_date`,`last_receipt_serial`,`last_receipt_fiscal_code`,`initial`,`balance`,`service_out_sum`,`service_in_sum`,`total_cash_sum`,`created_at`,`fiscal_date`,`fiscal_code`,`is_z_report`,`payments`,`taxes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, final ReportEntity entity) {
                // The entity's reportId is written to the id column, and readReport reads it back
                // from there.
                bindString(statement, 1, entity.getReportId());
                bindString(statement, 2, entity.getUserId());
                bindString(statement, 3, entity.getShiftId());
                // Serial, counts, amounts and cash sums are primitives, so they are always bound
                // and never NULL.
                statement.bindLong(4, entity.getSerial());
                statement.bindLong(5, entity.getSellReceiptsCount());
                statement.bindLong(6, entity.getSellReceiptsAmount());
                statement.bindLong(7, entity.getReturnReceiptsCount());
                statement.bindLong(8, entity.getReturnReceiptsAmount());
                // The nullable dates and the last receipt serial go through bindLong, so a missing
                // value is stored as NULL.
                bindLong(statement, 9, converters.dateToTimestamp(entity.getLastReceiptDate()));
                bindLong(statement, 10, entity.getLastReceiptSerial());
                bindString(statement, 11, entity.getLastReceiptFiscalCode());
                statement.bindLong(12, entity.getInitial());
                statement.bindLong(13, entity.getBalance());
                statement.bindLong(14, entity.getServiceOutSum());
                statement.bindLong(15, entity.getServiceInSum());
                statement.bindLong(16, entity.getTotalCashSum());
                bindLong(statement, 17, converters.dateToTimestamp(entity.getCreatedAt()));
                bindLong(statement, 18, converters.dateToTimestamp(entity.getFiscalDate()));
                bindString(statement, 19, entity.getFiscalCode());
                // The Z-report flag is stored as 1 or 0, and readReport turns it back with != 0.
                statement.bindLong(20, entity.isZReport() ? 1 : 0);
                // The payments converter takes no null, so a null list is written as NULL here.
                bindString(statement, 21, entity.getPayments() == null ? null : converters.receiptPaymentsToJson(entity.getPayments()));
                // Taxes are passed to the converter even when null, and whatever it returns, null
                // included, is stored through bindString.
                bindString(statement, 22, converters.offlineTaxesToJson(entity.getTaxes()));
            }
        };
        this.__preparedStmtOfDeleteByUserAndId = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // A row is deleted only when both the user id and the report id match.
                return "DELETE FROM report WHERE user_id = ? AND id = ?";
            }
        };
    }

    @Override
    public void insert(final ReportEntity report) {
        // Room throws here when this is called on the main thread, unless the database allows
        // main-thread queries.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            __insertionAdapterOfReportEntity.insert(report);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Emits the user's reports, oldest first, or an empty list.
    @Override
    public Single<List<ReportEntity>> getAllByUserId(final String userId) {
        // Reports come back by ascending created_at, oldest first. Rows with a NULL created_at
        // come before all dated ones, because SQLite sorts NULL as the smallest value.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM report WHERE user_id = ? ORDER BY created_at", 1);
        bindString(_statement, 1, userId);
        return RxRoom.createSingle(new Callable<List<ReportEntity>>() {
            @Override
            public List<ReportEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The list is presized from the row count. With no rows the loop is skipped
                    // and an empty list is returned.
                    final List<ReportEntity> _result = new ArrayList<ReportEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(readReport(_cursor));
                    }
                    return _result;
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

    // Emits the one report, or fails with EmptyResultSetException when there is no such row.
    @Override
    public Single<ReportEntity> getByUserAndId(final String userId, final String id) {
        final String _sql = "SELECT * FROM report WHERE user_id = ? AND id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        bindString(_statement, 1, userId);
        bindString(_statement, 2, id);
        return RxRoom.createSingle(new Callable<ReportEntity>() {
            @Override
            public ReportEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Only the first matching row is turned into a report.
                    if (_cursor.moveToFirst()) {
                        return readReport(_cursor);
                    }
                    throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                } finally {
                    _cursor.close();
                }
            }

            // Released only when the callable is collected, for the same reason as in
            // getAllByUserId.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Deletes one report when subscribed.
    @Override
    public Completable deleteByUserAndId(final String userId, final String id) {
        // The statement is acquired and bound inside the callable, so each subscription deletes
        // again. Once the row is gone, a repeat affects zero rows and raises no error.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserAndId.acquire();
                bindString(_stmt, 1, userId);
                bindString(_stmt, 2, id);
                try {
                    __db.beginTransaction();
                    try {
                        // If the delete fails, endTransaction rolls it back and the error ends the
                        // Completable.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return null;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteByUserAndId.release(_stmt);
                }
            }
        });
    }

    // Reverses bind for the cursor's current row, finding each column by name and turning dates
    // back through timestampToDate. A NULL payments column stays null and never reaches the
    // converter, which matches how bind writes a null list.
    private ReportEntity readReport(final Cursor _cursor) {
        final String _tmpPayments = getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "payments"));
        return new ReportEntity(
                getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
                getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "user_id")),
                getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "shift_id")),
                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "serial")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "sell_receipts_count")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "sell_receipts_amount")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "return_receipts_count")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "return_receipts_amount")),
                converters.timestampToDate(getLong(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "last_receipt_date"))),
                getLong(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "last_receipt_serial")),
                getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "last_receipt_fiscal_code")),
                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "initial")),
                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "balance")),
                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "service_out_sum")),
                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "service_in_sum")),
                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "total_cash_sum")),
                converters.timestampToDate(getLong(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "created_at"))),
                converters.timestampToDate(getLong(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "fiscal_date"))),
                getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "fiscal_code")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_z_report")) != 0,
                _tmpPayments == null ? null : converters.receiptPaymentsFromJson(_tmpPayments),
                converters.offlineTaxesFromJson(getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "taxes"))));
    }

    private static String getString(final Cursor cursor, final int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    // Testing isNull first tells a NULL date or serial apart from a stored 0.
    private static Long getLong(final Cursor cursor, final int index) {
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    // Takes the wider SupportSQLiteProgram type so the RoomSQLiteQuery reads and the write
    // statements can both use it.
    private static void bindString(final androidx.sqlite.db.SupportSQLiteProgram statement, final int index, final String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    // Only the write statements bind nullable Longs, so this helper takes a
    // SupportSQLiteStatement.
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
