package migrations;

import np.k_2;

public final class CashRegisterVehicleMigration extends c2.c_2 {
   public static final CashRegisterVehicleMigration INSTANCE = new CashRegisterVehicleMigration();

   private CashRegisterVehicleMigration() {
      super(1052, 1053);
   }

   @Override
   public void a(f2.g_2 database) {
      k_2.f(database, "database");
      // Nullable with a NULL default, so existing cash registers have no plate set.
      database.u("ALTER TABLE cash_register ADD COLUMN vehicleLicencePlate TEXT DEFAULT NULL");
   }
}
