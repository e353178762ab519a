/*
 * Implements NetworkPrinterDao on Room by mapping NetworkPrinter objects to and from the
 * printer_network table. Inserts bind fields through an EntityInsertionAdapter, deletes reuse a
 * shared prepared statement, and both run inside an explicit transaction through
 * CoroutinesRoom.execute. getAll returns a Flow that re-queries whenever the table is invalidated.
 * Paper type goes through the shared Converters in both directions. The driver enum uses the
 * private driverToString and driverFromString pair instead, which map the three known drivers to
 * their names and throw on anything else. That makes the driver the one column that is neither
 * optional on write nor on read.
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

import com.fennerex.feature.printer.model.NetworkPrinterDriver;
import com.fennerex.feature.printer.model.PaperType;

import converter.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import model.NetworkPrinter;
import com.fennerex.feature.printer.model.PrinterEncoding;

public final class NetworkPrinterDaoImpl implements NetworkPrinterDao {
    /**
     * Used only for the paper type in this class. The driver has its own private mapping below.
     */
    private final Converters converters = new Converters();
    private final RoomDatabase database;
    /**
     * Created once and reused for every insert. Its bind method defines what each of the nine
     * parameters holds.
     */
    private final EntityInsertionAdapter<NetworkPrinter> insertionAdapter;
    private final SharedSQLiteStatement deleteByIdStatement;

    public NetworkPrinterDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<NetworkPrinter>(database) {
            @Override
            protected String createQuery() {
                // OR ABORT makes a duplicate id throw rather than overwrite. The column order sets
                // parameters 1 to 9 used in bind.
                return "INSERT OR ABORT INTO `printer_network` (`id`,`name`,`host`,`port`,`driver`,`paperType`,`feedLine`,`encoding_page`,`encoding_charset`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, NetworkPrinter entity) {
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
                if (entity.getHost() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getHost());
                }
                // The port is stored as text, like the host, and becomes NULL when absent.
                if (entity.getPort() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPort());
                }
                // The driver is bound with no null branch. driverToString must get a non-null
                // value, since a switch over a null enum throws.
                statement.bindString(5, NetworkPrinterDaoImpl.this.driverToString(entity.getDriver()));
                String paperTypeToString = NetworkPrinterDaoImpl.this.converters.fromPaperType(entity.getPaperType());
                if (paperTypeToString == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, paperTypeToString);
                }
                // feedLine is a primitive int and is always written.
                statement.bindLong(7, entity.getFeedLine());
                PrinterEncoding encoding = entity.getEncoding();
                // The encoding is flattened into page and charset columns, so the entity must have
                // an encoding.
                statement.bindLong(8, encoding.getPage());
                if (encoding.getCharset() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, encoding.getCharset());
                }
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM printer_network WHERE id = ?";
            }
        };
    }

    private String driverToString(NetworkPrinterDriver driver) {
        // Maps each known driver to its exact constant name. For example, Image is stored as
        // "Image".
        switch (driver) {
            case Universal:
                return "Universal";
            case OnlyText:
                return "OnlyText";
            case Image:
                return "Image";
            default:
                // Reached only for a driver value not listed above, so a newly added driver must
                // get its own case here and in driverFromString.
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + driver);
        }
    }

    /**
     * The inverse of driverToString, using the same three names. Matching is exact and
     * case-sensitive, so "image" is rejected.
     */
    private NetworkPrinterDriver driverFromString(String value) {
        switch (value) {
            case "OnlyText":
                return NetworkPrinterDriver.OnlyText;
            case "Image":
                return NetworkPrinterDriver.Image;
            case "Universal":
                return NetworkPrinterDriver.Universal;
            default:
                // A stored name that matches no case, or was written some other way, fails the
                // whole read with this exception.
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    // this DAO needs no additional type converters
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Flow<List<NetworkPrinter>> getAll() {
        // A query with no arguments, acquired once and reused by every re-run of the flow's
        // callable.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM printer_network", 0);
        // Room re-runs call each time printer_network is invalidated. The false argument means the
        // read runs outside a transaction.
        return CoroutinesRoom.createFlow(database, false, new String[]{"printer_network"}, new Callable<List<NetworkPrinter>>() {
            @Override
            public List<NetworkPrinter> call() {
                Cursor cursor = DBUtil.query(NetworkPrinterDaoImpl.this.database, query, false, null);
                List<NetworkPrinter> list;
                try {
                    // A column lookup by name throws if the schema lacks the column, rather than
                    // reading at a wrong index.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int hostIndex = CursorUtil.getColumnIndexOrThrow(cursor, "host");
                    int portIndex = CursorUtil.getColumnIndexOrThrow(cursor, "port");
                    int driverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "driver");
                    int paperTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "paperType");
                    int feedLineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "feedLine");
                    int encodingPageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "encoding_page");
                    int encodingCharsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "encoding_charset");
                    // An empty table produces an empty list.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String host = cursor.isNull(hostIndex) ? null : cursor.getString(hostIndex);
                        String port = cursor.isNull(portIndex) ? null : cursor.getString(portIndex);
                        // Unlike the other text columns, the driver is read without an isNull
                        // check. The column must hold one of the three names for this row to load.
                        NetworkPrinterDriver driver = NetworkPrinterDaoImpl.this.driverFromString(cursor.getString(driverIndex));
                        String paperTypeValue = cursor.isNull(paperTypeIndex) ? null : cursor.getString(paperTypeIndex);
                        PaperType paperType = NetworkPrinterDaoImpl.this.converters.toPaperType(paperTypeValue);
                        int feedLine = cursor.getInt(feedLineIndex);
                        int page = cursor.getInt(encodingPageIndex);
                        String charset = cursor.isNull(encodingCharsetIndex) ? null : cursor.getString(encodingCharsetIndex);
                        // Rebuilds the embedded encoding from its two flattened columns.
                        PrinterEncoding encoding = new PrinterEncoding(page, charset);
                        list.add(new NetworkPrinter(id, name, host, port, driver, paperType, feedLine, encoding));
                    }
                } finally {
                    // Closed in finally so an exception from driverFromString or a converter does
                    // not leak the cursor.
                    cursor.close();
                }
                return list;
            }

            @Override
            protected void finalize() {
                // The query serves every re-run of the flow, so it is released only when this
                // callable is collected.
                query.release();
            }
        });
    }

    @Override
    public Object deleteById(final String id, Continuation<? super Unit> cont) {
        // The true argument runs the block on Room's transaction executor.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Takes the shared compiled DELETE. It is rebound on each call because other
                // callers reuse it.
                SupportSQLiteStatement statement = NetworkPrinterDaoImpl.this.deleteByIdStatement.acquire();
                String value = id;
                if (value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value);
                }
                Unit result;
                try {
                    NetworkPrinterDaoImpl.this.database.beginTransaction();
                    try {
                        // The affected-row count is discarded, so an unknown id completes without
                        // error.
                        statement.executeUpdateDelete();
                        NetworkPrinterDaoImpl.this.database.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        // Without setTransactionSuccessful, this end rolls the delete back.
                        NetworkPrinterDaoImpl.this.database.endTransaction();
                    }
                } finally {
                    // Released in the outer finally so the statement is always returned, even when
                    // the transaction cannot begin.
                    NetworkPrinterDaoImpl.this.deleteByIdStatement.release(statement);
                }
                return result;
            }
        }, cont);
    }

    @Override
    public Object insert(final NetworkPrinter printer, Continuation<? super Unit> cont) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                NetworkPrinterDaoImpl.this.database.beginTransaction();
                try {
                    // A throw here, such as a duplicate id under OR ABORT, skips the success mark,
                    // and the transaction rolls back.
                    NetworkPrinterDaoImpl.this.insertionAdapter.insert(printer);
                    NetworkPrinterDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NetworkPrinterDaoImpl.this.database.endTransaction();
                }
            }
        }, cont);
    }
}
