/*
 * Creates and opens a Room SQLite database with three peripheral tables: printer_bluetooth,
 * printer_network and scales_usb. createOpenHelper builds the callback that creates, drops,
 * migrates, validates and opens the schema at version 5, then hands it to the configured SQLite
 * helper factory. onOpen stores the opened database and starts the invalidation tracker, which
 * watches the tables listed in createInvalidationTracker. The three DAO getters each lazily create
 * one DAO per database object, passing it this database. getAutoMigrations supplies the 3-to-4 and
 * 4-to-5 steps for scales_usb, and their result must match the layout onValidateSchema expects.
 */
package com.fennerex.peripherals.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import persistence.BluetoothPrinterDao;
import persistence.BluetoothPrinterDaoImpl;
import persistence.NetworkPrinterDao;
import persistence.NetworkPrinterDaoImpl;
import persistence.UsbScaleDao;
import persistence.UsbScaleDaoImpl;

public final class PeripheralsDatabase_Impl extends PeripheralsDatabase {
  /**
   * Volatile, so a thread that sees a non-null reference in the first, unlocked check also sees a
   * fully built DAO; the same holds for the two fields below.
   */
  private volatile BluetoothPrinterDao bluetoothPrinterDao;

  private volatile NetworkPrinterDao networkPrinterDao;

  private volatile UsbScaleDao scalesDao;

  @Override
  public BluetoothPrinterDao getBluetoothPrintersDao() {
    // The first check skips the lock once the DAO exists. The second null check inside the
    // synchronized block stops two threads that both saw null from creating two instances.
    if (bluetoothPrinterDao != null) {
      return bluetoothPrinterDao;
    } else {
      synchronized(this) {
        if(bluetoothPrinterDao == null) {
          bluetoothPrinterDao = new BluetoothPrinterDaoImpl(this);
        }
        return bluetoothPrinterDao;
      }
    }
  }

  @Override
  public NetworkPrinterDao getNetworkPrinterDao() {
    // Uses the same double-checked creation as getBluetoothPrintersDao. All three getters lock on
    // this database object, so they share one lock.
    if (networkPrinterDao != null) {
      return networkPrinterDao;
    } else {
      synchronized(this) {
        if(networkPrinterDao == null) {
          networkPrinterDao = new NetworkPrinterDaoImpl(this);
        }
        return networkPrinterDao;
      }
    }
  }

  @Override
  public UsbScaleDao getScalesDao() {
    // Uses the same double-checked creation and shared lock as the other two getters.
    if (scalesDao != null) {
      return scalesDao;
    } else {
      synchronized(this) {
        if(scalesDao == null) {
          scalesDao = new UsbScaleDaoImpl(this);
        }
        return scalesDao;
      }
    }
  }

