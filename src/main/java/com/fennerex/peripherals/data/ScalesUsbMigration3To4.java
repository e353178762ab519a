package com.fennerex.peripherals.data;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Миграция для версии БД 4 - создание таблицы USB-весов с информацией о deviceId и portNumber подключенного устройства
 */
final class ScalesUsbMigration3To4 extends Migration {
    /**
     * Moves the schema from version 3 to 4.
     */
    public ScalesUsbMigration3To4() {
        super(3, 4);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // IF NOT EXISTS leaves an already existing scales_usb untouched. The endpoint columns are
        // nullable, and version 5 replaces them.
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `scales_usb` (" +
                "`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, " +
                "`endpoint_deviceId` INTEGER, `endpoint_portNumber` INTEGER, PRIMARY KEY(`id`))"
        );
    }
}
