package app.printer.db;

import f2.g_2;

import np.k_2;

public final class PrinterNetworkMigration2To3
        extends c2.c_2 {
    public static final PrinterNetworkMigration2To3 INSTANCE = new PrinterNetworkMigration2To3();

    private PrinterNetworkMigration2To3() {
        // Upgrades the schema from version 2 to version 3.
        super(2, 3);
    }

    @Override
    public void a(g_2 database) {
        k_2.f(database, "database");
        // IF NOT EXISTS tolerates an existing table. The encoding columns mirror those added to
        // printer_bluetooth.
        database.u("CREATE TABLE IF NOT EXISTS printer_network (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `host` TEXT NOT NULL, `port` TEXT NOT NULL, `driver` TEXT NOT NULL, `paperType` TEXT NOT NULL, `feedLine` INTEGER NOT NULL, `encoding_page` INTEGER NOT NULL, `encoding_charset` TEXT NOT NULL, PRIMARY KEY(`id`))");
    }
}
