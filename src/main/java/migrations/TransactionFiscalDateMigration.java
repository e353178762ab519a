package migrations;

import np.k_2;

public final class TransactionFiscalDateMigration extends c2.c_2 {
   public static final TransactionFiscalDateMigration INSTANCE = new TransactionFiscalDateMigration();

   private TransactionFiscalDateMigration() {
      super(1046, 1047);
   }

   @Override
   public void a(f2.g_2 database) {
      k_2.f(database, "database");
      // A NOT NULL column needs a default; existing transactions get an empty fiscal_date.
      database.u("ALTER TABLE transactions ADD COLUMN fiscal_date TEXT NOT NULL DEFAULT ''");
   }
}
