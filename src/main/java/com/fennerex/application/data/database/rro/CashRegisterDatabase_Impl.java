/*
 * Implements the abstract CashRegisterDatabase with fifteen entity tables plus Room's
 * room_master_table, and hands out one lazily created DAO implementation per accessor.
 * createOpenHelper wraps a RoomOpenHelper delegate into the configured helper factory. When the
 * file is opened, the delegate creates the tables for a new file, checks each table's columns
 * after migrations, and on every open records the connection and starts invalidation tracking. The
 * same fifteen table names recur in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, so adding or removing a table touches all five.
 * The accessors share the instance lock, and getRequiredTypeConverters keys each implementation by
 * the interface its accessor returns.
 */
package com.fennerex.application.data.database.rro;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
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

import app.cashregister.data.CashDao;
import app.cashregister.data.CashRegisterCache;
import app.cashregister.data.CashRegisterDaoImpl;
import app.cashregister.data.CashRegisterStore;
import app.cashregister.data.OfflineCodeDaoImpl;
import app.cashregister.data.OfflineProductDaoImpl;
import app.cashregister.data.OfflineShiftDaoImpl;
import app.cashregister.data.OrderDao;
import app.cashregister.data.OrderDaoImpl;
import app.cashregister.data.OrganizationSettingsDao;
import app.cashregister.data.OrganizationSettingsDaoImpl;
import app.cashregister.data.PreliminaryReceiptDao;
import app.cashregister.data.PreliminaryReceiptDaoImpl;
import app.cashregister.data.ReceiptDao;
import app.cashregister.data.ReceiptDao2;
import app.cashregister.data.ReceiptDaoImpl;
import app.cashregister.data.ReceiptDaoImpl2;
import app.cashregister.data.ReceiptRepository;
import app.cashregister.data.ReceiptStore;
import app.cashregister.data.ReportDao;
import app.cashregister.data.ReportDaoImpl;
import app.cashregister.data.ServiceDao;
import app.cashregister.data.ServiceReceiptDaoImpl;
import app.cashregister.data.ShiftDao;
import app.cashregister.data.ShiftDaoImpl;
import app.cashregister.data.TaxDao;
import app.cashregister.data.TaxDaoImpl;
import app.cashregister.data.TransactionDao;
import app.cashregister.data.TransactionDaoImpl;
import app.cashregister.data.UserDaoImpl;

