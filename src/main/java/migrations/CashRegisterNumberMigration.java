package migrations;

import np.k_2;

public final class CashRegisterNumberMigration extends c2.c_2 {
   public static final CashRegisterNumberMigration INSTANCE = new CashRegisterNumberMigration();

   private CashRegisterNumberMigration() {
      super(1034, 1035);
   }

   @Override
   public void a(f2.g_2 database) {
      k_2.f(database, "database");
      // SQLite needs a non-null default to add a NOT NULL column; existing rows get ''.
      database.u("ALTER TABLE cash_register ADD COLUMN number TEXT NOT NULL DEFAULT ''");
   }
}
