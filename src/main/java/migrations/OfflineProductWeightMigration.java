package migrations;

import np.k_2;

public final class OfflineProductWeightMigration extends c2.c_2 {
   public static final OfflineProductWeightMigration INSTANCE = new OfflineProductWeightMigration();

   private OfflineProductWeightMigration() {
      super(1035, 1036);
   }

   @Override
   public void a(f2.g_2 database) {
      k_2.f(database, "database");
      // A NOT NULL column needs a default; existing products get 0 (false).
      database.u("ALTER TABLE offline_product ADD COLUMN is_weight INTEGER NOT NULL DEFAULT 0");
   }
}
