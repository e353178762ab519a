/*
 * Schema step 1046 to 1047 that rebuilds cash_register with a fixed set of sixteen columns and
 * their declared types and constraints.
 */
package migrations;

import kotlin.jvm.internal.Intrinsics;
public final class CashRegisterTableRebuildMigration extends androidx.room.migration.Migration {
   public static final CashRegisterTableRebuildMigration INSTANCE = new CashRegisterTableRebuildMigration();

   private CashRegisterTableRebuildMigration() {
      super(1046, 1047);
   }

   // Recreates cash_register through a temporary table, copying all rows over
   @Override
   public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
      // The temp table must not already exist, since CREATE TABLE without IF NOT EXISTS fails and
      // aborts the migration.
      database.execSQL("CREATE TABLE cash_register_temp (\n    userId VARCHAR(255) NOT NULL,\n    id VARCHAR(255) PRIMARY KEY,\n    title VARCHAR(255) NOT NULL,\n    fn VARCHAR(255) NOT NULL,\n    address VARCHAR(255),\n    taxNumber VARCHAR(255) NOT NULL,\n    edrpou VARCHAR(255) NOT NULL,\n    createdAt VARCHAR(255) NOT NULL,\n    updatedAt VARCHAR(255) NOT NULL,\n    number VARCHAR(255),\n    additionalInfo VARCHAR(255),\n    cashier VARCHAR(255) NOT NULL,\n    branch VARCHAR(255),\n    branchType VARCHAR(255),\n    hasQrAcquiring BOOLEAN,\n    hasInternetAcquiring BOOLEAN\n)");
      // Columns are matched by position between the two lists, so both must keep the same order; a
      // NULL in any column declared NOT NULL here makes the copy fail.
      database.execSQL("INSERT INTO cash_register_temp (\nuserId, id, title, fn, address, \ntaxNumber, edrpou, createdAt, updatedAt, number,\n additionalInfo, cashier, branch, branchType,\n hasQrAcquiring, hasInternetAcquiring\n) SELECT userId, id, title, fn, address, \n    taxNumber, edrpou, createdAt, updatedAt, number,\n    additionalInfo, cashier, branch, branchType,\n    hasQrAcquiring, hasInternetAcquiring FROM cash_register");
      // The old table is dropped first so the name cash_register is free for the temp table to
      // take.
      database.execSQL("DROP TABLE cash_register");
      database.execSQL("ALTER TABLE cash_register_temp RENAME TO cash_register");
   }
}
