/*
 * Adapts the ReceiptStore DAO to CashRegisterApi, turning stored rows into CashRegisterInfo on
 * reads and CashRegisterInfo into entities on saves. Writes are wrapped in Completable.fromAction,
 * so the store is touched only when the Completable is subscribed.
 */
package com.fennerex.application.data.database.rro.datasource

import com.fennerex.application.domain.models.cashregister.CashRegisterInfo
import com.fennerex.application.domain.models.cashregister.toEntity
import app.cashregister.data.ReceiptStore
import app.domain.model.CashRegisterMapperKt.toCashRegisterInfo
import io.reactivex.Completable
import io.reactivex.Maybe
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.offline.api.CashRegisterApi

class CashRegisterDataSource(private val cashRegisterDao: ReceiptStore) : CashRegisterApi {

    override fun fetchCashRegister(userId: String): Maybe<CashRegisterInfo> {
        return cashRegisterDao.findById(userId).map { toCashRegisterInfo(it) }
    }

    override fun observeCashRegister(userId: String): Flow<CashRegisterInfo?> {
        // A null emission stays null rather than being mapped.
        return cashRegisterDao.observeReceipts(userId).map { it?.let { toCashRegisterInfo(it) } }
    }

    // Replaces the stored cash register info with the given one
    override fun saveCashRegister(
        cashRegisterInfo: CashRegisterInfo,
    ): Completable = Completable.fromAction {
        // Both steps run inside one action in this order, and an exception from either reaches the
        // subscriber as onError.
        cashRegisterDao.clear()
        cashRegisterDao.addFilter(cashRegisterInfo.toEntity())
    }

    override fun clearCashRegister(): Completable = Completable.fromAction {
        cashRegisterDao.clear()
    }
}
