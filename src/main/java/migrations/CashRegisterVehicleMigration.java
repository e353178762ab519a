/*
 * Schema step 1052 to 1053 adding an optional vehicleLicencePlate column to cash_register.
 */
package migrations;

import kotlin.jvm.internal.Intrinsics;
public final class CashRegisterVehicleMigration extends androidx.room.migration.Migration {
   public static final CashRegisterVehicleMigration INSTANCE = new CashRegisterVehicleMigration();

   private CashRegisterVehicleMigration() {
      super(1052, 1053);
   }

   @Override
   public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
      // The column is nullable with a NULL default, so every existing row reads NULL for it.
      database.execSQL("ALTER TABLE cash_register ADD COLUMN vehicleLicencePlate TEXT DEFAULT NULL");
   }
}
