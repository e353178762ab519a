/*
 * Moves scales_usb from version 4 to 5 by rebuilding the table with endpoint_vendorId and
 * endpoint_productId as its endpoint columns. Once the rebuilt table has taken the old name, the
 * migration runs a post-migration hook.
 */
package com.fennerex.peripherals.data;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.printer.db.PrinterDatabaseCallback;

/**
 * Миграция для версии БД 5 - переход на использование vendorId и productId вместо deviceId и portNumber в информации о подключенном устройстве
 */
final class ScalesUsbMigration4To5 extends Migration {
    /**
     * The hook is created with each migration object and called once, at the end of migrate.
     */
    private final AutoMigrationSpec postMigration = new PrinterDatabaseCallback();

    public ScalesUsbMigration4To5() {
        super(4, 5);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `scales_usb` " +
                "ADD COLUMN `endpoint_vendorId` INTEGER DEFAULT NULL");

        database.execSQL("ALTER TABLE `scales_usb` " +
                "ADD COLUMN `endpoint_productId` INTEGER DEFAULT NULL");

        // The new layout is built as a separate table and swapped in, which drops the old endpoint
        // columns without altering them in place.
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_scales_usb` (" +
                "`id` TEXT NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`type` TEXT NOT NULL, " +
                "`endpoint_vendorId` INTEGER, " +
                "`endpoint_productId` INTEGER, " +
                "PRIMARY KEY(`id`))"
        );

        // Only id, name and type are copied, so each migrated row has null vendorId and productId.
        // For example, a row with name Scale A keeps its id, name and type, but both new columns
        // are null.
        database.execSQL("INSERT INTO `_new_scales_usb` " +
                "(`id`,`name`,`type`) SELECT `id`,`name`,`type` FROM " +
                "`scales_usb`"
        );

        // The old table is dropped first so the new table can take its name.
        database.execSQL("DROP TABLE `scales_usb`");

        database.execSQL("ALTER TABLE `_new_scales_usb` " +
                "RENAME TO `scales_usb`");

        // The hook runs after the rename, so it sees the final scales_usb layout.
        postMigration.onPostMigrate(database);
    }
}
