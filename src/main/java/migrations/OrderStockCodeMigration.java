package migrations;

import np.k_2;

public final class OrderStockCodeMigration extends c2.c_2 {
   public static final OrderStockCodeMigration INSTANCE = new OrderStockCodeMigration();

   private OrderStockCodeMigration() {
      super(1050, 1051);
   }

   @Override
   public void a(f2.g_2 database) {
      k_2.f(database, "database");
      database.u("ALTER TABLE orders ADD COLUMN stock_code TEXT DEFAULT NULL");
   }
}
