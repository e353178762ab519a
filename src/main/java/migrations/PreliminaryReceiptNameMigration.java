package migrations;

import np.k_2;

public final class PreliminaryReceiptNameMigration extends c2.c_2 {
   public static final PreliminaryReceiptNameMigration INSTANCE = new PreliminaryReceiptNameMigration();

   private PreliminaryReceiptNameMigration() {
      super(1000, 1001);
   }

   @Override
   public void a(f2.g_2 database) {
      k_2.f(database, "database");
      // Nullable with a NULL default, so existing receipts read null for name.
      database.u("ALTER TABLE preliminary_receipt ADD COLUMN name TEXT DEFAULT NULL");
   }
}
