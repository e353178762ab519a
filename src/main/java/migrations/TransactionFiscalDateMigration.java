/*
 * Schema step 1046 to 1047 adding a required fiscal_date text column to transactions.
 */
package migrations;

import kotlin.jvm.internal.Intrinsics;
public final class TransactionFiscalDateMigration extends androidx.room.migration.Migration {
   public static final TransactionFiscalDateMigration INSTANCE = new TransactionFiscalDateMigration();

   private TransactionFiscalDateMigration() {
      super(1046, 1047);
   }

   @Override
   public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
      // Existing transactions get an empty string, since SQLite refuses to add a NOT NULL column
      // without a non-null default.
      database.execSQL("ALTER TABLE transactions ADD COLUMN fiscal_date TEXT NOT NULL DEFAULT ''");
   }
}
