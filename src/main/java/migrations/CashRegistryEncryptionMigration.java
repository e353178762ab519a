package migrations;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;
public final class CashRegistryEncryptionMigration extends androidx.room.migration.Migration {
   public static final CashRegistryEncryptionMigration INSTANCE = new CashRegistryEncryptionMigration();

   private CashRegistryEncryptionMigration() {
      super(1049, 1050);
   }

   @Override
   public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
      try {
         Intrinsics.checkNotNullParameter(database, "database");
         SQLiteDatabase sourceDatabase = SQLiteDatabase.openOrCreateDatabase("cash_registry_database", null);
         // sqlcipher_export copies the main database's schema and rows into the attached database,
         // a file of its own, which is then detached.
         sourceDatabase.rawExecSQL("ATTACH DATABASE 'cash_registry_database_encrypted' AS encrypted KEY 'DATABASE_KEY_PLACEHOLDER'");
         sourceDatabase.rawExecSQL("select sqlcipher_export('encrypted')");
         sourceDatabase.rawExecSQL("DETACH DATABASE encrypted");
         sourceDatabase.close();
      } catch (Throwable thrown) {
         // Checked failures are rethrown unwrapped, because migrate() declares no exceptions.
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
