/*
 * Schema step 1050 to 1051 adding an optional stock_code text column to orders.
 */
package migrations;

import kotlin.jvm.internal.Intrinsics;
public final class OrderStockCodeMigration extends androidx.room.migration.Migration {
   public static final OrderStockCodeMigration INSTANCE = new OrderStockCodeMigration();

   private OrderStockCodeMigration() {
      super(1050, 1051);
   }

   @Override
   public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
      // Existing orders read NULL for stock_code until a value is written.
      database.execSQL("ALTER TABLE orders ADD COLUMN stock_code TEXT DEFAULT NULL");
   }
}