  /**
   * Empties the three tables in one transaction, then checkpoints the write-ahead log and compacts
   * the file. Must not be called on the main thread.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes run in one transaction, so either all tables are emptied or, if one
      // DELETE throws, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `printer_bluetooth`");
      _db.execSQL("DELETE FROM `printer_network`");
      _db.execSQL("DELETE FROM `scales_usb`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even when a DELETE throws, and it commits only if
      // setTransactionSuccessful was reached.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an enclosing
      // transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The schema declares no FTS shadow tables and no views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified only for the tables named here, and these names must match those used
    // in createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "printer_bluetooth", "printer_network", "scales_usb");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate's argument 5 is the schema version. The two strings after the delegate are the
    // identity hash and the legacy hash, which RoomOpenHelper checks against room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Every table uses a TEXT id as its primary key. Every column is NOT NULL except the two
        // scales_usb endpoint columns, and these statements must agree with onValidateSchema
        // column for column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `printer_bluetooth` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `driver` TEXT NOT NULL, `paperType` TEXT NOT NULL, `feedLine` INTEGER NOT NULL, `encoding_page` INTEGER NOT NULL, `encoding_charset` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `printer_network` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `host` TEXT NOT NULL, `port` TEXT NOT NULL, `driver` TEXT NOT NULL, `paperType` TEXT NOT NULL, `feedLine` INTEGER NOT NULL, `encoding_page` INTEGER NOT NULL, `encoding_charset` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `scales_usb` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `endpoint_vendorId` INTEGER, `endpoint_productId` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored value is the same string passed as the identity hash below, so the two must
        // change together. INSERT OR REPLACE keeps a single row under the fixed id.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '551caf6139503fc650a3e4d2c9208e28')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Only the three entity tables are dropped, and room_master_table stays. Callbacks hear of
        // the destructive migration after the drops.
        db.execSQL("DROP TABLE IF EXISTS `printer_bluetooth`");
        db.execSQL("DROP TABLE IF EXISTS `printer_network`");
        db.execSQL("DROP TABLE IF EXISTS `scales_usb`");
        // mCallbacks can be null when no callbacks were registered, hence this check here and in
        // onCreate and onOpen.
        final List<? extends RoomDatabase.Callback> _callbacks = PeripheralsDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = PeripheralsDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The database reference is stored and the tracker initialised before user onOpen
        // callbacks run, so those callbacks see both already set.
        PeripheralsDatabase_Impl.this.mDatabase = db;
        PeripheralsDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = PeripheralsDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before any migration runs. This schema declares no FTS tables
        // of its own.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Column arguments are name, declared type, not-null flag, primary-key position (1 for id,
        // 0 otherwise), default value (none) and source. Example: if the stored table lacks
        // encoding_charset, TableInfo.read returns eight minus one columns, equals fails and the
        // result reports the expected and found layouts.
        final HashMap<String, TableInfo.Column> _columnsPrinterBluetooth = new HashMap<String, TableInfo.Column>(8);
        _columnsPrinterBluetooth.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPrinterBluetooth.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsPrinterBluetooth.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
        _columnsPrinterBluetooth.put("driver", new TableInfo.Column("driver", "TEXT", true, 0, null, 1));
        _columnsPrinterBluetooth.put("paperType", new TableInfo.Column("paperType", "TEXT", true, 0, null, 1));
        _columnsPrinterBluetooth.put("feedLine", new TableInfo.Column("feedLine", "INTEGER", true, 0, null, 1));
        _columnsPrinterBluetooth.put("encoding_page", new TableInfo.Column("encoding_page", "INTEGER", true, 0, null, 1));
        _columnsPrinterBluetooth.put("encoding_charset", new TableInfo.Column("encoding_charset", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrinterBluetooth = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrinterBluetooth = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrinterBluetooth = new TableInfo("printer_bluetooth", _columnsPrinterBluetooth, _foreignKeysPrinterBluetooth, _indicesPrinterBluetooth);
        final TableInfo _existingPrinterBluetooth = TableInfo.read(db, "printer_bluetooth");
        // Tables are checked in order and the first mismatch returns, so later tables are not
        // checked.
        if (!_infoPrinterBluetooth.equals(_existingPrinterBluetooth)) {
          return new RoomOpenHelper.ValidationResult(false, "printer_bluetooth(com.fennerex.peripherals.data.entity.BluetoothPrinterEntity).\n"
                  + " Expected:\n" + _infoPrinterBluetooth + "\n"
                  + " Found:\n" + _existingPrinterBluetooth);
        }
        final HashMap<String, TableInfo.Column> _columnsPrinterNetwork = new HashMap<String, TableInfo.Column>(9);
        _columnsPrinterNetwork.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPrinterNetwork.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsPrinterNetwork.put("host", new TableInfo.Column("host", "TEXT", true, 0, null, 1));
        _columnsPrinterNetwork.put("port", new TableInfo.Column("port", "TEXT", true, 0, null, 1));
        _columnsPrinterNetwork.put("driver", new TableInfo.Column("driver", "TEXT", true, 0, null, 1));
        _columnsPrinterNetwork.put("paperType", new TableInfo.Column("paperType", "TEXT", true, 0, null, 1));
        _columnsPrinterNetwork.put("feedLine", new TableInfo.Column("feedLine", "INTEGER", true, 0, null, 1));
        _columnsPrinterNetwork.put("encoding_page", new TableInfo.Column("encoding_page", "INTEGER", true, 0, null, 1));
        _columnsPrinterNetwork.put("encoding_charset", new TableInfo.Column("encoding_charset", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrinterNetwork = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrinterNetwork = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrinterNetwork = new TableInfo("printer_network", _columnsPrinterNetwork, _foreignKeysPrinterNetwork, _indicesPrinterNetwork);
        final TableInfo _existingPrinterNetwork = TableInfo.read(db, "printer_network");
        if (!_infoPrinterNetwork.equals(_existingPrinterNetwork)) {
          return new RoomOpenHelper.ValidationResult(false, "printer_network(com.fennerex.peripherals.data.entity.NetworkPrinterEntity).\n"
                  + " Expected:\n" + _infoPrinterNetwork + "\n"
                  + " Found:\n" + _existingPrinterNetwork);
        }
        final HashMap<String, TableInfo.Column> _columnsScalesUsb = new HashMap<String, TableInfo.Column>(5);
        _columnsScalesUsb.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsScalesUsb.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsScalesUsb.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        // The two endpoint columns are the only nullable ones here. This matches the CREATE
        // statement and the columns produced by the 4-to-5 migration.
        _columnsScalesUsb.put("endpoint_vendorId", new TableInfo.Column("endpoint_vendorId", "INTEGER", false, 0, null, 1));
        _columnsScalesUsb.put("endpoint_productId", new TableInfo.Column("endpoint_productId", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScalesUsb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScalesUsb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScalesUsb = new TableInfo("scales_usb", _columnsScalesUsb, _foreignKeysScalesUsb, _indicesScalesUsb);
        final TableInfo _existingScalesUsb = TableInfo.read(db, "scales_usb");
        if (!_infoScalesUsb.equals(_existingScalesUsb)) {
          return new RoomOpenHelper.ValidationResult(false, "scales_usb(com.fennerex.peripherals.data.entity.UsbScalesEntity).\n"
                  + " Expected:\n" + _infoScalesUsb + "\n"
                  + " Found:\n" + _existingScalesUsb);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "551caf6139503fc650a3e4d2c9208e28", "72bc93e95edf26142cde75339ad45f48");
    // The open callback is attached to a helper configured with the Room configuration's context
    // and file name.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Each call builds a new list of new migration instances, and the spec map argument is not
    // read.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new ScalesUsbMigration3To4());
    _autoMigrations.add(new ScalesUsbMigration4To5());
    return _autoMigrations;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // An empty set means the database builder needs no AutoMigrationSpec instances.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface is mapped to the converter classes reported by its implementation. The
    // map is keyed by interface, not by implementation class.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BluetoothPrinterDao.class, BluetoothPrinterDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NetworkPrinterDao.class, NetworkPrinterDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UsbScaleDao.class, UsbScaleDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
