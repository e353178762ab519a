/*
 * Keeps a single stored Shift through ShiftDao, where saving clears the table and inserts the new
 * shift. Adding entries reads the current shift, updates its balance and tax list in memory, then
 * saves the result. That read blocks at call time, before the returned Completable is subscribed.
 */
package com.fennerex.application.data.database.rro.datasource

import com.fennerex.application.domain.models.shift.Shift
import com.fennerex.application.domain.models.shift.toEntityModel
import com.fennerex.application.domain.models.tax.Tax
import app.cashregister.data.ShiftDao
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import app.domain.model.ShiftMapper
import app.offline.api.ShiftApi

class ShiftDataSource(private val shiftDao: ShiftDao) : ShiftApi {

    // Replaces any stored shift with the given one
    override fun saveShift(shift: Shift, userId: String): Completable {
        return Completable.fromAction {
            shiftDao.deleteAll()
            val entity = shift.toEntityModel(userId)
            shiftDao.insert(entity)
        }
    }

    // Adds the amount to the cash balance and appends taxes not yet on the shift
    override fun saveShiftEntries(
        userId: String,
        amount: Long,
        taxes: List<Tax>
    ): Completable {
        // Throws when the user has no stored shift, because the empty Maybe yields null.
        val shift = findShift(userId).blockingGet()!!

        // A balance of 500 with an amount of 250 gives 750, and a missing inner balance value
        // counts as 0.
        val newBalance = (shift.balance?.balance ?: 0L) + amount
        val updatedTaxes = shift.taxes?.toMutableList() ?: mutableListOf()
        // A tax is appended only when no existing tax has the same id, so existing ids [1, 2] with
        // incoming [2, 3] give [1, 2, 3].
        taxes.forEach { tax ->
            updatedTaxes.indexOfFirst { it.id == tax.id }
                .takeIf { it != -1 }
                ?.let { }
                ?: run { updatedTaxes.add(tax) }
        }

        val updatedShift = shift.copy(
            balance = shift.balance?.copy(
                balance = newBalance
            )
            ,
            taxes = updatedTaxes
        )

        return saveShift(updatedShift, userId)
    }

    // Simple lookup - no state changes
    override fun findShift(userId: String): Maybe<Shift> {
        return shiftDao.findByUser(userId)
            .subscribeOn(Schedulers.io())
            .map { ShiftMapper.toShift(it) }
    }
}
