/*
 * Implements UsbScaleDao on Room by mapping UsbScale objects to and from the scales_usb table. An
 * EntityInsertionAdapter binds each scale for insert, a shared prepared statement handles delete
 * by id, and both run inside an explicit transaction through CoroutinesRoom.execute. getAll
 * returns a Flow that re-queries whenever the table is invalidated. The scale type goes through
 * Converters. The optional UsbEndpoint is flattened into two integer columns, which are both NULL
 * when there is no endpoint.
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

import com.fennerex.feature.scales.usb.UsbScaleType;

import converter.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import model.UsbEndpoint;
import model.UsbScale;

public final class UsbScaleDaoImpl implements UsbScaleDao {
    private final Converters converters = new Converters();
    private final RoomDatabase database;
    private final EntityInsertionAdapter<UsbScale> insertionAdapter;
    /**
     * A compiled DELETE that is shared across calls. deleteById must pair each acquire with a
     * release.
     */
    private final SharedSQLiteStatement deleteByIdStatement;

    public UsbScaleDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<UsbScale>(database) {
            @Override
            protected String createQuery() {
                // OR ABORT makes inserting an existing id throw instead of replacing the stored
                // scale. The column order sets parameters 1 to 5.
                return "INSERT OR ABORT INTO `scales_usb` (`id`,`name`,`type`,`endpoint_vendorId`,`endpoint_productId`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, UsbScale entity) {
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
                // The type is stored as text from Converters. A null result is stored as NULL and
                // read back through toUsbScaleType.
                String usbScaleTypeToString = UsbScaleDaoImpl.this.converters.fromUsbScaleType(entity.getType());
                if (usbScaleTypeToString == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, usbScaleTypeToString);
                }
                UsbEndpoint endpoint = entity.getEndpoint();
                // A present endpoint writes both ids. The early return skips the NULL bindings
                // below.
                if (endpoint != null) {
                    statement.bindLong(4, endpoint.getVendorId());
                    statement.bindLong(5, endpoint.getProductId());
                    return;
                }
                // With no endpoint, both columns are NULL, which is the case getAll reads back as
                // a null endpoint.
                statement.bindNull(4);
                statement.bindNull(5);
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM scales_usb WHERE id = ?";
            }
        };
    }

    // this DAO needs no additional type converters
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Flow<List<UsbScale>> getAll() {
        // A query with no arguments, acquired once per getAll and shared by each re-run of the
        // flow.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM scales_usb", 0);
        // Room re-runs call whenever scales_usb is invalidated. The false argument means no
        // wrapping transaction.
        return CoroutinesRoom.createFlow(database, false, new String[]{"scales_usb"}, new Callable<List<UsbScale>>() {
            @Override
            public List<UsbScale> call() {
                Cursor cursor = DBUtil.query(UsbScaleDaoImpl.this.database, query, false, null);
                List<UsbScale> list;
                try {
                    // Columns are found by name, and a missing column throws.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int vendorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endpoint_vendorId");
                    int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endpoint_productId");
                    // An empty table gives an empty list.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String typeValue = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                        UsbScaleType type = UsbScaleDaoImpl.this.converters.toUsbScaleType(typeValue);
                        UsbEndpoint endpoint;
                        // the embedded endpoint is absent only when both of its columns are null
                        if (cursor.isNull(vendorIdIndex) && cursor.isNull(productIdIndex)) {
                            endpoint = null;
                        } else {
                            int vendorId = cursor.getInt(vendorIdIndex);
                            int productId = cursor.getInt(productIdIndex);
                            // Example: columns 1234 and 5678 rebuild UsbEndpoint(1234, 5678), the
                            // same values bind wrote at positions 4 and 5.
                            endpoint = new UsbEndpoint(vendorId, productId);
                        }
                        list.add(new UsbScale(id, name, type, endpoint));
                    }
                } finally {
                    // Closed in finally so a failed conversion does not leave the cursor open.
                    cursor.close();
                }
                return list;
            }

            @Override
            protected void finalize() {
                // Released only when the callable is collected, since the flow may run the query
                // many times.
                query.release();
            }
        });
    }

    @Override
    public Object deleteById(final String id, Continuation<? super Unit> cont) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Acquires the shared DELETE. The id is rebound on every call because the
                // statement is reused.
                SupportSQLiteStatement statement = UsbScaleDaoImpl.this.deleteByIdStatement.acquire();
                String value = id;
                if (value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value);
                }
                Unit result;
                try {
                    UsbScaleDaoImpl.this.database.beginTransaction();
                    try {
                        // The affected-row count is ignored, so deleting a missing id still
                        // succeeds.
                        statement.executeUpdateDelete();
                        UsbScaleDaoImpl.this.database.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        UsbScaleDaoImpl.this.database.endTransaction();
                    }
                } finally {
                    // Released in the outer finally so the shared statement always goes back, even
                    // if the transaction never began.
                    UsbScaleDaoImpl.this.deleteByIdStatement.release(statement);
                }
                return result;
            }
        }, cont);
    }

    @Override
    public Object insert(final UsbScale scale, Continuation<? super Unit> cont) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                UsbScaleDaoImpl.this.database.beginTransaction();
                try {
                    // If this throws, for example on a duplicate id, the success mark is skipped,
                    // and endTransaction rolls back.
                    UsbScaleDaoImpl.this.insertionAdapter.insert(scale);
                    UsbScaleDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UsbScaleDaoImpl.this.database.endTransaction();
                }
            }
        }, cont);
    }
}
