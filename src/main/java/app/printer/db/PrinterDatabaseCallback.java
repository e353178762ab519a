package app.printer.db;

import androidx.sqlite.db.SupportSQLiteDatabase;
public final class PrinterDatabaseCallback
        implements androidx.room.migration.AutoMigrationSpec {
    @Override
    public void onPostMigrate(SupportSQLiteDatabase database) {
        // Defers entirely to the AutoMigrationSpec default onPostMigrate; this class adds no behaviour of its own.
        androidx.room.migration.AutoMigrationSpec.super.onPostMigrate(database);
    }
}
