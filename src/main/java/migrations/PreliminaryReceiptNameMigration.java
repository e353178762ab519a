/*
 * Schema step 1000 to 1001 adding an optional name column to preliminary_receipt.
 */
package migrations;

import kotlin.jvm.internal.Intrinsics;
public final class PreliminaryReceiptNameMigration extends androidx.room.migration.Migration {
   public static final PreliminaryReceiptNameMigration INSTANCE = new PreliminaryReceiptNameMigration();

   private PreliminaryReceiptNameMigration() {
      super(1000, 1001);
   }

   @Override
   public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
      // Rows that existed before this step get NULL as their name.
      database.execSQL("ALTER TABLE preliminary_receipt ADD COLUMN name TEXT DEFAULT NULL");
   }
}
