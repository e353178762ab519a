/*
 * Schema step 1034 to 1035 adding a required number column to cash_register.
 */
package migrations;

import kotlin.jvm.internal.Intrinsics;
public final class CashRegisterNumberMigration extends androidx.room.migration.Migration {
   public static final CashRegisterNumberMigration INSTANCE = new CashRegisterNumberMigration();

   private CashRegisterNumberMigration() {
      super(1034, 1035);
   }

   @Override
   public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
      // SQLite needs a non-null default to add a NOT NULL column, so existing rows get an empty
      // string.
      database.execSQL("ALTER TABLE cash_register ADD COLUMN number TEXT NOT NULL DEFAULT ''");
   }
}
