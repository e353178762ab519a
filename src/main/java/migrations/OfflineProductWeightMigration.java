/*
 * Schema step 1035 to 1036 adding a required is_weight flag to offline_product.
 */
package migrations;

import kotlin.jvm.internal.Intrinsics;
public final class OfflineProductWeightMigration extends androidx.room.migration.Migration {
   public static final OfflineProductWeightMigration INSTANCE = new OfflineProductWeightMigration();

   private OfflineProductWeightMigration() {
      super(1035, 1036);
   }

   @Override
   public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
      // Existing products get 0, a default SQLite requires before it will add a NOT NULL column.
      database.execSQL("ALTER TABLE offline_product ADD COLUMN is_weight INTEGER NOT NULL DEFAULT 0");
   }
}
