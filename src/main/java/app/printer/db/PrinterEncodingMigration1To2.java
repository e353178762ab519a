package app.printer.db;

import com.fennerex.feature.printer.model.PrinterEncoding;
import com.fennerex.feature.printer.model.PrinterEncodings;

import f2.g_2;

import np.k_2;

public final class PrinterEncodingMigration1To2 extends c2.c_2 {
    public static final PrinterEncodingMigration1To2 INSTANCE = new PrinterEncodingMigration1To2();

    private PrinterEncodingMigration1To2() {
        // Upgrades the schema from version 1 to version 2.
        super(1, 2);
    }

    @Override
    public void a(g_2 database) {
        k_2.f(database, "database");
        // Existing Bluetooth printer rows take this encoding through the column defaults.
        PrinterEncoding defaultEncoding = PrinterEncodings.CP866_17.getEncoding();
        // A NOT NULL column added to a table with existing rows needs a DEFAULT value.
        database.u("ALTER TABLE printer_bluetooth ADD COLUMN encoding_page INTEGER DEFAULT " + defaultEncoding.getPage() + " NOT NULL");
        database.u("ALTER TABLE printer_bluetooth ADD COLUMN encoding_charset TEXT DEFAULT " + defaultEncoding.getCharset() + " NOT NULL");
    }
}
