/*
 * Declares the Room database holding printers and settings, with one DAO getter for each table
 * group; the companion's build opens the file named printcenter_database with two migrations
 * registered.
 */
package com.fennerex.printcenter.data.printer

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.PrinterDao
import dao.SettingsDao
import migrations.FirstMigration
import migrations.SecondMigration

abstract class PrintcenterDatabase : RoomDatabase() {

    abstract fun getPrinterDao(): PrinterDao

    abstract fun getSettingsDao(): SettingsDao

    companion object {

        /**
         * Creates a new database object on each call, so the caller has to keep and share the
         * instance.
         */
        fun build(context: Context): PrintcenterDatabase {
            return Room.databaseBuilder(
                context,
                PrintcenterDatabase::class.java, "printcenter_database"
            )
                .addMigrations(FirstMigration, SecondMigration)
                .build()
        }
    }
}
