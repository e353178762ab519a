/*
 * Declares the Room database as an abstract class whose abstract accessors each return one DAO
 * type, and the data sources below receive these DAOs through their constructors. The accessor
 * names differ from the types they return, so the return type shows which store an accessor gives.
 */
package com.fennerex.application.data.database.rro

import androidx.room.RoomDatabase
import app.cashregister.data.CashDao
import app.cashregister.data.CashRegisterCache
import app.cashregister.data.CashRegisterStore
import app.cashregister.data.OrderDao
import app.cashregister.data.OrganizationSettingsDao
import app.cashregister.data.PreliminaryReceiptDao
import app.cashregister.data.ReceiptDao
import app.cashregister.data.ReceiptDao2
import app.cashregister.data.ReceiptRepository
import app.cashregister.data.ReceiptStore
import app.cashregister.data.ReportDao
import app.cashregister.data.ServiceDao
import app.cashregister.data.ShiftDao
import app.cashregister.data.TaxDao
import app.cashregister.data.TransactionDao

abstract class CashRegisterDatabase : RoomDatabase() {
    /**
     * Returns the ReceiptStore that CashRegisterDataSource uses to read, observe, replace and
     * clear cash register info.
     */
    abstract fun cashRegisterDao(): ReceiptStore

    /**
     * Returns the CashRegisterStore that RensaTroDataSource loads offline codes from and writes
     * them back to.
     */
    abstract fun rensaTroDao(): CashRegisterStore

    abstract fun shiftDao(): ReceiptDao

    abstract fun productDao(): ServiceDao

    abstract fun userDao(): OrderDao

    abstract fun taxDao(): OrganizationSettingsDao

    abstract fun paymentDao(): PreliminaryReceiptDao

    /**
     * Returns the ReceiptDao2 whose receipts' fiscal codes RensaTroDataSource counts as already
     * taken.
     */
    abstract fun receiptsDao(): ReceiptDao2

    abstract fun goodDao(): ReportDao

    abstract fun orderDao(): CashDao

    abstract fun clientDao(): ShiftDao

    abstract fun reportDao(): ReceiptRepository

    abstract fun settingsDao(): TaxDao

    abstract fun licenseDao(): TransactionDao

    abstract fun cashRegisterCacheDao(): CashRegisterCache

    companion object
}
