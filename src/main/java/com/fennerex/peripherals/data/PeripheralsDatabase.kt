/*
 * Declares the Room database, at schema version 3, that stores USB scales, Bluetooth printers and
 * network printers, with one DAO per table. build first renames any files left under the older
 * database name, so existing data is opened under the new name. It then registers the 1→2 and 2→3
 * migrations so Room can upgrade older schemas. Callers should go through build, because building
 * the database directly would skip the rename.
 */
package com.fennerex.peripherals.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import model.BluetoothPrinter as BluetoothPrinterEntity
import model.NetworkPrinter as NetworkPrinterEntity
import model.UsbScale as UsbScaleEntity
import app.printer.db.PrinterEncodingMigration1To2
import app.printer.db.PrinterNetworkMigration2To3
import persistence.BluetoothPrinterDao
import persistence.NetworkPrinterDao
import persistence.UsbScaleDao
import java.io.File

@Database(
    version = 3, entities = [
        UsbScaleEntity::class,
        BluetoothPrinterEntity::class,
        NetworkPrinterEntity::class
    ]
)
internal abstract class PeripheralsDatabase : RoomDatabase() {
    abstract fun getScalesDao(): UsbScaleDao

    abstract fun getBluetoothPrintersDao(): BluetoothPrinterDao

    abstract fun getNetworkPrinterDao(): NetworkPrinterDao

    companion object {

        /**
         * Renames every listed database file whose name contains the old name, so companion files
         * keep matching the main file; e.g. "printcenter_database-wal" becomes
         * "peripherals_database-wal". After one pass the old main file is gone, so later calls
         * return at the first check.
         */
        private fun migrateDatabaseFiles(context: Context) {
            // If the old DB doesn't exist, there's nothing to migrate
            if (!context.getDatabasePath("printcenter_database").exists()) return

            context.databaseList().filter { it.contains("printcenter_database") }.forEach {
                val oldDbFile = context.getDatabasePath(it)
                // return@forEach skips only this name; the loop continues with the next file.
                if (!oldDbFile.exists()) return@forEach

                val newDbName = it.replace("printcenter_database", "peripherals_database")
                oldDbFile.renameTo(File(oldDbFile.parent, newDbName))
            }
        }

        fun build(context: Context): PeripheralsDatabase {
            // Runs before the builder so Room finds the renamed file under "peripherals_database"
            // when it opens the database.
            migrateDatabaseFiles(context)
            return Room.databaseBuilder(
                context, PeripheralsDatabase::class.java, "peripherals_database"
            ).addMigrations(
                PrinterEncodingMigration1To2.INSTANCE, PrinterNetworkMigration2To3.INSTANCE
            ).build()
        }

    }
}
