package migrations;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

import np.k_2;

public final class CashRegistryEncryptionMigration extends c2.c_2 {
   public static final CashRegistryEncryptionMigration INSTANCE = new CashRegistryEncryptionMigration();

   private CashRegistryEncryptionMigration() {
      super(1049, 1050);
   }

   @Override
   public void a(f2.g_2 database) {
      try {
         k_2.f(database, "database");
         SQLiteDatabase sourceDatabase = SQLiteDatabase.O0("cash_registry_database", null);
         // sqlcipher_export copies the main database's schema and rows into the attached database,
         // which is then detached.
         sourceDatabase.P0("ATTACH DATABASE 'cash_registry_database' AS encrypted KEY 'DATABASE_KEY_PLACEHOLDER'");
         sourceDatabase.P0("select sqlcipher_export('encrypted')");
         sourceDatabase.P0("DETACH DATABASE encrypted");
         database.close();
      } catch (Throwable thrown) {
         // Checked failures are rethrown unwrapped, because a() declares no exceptions.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is erased, so the original throwable propagates unchanged; the return type only
      // lets callers write throw.
      throw (T) thrown;
   }
}
