/*
 * Implements BluetoothPrinterDao on a Room database by converting BluetoothPrinter objects to and
 * from rows of the printer_bluetooth table. Writes go through CoroutinesRoom.execute: insert uses
 * an EntityInsertionAdapter that binds the entity's fields to positional parameters, and
 * deleteById reuses a shared prepared DELETE statement. Both wrap their work in an explicit
 * transaction. getAll builds a Flow that re-runs a SELECT whenever the table is invalidated,
 * rebuilding each printer from the cursor. Enum fields go through the shared Converters instance
 * in both directions, and the encoding is stored as two columns.
 */
package persistence;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennerex.feature.printer.model.BluetoothPrinterDriver;
import com.fennerex.feature.printer.model.PaperType;

import converter.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import model.BluetoothPrinter;
import com.fennerex.feature.printer.model.PrinterEncoding;

public final class BluetoothPrinterDaoImpl implements BluetoothPrinterDao {
    /**
     * A single instance is shared by the bind and read code, so the driver and paper type map the
     * same way when written and when read back.
     */
    private final Converters converters = new Converters();
    private final RoomDatabase database;
    /**
     * Built once in the constructor and reused by every insert. It holds the SQL and the
     * field-to-parameter binding.
     */
    private final EntityInsertionAdapter<BluetoothPrinter> insertionAdapter;
    /**
     * A SharedSQLiteStatement reuses one compiled DELETE while it is not in use. acquire and
     * release in deleteById must always be paired.
     */
    private final SharedSQLiteStatement deleteByIdStatement;

    public BluetoothPrinterDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<BluetoothPrinter>(database) {
            @Override
            protected String createQuery() {
                // With OR ABORT, inserting a row whose id already exists fails the statement and
                // throws, instead of replacing the stored printer. Parameter order here fixes the
                // positions 1 to 8 used in bind.
                return "INSERT OR ABORT INTO `printer_bluetooth` (`id`,`name`,`address`,`driver`,`paperType`,`feedLine`,`encoding_page`,`encoding_charset`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, BluetoothPrinter entity) {
                // Each nullable text field binds SQL NULL when absent, because bindString does not
                // take a null value.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getAddress() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getAddress());
                }
                // The driver is stored as the text produced by Converters. A null result stores
                // NULL, and getAll passes that NULL back through toBluetoothDriver.
                String driverToString = BluetoothPrinterDaoImpl.this.converters.fromBluetoothDriver(entity.getDriver());
                if (driverToString == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, driverToString);
                }
                String paperTypeToString = BluetoothPrinterDaoImpl.this.converters.fromPaperType(entity.getPaperType());
                if (paperTypeToString == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, paperTypeToString);
                }
                // feedLine is a primitive int, so it is always bound and never NULL.
                statement.bindLong(6, entity.getFeedLine());
                // The embedded encoding is flattened into encoding_page and encoding_charset. The
                // entity must carry an encoding, since its page is read with no null check.
                PrinterEncoding encoding = entity.getEncoding();
                statement.bindLong(7, encoding.getPage());
                if (encoding.getCharset() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, encoding.getCharset());
                }
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM printer_bluetooth WHERE id = ?";
            }
        };
    }

    // this DAO needs no additional type converters
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Flow<List<BluetoothPrinter>> getAll() {
        // The query has zero arguments. It is acquired once per call to getAll and shared by every
        // re-run of the callable below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM printer_bluetooth", 0);
        // Room watches printer_bluetooth and re-runs call whenever that table changes, emitting a
        // new list each time. The false argument means the read is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(database, false, new String[]{"printer_bluetooth"}, new Callable<List<BluetoothPrinter>>() {
            @Override
            public List<BluetoothPrinter> call() {
                Cursor cursor = DBUtil.query(BluetoothPrinterDaoImpl.this.database, query, false, null);
                List<BluetoothPrinter> list;
                try {
                    // Columns are looked up by name, not by position, so a reordered schema still
                    // maps correctly. A missing column throws instead of reading the wrong data.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    int driverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "driver");
                    int paperTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "paperType");
                    int feedLineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "feedLine");
                    int encodingPageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "encoding_page");
                    int encodingCharsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "encoding_charset");
                    // Presized to the row count. An empty table yields an empty list, not null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String address = cursor.isNull(addressIndex) ? null : cursor.getString(addressIndex);
                        // The raw text is read first, with NULL kept as null, then turned back
                        // into an enum by the same Converters used when writing.
                        String driverValue = cursor.isNull(driverIndex) ? null : cursor.getString(driverIndex);
                        BluetoothPrinterDriver driver = BluetoothPrinterDaoImpl.this.converters.toBluetoothDriver(driverValue);
                        String paperTypeValue = cursor.isNull(paperTypeIndex) ? null : cursor.getString(paperTypeIndex);
                        PaperType paperType = BluetoothPrinterDaoImpl.this.converters.toPaperType(paperTypeValue);
                        int feedLine = cursor.getInt(feedLineIndex);
                        int page = cursor.getInt(encodingPageIndex);
                        String charset = cursor.isNull(encodingCharsetIndex) ? null : cursor.getString(encodingCharsetIndex);
                        // Rebuilds the embedded encoding from its two flattened columns, the
                        // reverse of the bind step.
                        PrinterEncoding encoding = new PrinterEncoding(page, charset);
                        list.add(new BluetoothPrinter(id, name, address, driver, paperType, feedLine, encoding));
                    }
                } finally {
                    // Closing in finally releases the cursor even if a column lookup or conversion
                    // throws.
                    cursor.close();
                }
                return list;
            }

            @Override
            protected void finalize() {
                // The query cannot be released after one run, because the flow may run it again on
                // each table change. It is released only when this callable is collected.
                query.release();
            }
        });
    }

    @Override
    public Object deleteById(final String id, Continuation<? super Unit> cont) {
        // The true argument marks the block as running in a transaction, so Room runs it on its
        // transaction executor.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Takes the shared compiled statement. The id is bound fresh on each call because
                // the statement is reused.
                SupportSQLiteStatement statement = BluetoothPrinterDaoImpl.this.deleteByIdStatement.acquire();
                String value = id;
                if (value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value);
                }
                Unit result;
                try {
                    BluetoothPrinterDaoImpl.this.database.beginTransaction();
                    try {
                        // The number of affected rows is ignored, so deleting an id that is not
                        // stored still completes normally.
                        statement.executeUpdateDelete();
                        BluetoothPrinterDaoImpl.this.database.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        // Ending without setTransactionSuccessful, for example when the delete
                        // throws, rolls the transaction back.
                        BluetoothPrinterDaoImpl.this.database.endTransaction();
                    }
                } finally {
                    // Released in the outer finally so the shared statement returns to the pool
                    // even if beginTransaction itself fails.
                    BluetoothPrinterDaoImpl.this.deleteByIdStatement.release(statement);
                }
                return result;
            }
        }, cont);
    }

    @Override
    public Object insert(final BluetoothPrinter printer, Continuation<? super Unit> cont) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                BluetoothPrinterDaoImpl.this.database.beginTransaction();
                try {
                    // If the insert throws, for example on a duplicate id under OR ABORT,
                    // setTransactionSuccessful is skipped and endTransaction rolls back.
                    BluetoothPrinterDaoImpl.this.insertionAdapter.insert(printer);
                    BluetoothPrinterDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BluetoothPrinterDaoImpl.this.database.endTransaction();
                }
            }
        }, cont);
    }
}