/**
 * All fifteen DAO accessors lock on this same instance while creating their implementation, so two
 * DAO constructions never overlap. The remaining methods override RoomDatabase hooks that the base
 * class calls while it is built from its configuration and while the file is opened.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CashRegisterDatabase_Impl extends CashRegisterDatabase {
  // Backing field of cashRegisterCacheDao(). It stays null until the first call and then holds the
  // single UserDaoImpl. It is volatile so that a thread which sees it non-null without taking the
  // lock also sees the fully constructed object.
  private volatile CashRegisterCache _userDao;

  // Filled once by rensaTroDao() with an OfflineCodeDaoImpl, which is exposed as
  // CashRegisterStore.
  private volatile CashRegisterStore _offlineCodeDao;

  // Filled once by cashRegisterDao() with a CashRegisterDaoImpl, which is exposed as ReceiptStore.
  private volatile ReceiptStore _cashRegisterDao;

  // Filled once by paymentDao() with a PreliminaryReceiptDaoImpl; null until that first call.
  private volatile PreliminaryReceiptDao _preliminaryReceiptDao;

  // Filled once by settingsDao() with a TaxDaoImpl; null until that first call.
  private volatile TaxDao _taxDao;

  // Filled once by receiptsDao() with a ReceiptDaoImpl, which is exposed as ReceiptDao2.
  private volatile ReceiptDao2 _receiptDao2;

  // Filled once by clientDao() with a ShiftDaoImpl; null until that first call.
  private volatile ShiftDao _shiftDao;

  // Filled once by productDao() with an OfflineShiftDaoImpl, which is exposed as ServiceDao.
  private volatile ServiceDao _offlineShiftDao;

  // Backing field of orderDao(); null until that method's first call, then never replaced.
  private volatile CashDao _selsaBexDao;

  // Filled once by goodDao() with a ReportDaoImpl; null until that first call.
  private volatile ReportDao _reportDao;

  // Filled once by shiftDao() with an OfflineProductDaoImpl, which is exposed as ReceiptDao.
  private volatile ReceiptDao _offlineProductDao;

  // Filled once by taxDao() with an OrganizationSettingsDaoImpl; null until that first call.
  private volatile OrganizationSettingsDao _orgDao;

  // Filled once by reportDao() with a ReceiptDaoImpl2, which is exposed as ReceiptRepository.
  private volatile ReceiptRepository _shiftReceiptsDao;

  // Filled once by userDao() with an OrderDaoImpl; null until that first call.
  private volatile OrderDao _orderDao;

  // Filled once by licenseDao() with a TransactionDaoImpl; null until that first call.
  private volatile TransactionDao _transactionDao;

  // RoomDatabase calls this while it initialises from the builder's configuration. The returned
  // helper opens the file only when a connection is first requested, and only then does
  // RoomOpenHelper invoke the delegate callbacks defined inside, so none of the schema hooks run
  // during this method itself.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The argument 1054 is the schema version that the open helper compares with the version
    // stored in the file. A new file gets createAllTables followed by onCreate. A different stored
    // version gets the configuration's migrations, or dropAllTables then createAllTables when
    // destructive fallback is allowed. On open, the identity hash in room_master_table must equal
    // the first hash passed after this delegate or the second, legacy one, otherwise opening
    // fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1054) {
      // Runs when a new file is created and again after a destructive reset. Every statement uses
      // IF NOT EXISTS, so a table that is already present is left untouched instead of raising an
      // error. Column names, types and NOT NULL flags here must stay identical to the expectations
      // in onValidateSchema, which compares them one by one later.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The key is id alone, so a second row with the same id conflicts. Of the 28 columns,
        // eight accept NULL: signatureType, certificateEnd, organization_canSendSms and the five
        // permission columns from cardPayment to selfReturn. SQLite rejects a row that lacks a
        // value for any of the other twenty.
        db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` TEXT NOT NULL, `fullName` TEXT NOT NULL, `nin` TEXT NOT NULL, `keyId` TEXT NOT NULL, `signatureType` TEXT, `isTest` INTEGER NOT NULL, `certificateEnd` INTEGER, `organization_id` TEXT NOT NULL, `organization_title` TEXT NOT NULL, `organization_edrpou` TEXT NOT NULL, `organization_taxNumber` TEXT NOT NULL, `organization_canSendSms` INTEGER, `permission_orders` INTEGER NOT NULL, `permission_addDiscounts` INTEGER NOT NULL, `permission_editingGoodsSum` INTEGER NOT NULL, `permission_deferredReceipt` INTEGER NOT NULL, `permission_editingGoodPrice` INTEGER NOT NULL, `permission_canAddManualGood` INTEGER NOT NULL, `permission_serviceIn` INTEGER NOT NULL, `permission_serviceOut` INTEGER NOT NULL, `permission_returns` INTEGER NOT NULL, `permission_reportsHistory` INTEGER NOT NULL, `permission_freeReturn` INTEGER NOT NULL, `permission_cardPayment` INTEGER, `permission_cashPayment` INTEGER, `permission_otherPayment` INTEGER, `permission_mixedPayment` INTEGER, `permission_selfReturn` INTEGER, PRIMARY KEY(`id`))");
        // Composite key (id, userId): rows ("r1","u1") and ("r1","u2") can coexist, while a second
        // ("r1","u1") conflicts. date and json are required; name may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `preliminary_receipt` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `date` INTEGER NOT NULL, `name` TEXT, `json` TEXT NOT NULL, PRIMARY KEY(`id`, `userId`))");
        // Keyed by id alone. code, rate, included and createdAt are required INTEGER columns,
        // while label, symbol, extraRate, updatedAt and noVat may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `taxes` (`id` TEXT NOT NULL, `code` INTEGER NOT NULL, `label` TEXT, `symbol` TEXT, `rate` INTEGER NOT NULL, `extraRate` INTEGER, `included` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER, `noVat` INTEGER, PRIMARY KEY(`id`))");
        // Keyed by id. Apart from id, only shift_id and serial are NOT NULL, so every other column
        // may hold NULL, including goods, payments and discounts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `receipts` (`id` TEXT NOT NULL, `cashierName` TEXT, `shift_id` TEXT NOT NULL, `type` TEXT, `serial` INTEGER NOT NULL, `status` TEXT, `header` TEXT, `footer` TEXT, `delivery` TEXT, `goods` TEXT, `payments` TEXT, `discounts` TEXT, `fiscal_code` TEXT, `fiscal_date` INTEGER, `order_id` TEXT, `related_receipt_id` TEXT, `rounding` INTEGER, `control_number` TEXT, PRIMARY KEY(`id`))");
        // Keyed by id. userId, serial, status and cash_register are required, while both
        // timestamps, z_report, the two transaction columns, balance and cashier may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `shift` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `serial` INTEGER NOT NULL, `status` TEXT NOT NULL, `opened_at` INTEGER, `closed_at` INTEGER, `cash_register` TEXT NOT NULL, `z_report` TEXT, `initial_transaction` TEXT, `closing_transaction` TEXT, `balance` TEXT, `cashier` TEXT, PRIMARY KEY(`id`))");
        // Composite key in the order (userId, fiscalCode), which the validator mirrors with key
        // positions 1 and 2. The same fiscalCode may appear once per userId, and all four columns
        // are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `offline_codes` (`userId` TEXT NOT NULL, `fiscalCode` TEXT NOT NULL, `serialId` INTEGER NOT NULL, `isUsing` INTEGER NOT NULL, PRIMARY KEY(`userId`, `fiscalCode`))");
        // userId is NOT NULL but not part of the key; the key is id alone, so no two rows share an
        // id whatever their userId. createdAt and updatedAt are TEXT here, unlike the INTEGER
        // timestamps of taxes.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cash_register` (`userId` TEXT NOT NULL, `id` TEXT NOT NULL, `title` TEXT NOT NULL, `fn` TEXT NOT NULL, `address` TEXT, `taxNumber` TEXT NOT NULL, `edrpou` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `number` TEXT, `additionalInfo` TEXT, `cashier` TEXT NOT NULL, `branch` TEXT, `branchType` TEXT, `hasQrAcquiring` INTEGER, `hasInternetAcquiring` INTEGER, `hasIbanAcquiring` INTEGER, `vehicleLicencePlate` TEXT, PRIMARY KEY(`id`))");
        // The key is fiscal_id, not id. Two rows may therefore share an id as long as their
        // fiscal_id values differ, while a second row with an existing fiscal_id conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `offline_shift` (`id` TEXT NOT NULL, `fiscal_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `serial` INTEGER NOT NULL, `status` TEXT NOT NULL, `opened_at` INTEGER, `closed_at` INTEGER, `balance` TEXT, `offline_taxes` TEXT, `cashier` TEXT, PRIMARY KEY(`fiscal_id`))");
        // Keyed by receipt_id. All six columns are NOT NULL, including the INTEGER fiscal_date.
        db.execSQL("CREATE TABLE IF NOT EXISTS `service_receipt` (`receipt_id` TEXT NOT NULL, `fiscal_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `shift_id` TEXT NOT NULL, `receipt_payment` TEXT NOT NULL, `fiscal_date` INTEGER NOT NULL, PRIMARY KEY(`receipt_id`))");
        // Keyed by id. Counts, amounts and sums (sell_*, return_*, initial, balance,
        // service_*_sum, total_cash_sum) are NOT NULL INTEGER columns, as are serial, created_at
        // and is_z_report. The last_receipt_* columns, fiscal_date, fiscal_code, payments and
        // taxes may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `report` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `shift_id` TEXT NOT NULL, `serial` INTEGER NOT NULL, `sell_receipts_count` INTEGER NOT NULL, `sell_receipts_amount` INTEGER NOT NULL, `return_receipts_count` INTEGER NOT NULL, `return_receipts_amount` INTEGER NOT NULL, `last_receipt_date` INTEGER, `last_receipt_serial` INTEGER, `last_receipt_fiscal_code` TEXT, `initial` INTEGER NOT NULL, `balance` INTEGER NOT NULL, `service_out_sum` INTEGER NOT NULL, `service_in_sum` INTEGER NOT NULL, `total_cash_sum` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `fiscal_date` INTEGER, `fiscal_code` TEXT, `is_z_report` INTEGER NOT NULL, `payments` TEXT, `taxes` TEXT, PRIMARY KEY(`id`))");
        // Composite key (id, user_id), so one product id can exist once per user. name, price and
        // is_weight are required; every other non-key column may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `offline_product` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `code` TEXT, `barcode` TEXT, `count` INTEGER, `name` TEXT NOT NULL, `type` TEXT, `price` INTEGER NOT NULL, `uktzed` TEXT, `taxes` TEXT, `is_weight` INTEGER NOT NULL, `created_at` INTEGER, `updated_at` INTEGER, `related_goods` TEXT, PRIMARY KEY(`id`, `user_id`))");
        // Keyed by id. Unlike in the receipts table, goods and payments are NOT NULL here, as are
        // user_id, serial and the three total_* INTEGER columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `shift_receipts` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `type` TEXT, `serial` INTEGER NOT NULL, `status` TEXT, `goods` TEXT NOT NULL, `payments` TEXT NOT NULL, `total_sum` INTEGER NOT NULL, `total_payment` INTEGER NOT NULL, `total_rest` INTEGER NOT NULL, `fiscal_code` TEXT, `fiscal_date` INTEGER, `discounts` TEXT, `control_number` TEXT, `isRounding` INTEGER, `relatedReceiptId` TEXT, PRIMARY KEY(`id`))");
        // Keyed by id. user_id, created_at, is_paid and receipt_draft are required, and the
        // remaining eight columns accept NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `order_id` TEXT, `created_at` INTEGER NOT NULL, `status` TEXT, `custom_status` TEXT, `payment_method` TEXT, `is_paid` INTEGER NOT NULL, `receipt_draft` TEXT NOT NULL, `delivery_details` TEXT, `not_fiscalize` INTEGER, `delivery_time` INTEGER, `stock_code` TEXT, PRIMARY KEY(`id`))");
        // Keyed by user_id alone, so each user has at most one settings row. Only default_branch
        // may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `organization_settings` (`user_id` TEXT NOT NULL, `use_leftovers` INTEGER NOT NULL, `use_disadvantage` INTEGER NOT NULL, `use_accounting_system` INTEGER NOT NULL, `use_branches` INTEGER NOT NULL, `default_branch` TEXT, PRIMARY KEY(`user_id`))");
        // Keyed by id. fiscal_date is declared TEXT here, whereas the other four tables with a
        // fiscal_date store it as INTEGER. Only updatedAt may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `transactions` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `data` TEXT NOT NULL, `fiscal_date` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER, PRIMARY KEY(`id`))");
        // Room's bookkeeping table. It is created here but is not dropped by dropAllTables,
        // emptied by clearAllTables or checked by onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE writes the single row keyed 42, so rerunning this method overwrites
        // the stored hash instead of failing on the primary key. The value must equal the first
        // identity hash passed to RoomOpenHelper, or the next open rejects the file.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1d22b864f3687f21408927bcf1f6ce72')");
      }

      // Used when the stored version has no migration path and destructive fallback is allowed. It
      // removes the fifteen entity tables but leaves room_master_table, then lets every registered
      // callback react before the tables are recreated.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // The drop order is free because no table declares foreign keys. IF EXISTS keeps a missing
        // table from aborting the remaining drops.
        db.execSQL("DROP TABLE IF EXISTS `users`");
        db.execSQL("DROP TABLE IF EXISTS `preliminary_receipt`");
        db.execSQL("DROP TABLE IF EXISTS `taxes`");
        db.execSQL("DROP TABLE IF EXISTS `receipts`");
        db.execSQL("DROP TABLE IF EXISTS `shift`");
        db.execSQL("DROP TABLE IF EXISTS `offline_codes`");
        db.execSQL("DROP TABLE IF EXISTS `cash_register`");
        db.execSQL("DROP TABLE IF EXISTS `offline_shift`");
        db.execSQL("DROP TABLE IF EXISTS `service_receipt`");
        db.execSQL("DROP TABLE IF EXISTS `report`");
        db.execSQL("DROP TABLE IF EXISTS `offline_product`");
        db.execSQL("DROP TABLE IF EXISTS `shift_receipts`");
        db.execSQL("DROP TABLE IF EXISTS `orders`");
        db.execSQL("DROP TABLE IF EXISTS `organization_settings`");
        db.execSQL("DROP TABLE IF EXISTS `transactions`");
        // mCallbacks is the callback list inherited from RoomDatabase and is null when none were
        // registered. The loop reads its size once and calls the entries in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each callback runs after all fifteen drops, so it sees no entity tables, only
            // room_master_table.
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Called after createAllTables on a newly created file, so callbacks that seed data find
      // every table already present.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each callback receives the same connection that just created the tables.
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any creation or migration. mDatabase is assigned first so the
      // base class works on this connection. The invalidation tracker is set up next, and user
      // callbacks come last, so tracking is already active when a callback queries the database.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        // Needs the connection just stored in mDatabase; the tracker is initialised on it before
        // any callback can write through it.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Called before the configured migrations run. DBUtil.dropFtsSyncTriggers removes Room's FTS
      // content-sync triggers from the file so that they are absent while migrations change
      // tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty: after a successful migration and validation, this delegate performs no further
      // step.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Checks the fifteen tables one at a time in a fixed order and returns at the first
      // mismatch, so a failing earlier table hides problems in later ones. For each table, an
      // expected TableInfo is built from Column(name, type, notNull, primaryKeyPosition,
      // defaultValue, createdFrom) entries and compared with TableInfo.read of the live table. The
      // failure message names the table and its entity class and prints both descriptions. An
      // invalid result makes the open helper refuse the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The capacity of 28 equals the number of columns put below. Key position 1 on id and 0
        // everywhere else marks id as the only key column. notNull must match the DDL;
        // signatureType, for example, is false here and declared without NOT NULL in
        // createAllTables.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(28);
        _columnsUsers.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("nin", new TableInfo.Column("nin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("keyId", new TableInfo.Column("keyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("signatureType", new TableInfo.Column("signatureType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("isTest", new TableInfo.Column("isTest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("certificateEnd", new TableInfo.Column("certificateEnd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("organization_title", new TableInfo.Column("organization_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("organization_edrpou", new TableInfo.Column("organization_edrpou", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("organization_taxNumber", new TableInfo.Column("organization_taxNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("organization_canSendSms", new TableInfo.Column("organization_canSendSms", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("permission_orders", new TableInfo.Column("permission_orders", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("permission_addDiscounts", new TableInfo.Column("permission_addDiscounts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("permission_editingGoodsSum", new TableInfo.Column("permission_editingGoodsSum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("permission_deferredReceipt", new TableInfo.Column("permission_deferredReceipt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("permission_editingGoodPrice", new TableInfo.Column("permission_editingGoodPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("permission_canAddManualGood", new TableInfo.Column("permission_canAddManualGood", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("permission_serviceIn", new TableInfo.Column("permission_serviceIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("permission_serviceOut", new TableInfo.Column("permission_serviceOut", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("permission_returns", new TableInfo.Column("permission_returns", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("permission_reportsHistory", new TableInfo.Column("permission_reportsHistory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("permission_freeReturn", new TableInfo.Column("permission_freeReturn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("permission_cardPayment", new TableInfo.Column("permission_cardPayment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("permission_cashPayment", new TableInfo.Column("permission_cashPayment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("permission_otherPayment", new TableInfo.Column("permission_otherPayment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("permission_mixedPayment", new TableInfo.Column("permission_mixedPayment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("permission_selfReturn", new TableInfo.Column("permission_selfReturn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the table is expected to have no foreign keys and no indices, matching
        // the DDL, which declares neither.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(db, "users");
        // Equality covers the table name, columns, foreign keys and indices. Columns match on
        // name, key position, notNull and SQLite type affinity, so an extra, missing or retyped
        // column each fails.
        if (!_infoUsers.equals(_existingUsers)) {
          // The text after the table name is the entity class named in the error, followed by the
          // expected and found descriptions.
          return new RoomOpenHelper.ValidationResult(false, "users(com.fennerex.application.data.database.rro.entity.UserEntity).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // Key positions 1 for id and 2 for userId reproduce PRIMARY KEY(`id`, `userId`). Swapping
        // them would describe a different key order and fail against the existing table.
        final HashMap<String, TableInfo.Column> _columnsPreliminaryReceipt = new HashMap<String, TableInfo.Column>(5);
        _columnsPreliminaryReceipt.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreliminaryReceipt.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreliminaryReceipt.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreliminaryReceipt.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreliminaryReceipt.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreliminaryReceipt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPreliminaryReceipt = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreliminaryReceipt = new TableInfo("preliminary_receipt", _columnsPreliminaryReceipt, _foreignKeysPreliminaryReceipt, _indicesPreliminaryReceipt);
        final TableInfo _existingPreliminaryReceipt = TableInfo.read(db, "preliminary_receipt");
        if (!_infoPreliminaryReceipt.equals(_existingPreliminaryReceipt)) {
          return new RoomOpenHelper.ValidationResult(false, "preliminary_receipt(com.fennerex.application.data.database.rro.entity.PreliminaryReceiptEntity).\n"
                  + " Expected:\n" + _infoPreliminaryReceipt + "\n"
                  + " Found:\n" + _existingPreliminaryReceipt);
        }
        // Ten expected columns. rate, code, included and createdAt are INTEGER with notNull true,
        // matching their NOT NULL declarations.
        final HashMap<String, TableInfo.Column> _columnsTaxes = new HashMap<String, TableInfo.Column>(10);
        _columnsTaxes.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxes.put("code", new TableInfo.Column("code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxes.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxes.put("symbol", new TableInfo.Column("symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxes.put("rate", new TableInfo.Column("rate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxes.put("extraRate", new TableInfo.Column("extraRate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxes.put("included", new TableInfo.Column("included", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxes.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxes.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxes.put("noVat", new TableInfo.Column("noVat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaxes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaxes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaxes = new TableInfo("taxes", _columnsTaxes, _foreignKeysTaxes, _indicesTaxes);
        final TableInfo _existingTaxes = TableInfo.read(db, "taxes");
        if (!_infoTaxes.equals(_existingTaxes)) {
          return new RoomOpenHelper.ValidationResult(false, "taxes(com.fennerex.application.data.database.rro.entity.TaxEntity).\n"
                  + " Expected:\n" + _infoTaxes + "\n"
                  + " Found:\n" + _existingTaxes);
        }
        // Only id, shift_id and serial are expected NOT NULL; the other fifteen columns must be
        // nullable in the live table.
        final HashMap<String, TableInfo.Column> _columnsReceipts = new HashMap<String, TableInfo.Column>(18);
        _columnsReceipts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("cashierName", new TableInfo.Column("cashierName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("shift_id", new TableInfo.Column("shift_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("serial", new TableInfo.Column("serial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("header", new TableInfo.Column("header", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("footer", new TableInfo.Column("footer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("delivery", new TableInfo.Column("delivery", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("goods", new TableInfo.Column("goods", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("payments", new TableInfo.Column("payments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("discounts", new TableInfo.Column("discounts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("fiscal_code", new TableInfo.Column("fiscal_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("fiscal_date", new TableInfo.Column("fiscal_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("order_id", new TableInfo.Column("order_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("related_receipt_id", new TableInfo.Column("related_receipt_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("rounding", new TableInfo.Column("rounding", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("control_number", new TableInfo.Column("control_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReceipts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReceipts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReceipts = new TableInfo("receipts", _columnsReceipts, _foreignKeysReceipts, _indicesReceipts);
        final TableInfo _existingReceipts = TableInfo.read(db, "receipts");
        if (!_infoReceipts.equals(_existingReceipts)) {
          return new RoomOpenHelper.ValidationResult(false, "receipts(com.fennerex.application.data.database.rro.entity.ReceiptEntity).\n"
                  + " Expected:\n" + _infoReceipts + "\n"
                  + " Found:\n" + _existingReceipts);
        }
        // Twelve columns with id at key position 1. status and cash_register are expected NOT NULL
        // TEXT, so a table in which either is nullable fails.
        final HashMap<String, TableInfo.Column> _columnsShift = new HashMap<String, TableInfo.Column>(12);
        _columnsShift.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("serial", new TableInfo.Column("serial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("opened_at", new TableInfo.Column("opened_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("closed_at", new TableInfo.Column("closed_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("cash_register", new TableInfo.Column("cash_register", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("z_report", new TableInfo.Column("z_report", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("initial_transaction", new TableInfo.Column("initial_transaction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("closing_transaction", new TableInfo.Column("closing_transaction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("balance", new TableInfo.Column("balance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("cashier", new TableInfo.Column("cashier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShift = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShift = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShift = new TableInfo("shift", _columnsShift, _foreignKeysShift, _indicesShift);
        final TableInfo _existingShift = TableInfo.read(db, "shift");
        if (!_infoShift.equals(_existingShift)) {
          return new RoomOpenHelper.ValidationResult(false, "shift(com.fennerex.application.data.database.rro.entity.ShiftEntity).\n"
                  + " Expected:\n" + _infoShift + "\n"
                  + " Found:\n" + _existingShift);
        }
        // The RensaTro variables hold the expectations for the offline_codes table: userId at key
        // position 1 and fiscalCode at 2, matching the (userId, fiscalCode) key.
        final HashMap<String, TableInfo.Column> _columnsRensaTro = new HashMap<String, TableInfo.Column>(4);
        _columnsRensaTro.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRensaTro.put("fiscalCode", new TableInfo.Column("fiscalCode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRensaTro.put("serialId", new TableInfo.Column("serialId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRensaTro.put("isUsing", new TableInfo.Column("isUsing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRensaTro = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRensaTro = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRensaTro = new TableInfo("offline_codes", _columnsRensaTro, _foreignKeysRensaTro, _indicesRensaTro);
        final TableInfo _existingRensaTro = TableInfo.read(db, "offline_codes");
        if (!_infoRensaTro.equals(_existingRensaTro)) {
          return new RoomOpenHelper.ValidationResult(false, "offline_codes(com.fennerex.application.data.database.rro.entity.OfflineCodeEntity).\n"
                  + " Expected:\n" + _infoRensaTro + "\n"
                  + " Found:\n" + _existingRensaTro);
        }
        // userId is notNull but at key position 0 while id is at 1, so the expected key is id
        // alone. createdAt and updatedAt are expected as TEXT.
        final HashMap<String, TableInfo.Column> _columnsCashRegister = new HashMap<String, TableInfo.Column>(18);
        _columnsCashRegister.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashRegister.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashRegister.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashRegister.put("fn", new TableInfo.Column("fn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashRegister.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashRegister.put("taxNumber", new TableInfo.Column("taxNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashRegister.put("edrpou", new TableInfo.Column("edrpou", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashRegister.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashRegister.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashRegister.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashRegister.put("additionalInfo", new TableInfo.Column("additionalInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashRegister.put("cashier", new TableInfo.Column("cashier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashRegister.put("branch", new TableInfo.Column("branch", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashRegister.put("branchType", new TableInfo.Column("branchType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashRegister.put("hasQrAcquiring", new TableInfo.Column("hasQrAcquiring", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashRegister.put("hasInternetAcquiring", new TableInfo.Column("hasInternetAcquiring", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashRegister.put("hasIbanAcquiring", new TableInfo.Column("hasIbanAcquiring", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashRegister.put("vehicleLicencePlate", new TableInfo.Column("vehicleLicencePlate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCashRegister = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCashRegister = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCashRegister = new TableInfo("cash_register", _columnsCashRegister, _foreignKeysCashRegister, _indicesCashRegister);
        final TableInfo _existingCashRegister = TableInfo.read(db, "cash_register");
        if (!_infoCashRegister.equals(_existingCashRegister)) {
          return new RoomOpenHelper.ValidationResult(false, "cash_register(com.fennerex.application.data.database.rro.entity.CashRegisterEntity).\n"
                  + " Expected:\n" + _infoCashRegister + "\n"
                  + " Found:\n" + _existingCashRegister);
        }
        // Here id has key position 0 and fiscal_id position 1, matching PRIMARY KEY(`fiscal_id`)
        // in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsOfflineShift = new HashMap<String, TableInfo.Column>(10);
        _columnsOfflineShift.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineShift.put("fiscal_id", new TableInfo.Column("fiscal_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineShift.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineShift.put("serial", new TableInfo.Column("serial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineShift.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineShift.put("opened_at", new TableInfo.Column("opened_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineShift.put("closed_at", new TableInfo.Column("closed_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineShift.put("balance", new TableInfo.Column("balance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineShift.put("offline_taxes", new TableInfo.Column("offline_taxes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineShift.put("cashier", new TableInfo.Column("cashier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineShift = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineShift = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineShift = new TableInfo("offline_shift", _columnsOfflineShift, _foreignKeysOfflineShift, _indicesOfflineShift);
        final TableInfo _existingOfflineShift = TableInfo.read(db, "offline_shift");
        if (!_infoOfflineShift.equals(_existingOfflineShift)) {
          return new RoomOpenHelper.ValidationResult(false, "offline_shift(com.fennerex.application.data.database.rro.entity.OfflineShiftEntity).\n"
                  + " Expected:\n" + _infoOfflineShift + "\n"
                  + " Found:\n" + _existingOfflineShift);
        }
        // The SelsaBex variables hold the expectations for the service_receipt table, keyed by
        // receipt_id at position 1. All six columns are expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsSelsaBex = new HashMap<String, TableInfo.Column>(6);
        _columnsSelsaBex.put("receipt_id", new TableInfo.Column("receipt_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelsaBex.put("fiscal_id", new TableInfo.Column("fiscal_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelsaBex.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelsaBex.put("shift_id", new TableInfo.Column("shift_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelsaBex.put("receipt_payment", new TableInfo.Column("receipt_payment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelsaBex.put("fiscal_date", new TableInfo.Column("fiscal_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelsaBex = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSelsaBex = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSelsaBex = new TableInfo("service_receipt", _columnsSelsaBex, _foreignKeysSelsaBex, _indicesSelsaBex);
        final TableInfo _existingSelsaBex = TableInfo.read(db, "service_receipt");
        if (!_infoSelsaBex.equals(_existingSelsaBex)) {
          return new RoomOpenHelper.ValidationResult(false, "service_receipt(com.fennerex.application.data.database.rro.entity.SelsaBexEntity).\n"
                  + " Expected:\n" + _infoSelsaBex + "\n"
                  + " Found:\n" + _existingSelsaBex);
        }
        // Twenty-two columns, fifteen of which are expected NOT NULL, including created_at and
        // is_z_report. The seven nullable ones are the last_receipt_* trio, fiscal_date,
        // fiscal_code, payments and taxes.
        final HashMap<String, TableInfo.Column> _columnsReport = new HashMap<String, TableInfo.Column>(22);
        _columnsReport.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("shift_id", new TableInfo.Column("shift_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("serial", new TableInfo.Column("serial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("sell_receipts_count", new TableInfo.Column("sell_receipts_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("sell_receipts_amount", new TableInfo.Column("sell_receipts_amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("return_receipts_count", new TableInfo.Column("return_receipts_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("return_receipts_amount", new TableInfo.Column("return_receipts_amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("last_receipt_date", new TableInfo.Column("last_receipt_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("last_receipt_serial", new TableInfo.Column("last_receipt_serial", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("last_receipt_fiscal_code", new TableInfo.Column("last_receipt_fiscal_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("initial", new TableInfo.Column("initial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("balance", new TableInfo.Column("balance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("service_out_sum", new TableInfo.Column("service_out_sum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("service_in_sum", new TableInfo.Column("service_in_sum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("total_cash_sum", new TableInfo.Column("total_cash_sum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("fiscal_date", new TableInfo.Column("fiscal_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("fiscal_code", new TableInfo.Column("fiscal_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("is_z_report", new TableInfo.Column("is_z_report", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("payments", new TableInfo.Column("payments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("taxes", new TableInfo.Column("taxes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReport = new TableInfo("report", _columnsReport, _foreignKeysReport, _indicesReport);
        final TableInfo _existingReport = TableInfo.read(db, "report");
        if (!_infoReport.equals(_existingReport)) {
          return new RoomOpenHelper.ValidationResult(false, "report(com.fennerex.application.data.database.rro.entity.ReportEntity).\n"
                  + " Expected:\n" + _infoReport + "\n"
                  + " Found:\n" + _existingReport);
        }
        // The composite key is expected as id at position 1 and user_id at position 2. count is an
        // INTEGER that may be NULL, while price and is_weight may not.
        final HashMap<String, TableInfo.Column> _columnsOfflineProduct = new HashMap<String, TableInfo.Column>(14);
        _columnsOfflineProduct.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineProduct.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineProduct.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineProduct.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineProduct.put("count", new TableInfo.Column("count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineProduct.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineProduct.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineProduct.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineProduct.put("uktzed", new TableInfo.Column("uktzed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineProduct.put("taxes", new TableInfo.Column("taxes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineProduct.put("is_weight", new TableInfo.Column("is_weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineProduct.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineProduct.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineProduct.put("related_goods", new TableInfo.Column("related_goods", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineProduct = new TableInfo("offline_product", _columnsOfflineProduct, _foreignKeysOfflineProduct, _indicesOfflineProduct);
        final TableInfo _existingOfflineProduct = TableInfo.read(db, "offline_product");
        if (!_infoOfflineProduct.equals(_existingOfflineProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "offline_product(com.fennerex.application.data.database.rro.entity.OfflineProductEntity).\n"
                  + " Expected:\n" + _infoOfflineProduct + "\n"
                  + " Found:\n" + _existingOfflineProduct);
        }
        // Sixteen columns. isRounding and relatedReceiptId keep camelCase names while the rest use
        // snake_case, and names are compared exactly, so renaming either side breaks validation.
        final HashMap<String, TableInfo.Column> _columnsShiftReceipts = new HashMap<String, TableInfo.Column>(16);
        _columnsShiftReceipts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftReceipts.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftReceipts.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftReceipts.put("serial", new TableInfo.Column("serial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftReceipts.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftReceipts.put("goods", new TableInfo.Column("goods", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftReceipts.put("payments", new TableInfo.Column("payments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftReceipts.put("total_sum", new TableInfo.Column("total_sum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftReceipts.put("total_payment", new TableInfo.Column("total_payment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftReceipts.put("total_rest", new TableInfo.Column("total_rest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftReceipts.put("fiscal_code", new TableInfo.Column("fiscal_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftReceipts.put("fiscal_date", new TableInfo.Column("fiscal_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftReceipts.put("discounts", new TableInfo.Column("discounts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftReceipts.put("control_number", new TableInfo.Column("control_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftReceipts.put("isRounding", new TableInfo.Column("isRounding", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftReceipts.put("relatedReceiptId", new TableInfo.Column("relatedReceiptId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShiftReceipts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShiftReceipts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShiftReceipts = new TableInfo("shift_receipts", _columnsShiftReceipts, _foreignKeysShiftReceipts, _indicesShiftReceipts);
        final TableInfo _existingShiftReceipts = TableInfo.read(db, "shift_receipts");
        if (!_infoShiftReceipts.equals(_existingShiftReceipts)) {
          return new RoomOpenHelper.ValidationResult(false, "shift_receipts(com.fennerex.application.data.database.rro.entity.ShiftReceiptsEntity).\n"
                  + " Expected:\n" + _infoShiftReceipts + "\n"
                  + " Found:\n" + _existingShiftReceipts);
        }
        // Thirteen columns with id at key position 1. receipt_draft is expected as NOT NULL TEXT
        // and is_paid as NOT NULL INTEGER.
        final HashMap<String, TableInfo.Column> _columnsOrders = new HashMap<String, TableInfo.Column>(13);
        _columnsOrders.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("order_id", new TableInfo.Column("order_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("custom_status", new TableInfo.Column("custom_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("payment_method", new TableInfo.Column("payment_method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("is_paid", new TableInfo.Column("is_paid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("receipt_draft", new TableInfo.Column("receipt_draft", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("delivery_details", new TableInfo.Column("delivery_details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("not_fiscalize", new TableInfo.Column("not_fiscalize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("delivery_time", new TableInfo.Column("delivery_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("stock_code", new TableInfo.Column("stock_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrders = new TableInfo("orders", _columnsOrders, _foreignKeysOrders, _indicesOrders);
        final TableInfo _existingOrders = TableInfo.read(db, "orders");
        if (!_infoOrders.equals(_existingOrders)) {
          return new RoomOpenHelper.ValidationResult(false, "orders(com.fennerex.application.data.database.rro.entity.OrderEntity).\n"
                  + " Expected:\n" + _infoOrders + "\n"
                  + " Found:\n" + _existingOrders);
        }
        // user_id at key position 1 forms the whole key. The four use_* columns are expected NOT
        // NULL INTEGER and default_branch nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsOrganizationSettings = new HashMap<String, TableInfo.Column>(6);
        _columnsOrganizationSettings.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationSettings.put("use_leftovers", new TableInfo.Column("use_leftovers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationSettings.put("use_disadvantage", new TableInfo.Column("use_disadvantage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationSettings.put("use_accounting_system", new TableInfo.Column("use_accounting_system", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationSettings.put("use_branches", new TableInfo.Column("use_branches", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationSettings.put("default_branch", new TableInfo.Column("default_branch", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrganizationSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrganizationSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrganizationSettings = new TableInfo("organization_settings", _columnsOrganizationSettings, _foreignKeysOrganizationSettings, _indicesOrganizationSettings);
        final TableInfo _existingOrganizationSettings = TableInfo.read(db, "organization_settings");
        if (!_infoOrganizationSettings.equals(_existingOrganizationSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "organization_settings(com.fennerex.application.data.database.rro.entity.OrganizationSettingsEntity).\n"
                  + " Expected:\n" + _infoOrganizationSettings + "\n"
                  + " Found:\n" + _existingOrganizationSettings);
        }
        // fiscal_date is expected as TEXT NOT NULL, so an existing file in which this column has
        // INTEGER affinity fails here.
        final HashMap<String, TableInfo.Column> _columnsTransactions = new HashMap<String, TableInfo.Column>(8);
        _columnsTransactions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("fiscal_date", new TableInfo.Column("fiscal_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransactions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTransactions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTransactions = new TableInfo("transactions", _columnsTransactions, _foreignKeysTransactions, _indicesTransactions);
        final TableInfo _existingTransactions = TableInfo.read(db, "transactions");
        if (!_infoTransactions.equals(_existingTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "transactions(com.fennerex.application.data.database.rro.entity.TransactionsEntity).\n"
                  + " Expected:\n" + _infoTransactions + "\n"
                  + " Found:\n" + _existingTransactions);
        }
        // Reached only when all fifteen tables matched; the valid result lets the open or
        // migration proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1d22b864f3687f21408927bcf1f6ce72", "be046b714c563cda50ef1450a5b7c0fc");
    // Packs the RoomOpenHelper callback into a helper configuration that carries the context and
    // the configured database name.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory comes from the configuration, so the same delegate works with whichever
    // SupportSQLiteOpenHelper implementation the builder selected.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the fifteen tables whose changes observers can be told about, and no table outside this
  // list can be observed. The empty maps declare no FTS shadow tables and no views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users","preliminary_receipt","taxes","receipts","shift","offline_codes","cash_register","offline_shift","service_receipt","report","offline_product","shift_receipts","orders","organization_settings","transactions");
  }

  // Empties every entity table in one transaction, keeping the schema; afterwards the WAL is
  // checkpointed and, outside a transaction, the file is compacted.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the configuration allows main-thread queries,
    // since deleting every row and vacuuming can take a long time.
    super.assertNotMainThread();
    // The writable connection is fetched once and used both inside the transaction and for the
    // checkpoint and VACUUM afterwards.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Starting the transaction through the base class rather than the raw connection lets Room
      // sync its invalidation tracking before the deletes.
      super.beginTransaction();
      // The delete order is free because no table declares foreign keys, so no row depends on
      // another table's rows.
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `preliminary_receipt`");
      _db.execSQL("DELETE FROM `taxes`");
      _db.execSQL("DELETE FROM `receipts`");
      _db.execSQL("DELETE FROM `shift`");
      _db.execSQL("DELETE FROM `offline_codes`");
      _db.execSQL("DELETE FROM `cash_register`");
      _db.execSQL("DELETE FROM `offline_shift`");
      _db.execSQL("DELETE FROM `service_receipt`");
      _db.execSQL("DELETE FROM `report`");
      _db.execSQL("DELETE FROM `offline_product`");
      _db.execSQL("DELETE FROM `shift_receipts`");
      _db.execSQL("DELETE FROM `orders`");
      _db.execSQL("DELETE FROM `organization_settings`");
      _db.execSQL("DELETE FROM `transactions`");
      // Reached only if every DELETE succeeded. If any of them throws, endTransaction rolls back
      // all the deletes and the exception propagates once the finally block completes.
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction through the base class also refreshes invalidation tracking, so
      // observers learn about the emptied tables.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If a caller wrapped this call in its own transaction, inTransaction is still true here and
      // VACUUM is skipped, because SQLite cannot vacuum inside a transaction. The deletes then
      // commit with that outer transaction, and the file stays uncompacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Returns a new empty list: this database defines no automatic migrations, so version changes
  // rely on the configuration's migrations or on destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  // An empty set, so the builder needs no AutoMigrationSpec instances for this database.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO interface to the converter classes its implementation declares as required; Room
  // uses this map to check that every required converter was supplied to the builder. Keys pair
  // with implementations exactly as the accessors do, for example CashRegisterStore with
  // OfflineCodeDaoImpl and ReceiptStore with CashRegisterDaoImpl. Changing the implementation an
  // accessor creates means changing its entry here as well.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CashRegisterCache.class, UserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PreliminaryReceiptDao.class, PreliminaryReceiptDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TaxDao.class, TaxDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReceiptDao2.class, ReceiptDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ShiftDao.class, ShiftDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CashRegisterStore.class, OfflineCodeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReceiptStore.class, CashRegisterDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ServiceDao.class, OfflineShiftDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CashDao.class, ServiceReceiptDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReportDao.class, ReportDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReceiptDao.class, OfflineProductDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(OrganizationSettingsDao.class, OrganizationSettingsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReceiptRepository.class, ReceiptDaoImpl2.getRequiredConverters());
    _typeConvertersMap.put(OrderDao.class, OrderDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TransactionDao.class, TransactionDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation. The fast path reads the volatile field once without locking; if
  // it is null, the lock on this database is taken and the field is checked again. When two
  // threads make the first call at the same moment, both may miss on the fast path, but only the
  // one that enters the lock first constructs a UserDaoImpl, and the other finds it set and
  // returns that same object.
  @Override
  public CashRegisterCache cashRegisterCacheDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock; a thread that waited for the lock finds the instance the
        // other thread created and does not build a second one.
        if(_userDao == null) {
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }

  // Uses the same lazy pattern as cashRegisterCacheDao and returns an OfflineCodeDaoImpl typed as
  // CashRegisterStore, the pairing also used for its converter entry.
  @Override
  public CashRegisterStore rensaTroDao() {
    if (_offlineCodeDao != null) {
      return _offlineCodeDao;
    } else {
      synchronized(this) {
        if(_offlineCodeDao == null) {
          _offlineCodeDao = new OfflineCodeDaoImpl(this);
        }
        return _offlineCodeDao;
      }
    }
  }

  // Lazily creates and keeps one CashRegisterDaoImpl, handed out as ReceiptStore; later calls
  // return that same object.
  @Override
  public ReceiptStore cashRegisterDao() {
    if (_cashRegisterDao != null) {
      return _cashRegisterDao;
    } else {
      synchronized(this) {
        if(_cashRegisterDao == null) {
          _cashRegisterDao = new CashRegisterDaoImpl(this);
        }
        return _cashRegisterDao;
      }
    }
  }

  // Returns the single PreliminaryReceiptDaoImpl for this database, built on the first call under
  // the instance lock.
  @Override
  public PreliminaryReceiptDao paymentDao() {
    if (_preliminaryReceiptDao != null) {
      return _preliminaryReceiptDao;
    } else {
      synchronized(this) {
        if(_preliminaryReceiptDao == null) {
          _preliminaryReceiptDao = new PreliminaryReceiptDaoImpl(this);
        }
        return _preliminaryReceiptDao;
      }
    }
  }

  // Returns the shared TaxDaoImpl typed as TaxDao, created once on the first call.
  @Override
  public TaxDao settingsDao() {
    if (_taxDao != null) {
      return _taxDao;
    } else {
      synchronized(this) {
        if(_taxDao == null) {
          _taxDao = new TaxDaoImpl(this);
        }
        return _taxDao;
      }
    }
  }

  // Creates the ReceiptDaoImpl once and returns it as ReceiptDao2; a different class,
  // ReceiptDaoImpl2, backs reportDao().
  @Override
  public ReceiptDao2 receiptsDao() {
    if (_receiptDao2 != null) {
      return _receiptDao2;
    } else {
      synchronized(this) {
        if(_receiptDao2 == null) {
          _receiptDao2 = new ReceiptDaoImpl(this);
        }
        return _receiptDao2;
      }
    }
  }

  // Returns the ShiftDaoImpl, created on first access under the lock on this and reused
  // afterwards.
  @Override
  public ShiftDao clientDao() {
    if (_shiftDao != null) {
      return _shiftDao;
    } else {
      synchronized(this) {
        if(_shiftDao == null) {
          _shiftDao = new ShiftDaoImpl(this);
        }
        return _shiftDao;
      }
    }
  }

  // Returns one OfflineShiftDaoImpl typed as ServiceDao, created lazily with the same double
  // check.
  @Override
  public ServiceDao productDao() {
    if (_offlineShiftDao != null) {
      return _offlineShiftDao;
    } else {
      synchronized(this) {
        if(_offlineShiftDao == null) {
          _offlineShiftDao = new OfflineShiftDaoImpl(this);
        }
        return _offlineShiftDao;
      }
    }
  }

  // Returns the ServiceReceiptDaoImpl held in _selsaBexDao, creating it on first use. It is
  // registered under CashDao.
  @Override
  public CashDao orderDao() {
    if (_selsaBexDao != null) {
      return _selsaBexDao;
    } else {
      // Locks the same monitor as every other accessor, so creating this DAO briefly blocks the
      // first-time creation of any other.
      synchronized(this) {
        if(_selsaBexDao == null) {
          _selsaBexDao = new ServiceReceiptDaoImpl(this);
        }
        return _selsaBexDao;
      }
    }
  }

  // Returns the ReportDaoImpl typed as ReportDao, created on first use and shared afterwards.
  @Override
  public ReportDao goodDao() {
    if (_reportDao != null) {
      return _reportDao;
    } else {
      synchronized(this) {
        if(_reportDao == null) {
          _reportDao = new ReportDaoImpl(this);
        }
        return _reportDao;
      }
    }
  }

  // Returns one OfflineProductDaoImpl typed as ReceiptDao; the ShiftDaoImpl is reached through
  // clientDao() instead.
  @Override
  public ReceiptDao shiftDao() {
    if (_offlineProductDao != null) {
      return _offlineProductDao;
    } else {
      synchronized(this) {
        if(_offlineProductDao == null) {
          _offlineProductDao = new OfflineProductDaoImpl(this);
        }
        return _offlineProductDao;
      }
    }
  }

  // Returns the OrganizationSettingsDaoImpl held in _orgDao; the TaxDaoImpl is reached through
  // settingsDao().
  @Override
  public OrganizationSettingsDao taxDao() {
    if (_orgDao != null) {
      return _orgDao;
    } else {
      synchronized(this) {
        if(_orgDao == null) {
          _orgDao = new OrganizationSettingsDaoImpl(this);
        }
        return _orgDao;
      }
    }
  }

  // Returns one ReceiptDaoImpl2 typed as ReceiptRepository; ReportDaoImpl is reached through
  // goodDao().
  @Override
  public ReceiptRepository reportDao() {
    if (_shiftReceiptsDao != null) {
      return _shiftReceiptsDao;
    } else {
      synchronized(this) {
        if(_shiftReceiptsDao == null) {
          _shiftReceiptsDao = new ReceiptDaoImpl2(this);
        }
        return _shiftReceiptsDao;
      }
    }
  }

  // Returns one OrderDaoImpl typed as OrderDao; UserDaoImpl is reached through
  // cashRegisterCacheDao().
  @Override
  public OrderDao userDao() {
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDaoImpl(this);
        }
        return _orderDao;
      }
    }
  }

  // Returns one TransactionDaoImpl typed as TransactionDao, created lazily. It is the last of the
  // fifteen accessors, each backed by its own volatile field.
  @Override
  public TransactionDao licenseDao() {
    if (_transactionDao != null) {
      return _transactionDao;
    } else {
      synchronized(this) {
        if(_transactionDao == null) {
          _transactionDao = new TransactionDaoImpl(this);
        }
        return _transactionDao;
      }
    }
  }
}
