/*
 * Room migration from schema 2 to 3, exposed as one INSTANCE, that creates the printer_network
 * table keyed by a text id, with the same encoding_page and encoding_charset columns.
 */
package app.printer.db;

import androidx.sqlite.db.SupportSQLiteDatabase;
import kotlin.jvm.internal.Intrinsics;
public final class PrinterNetworkMigration2To3
        extends androidx.room.migration.Migration {
    public static final PrinterNetworkMigration2To3 INSTANCE = new PrinterNetworkMigration2To3();

    private PrinterNetworkMigration2To3() {
        super(2, 3);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // IF NOT EXISTS makes a rerun on a database that already has the table a no-op.
        database.execSQL("CREATE TABLE IF NOT EXISTS printer_network (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `host` TEXT NOT NULL, `port` TEXT NOT NULL, `driver` TEXT NOT NULL, `paperType` TEXT NOT NULL, `feedLine` INTEGER NOT NULL, `encoding_page` INTEGER NOT NULL, `encoding_charset` TEXT NOT NULL, PRIMARY KEY(`id`))");
    }
}
