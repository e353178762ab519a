/*
 * Room migration from schema 1 to 2, exposed as one shared INSTANCE whose private constructor
 * fixes both versions; it adds encoding_page and encoding_charset to printer_bluetooth.
 */
package app.printer.db;

import com.fennerex.feature.printer.model.PrinterEncoding;
import com.fennerex.feature.printer.model.PrinterEncodings;

import androidx.sqlite.db.SupportSQLiteDatabase;
import kotlin.jvm.internal.Intrinsics;
public final class PrinterEncodingMigration1To2 extends androidx.room.migration.Migration {
    public static final PrinterEncodingMigration1To2 INSTANCE = new PrinterEncodingMigration1To2();

    private PrinterEncodingMigration1To2() {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // Existing rows receive this encoding's page and charset as column defaults, which SQLite
        // needs for NOT NULL columns added by ALTER TABLE.
        PrinterEncoding defaultEncoding = PrinterEncodings.CP866_17.getEncoding();
        database.execSQL("ALTER TABLE printer_bluetooth ADD COLUMN encoding_page INTEGER DEFAULT " + defaultEncoding.getPage() + " NOT NULL");
        database.execSQL("ALTER TABLE printer_bluetooth ADD COLUMN encoding_charset TEXT DEFAULT " + defaultEncoding.getCharset() + " NOT NULL");
    }
}
