/*
 * Hands out offline fiscal codes: loadProductCatalog reads the user's codes, pairs them with
 * fiscal codes found on stored receipts, takes the first code neither flagged in use nor on a
 * receipt, and stores it back flagged. saveProductCatalog removes a code for a user.
 */
package com.fennerex.application.data.database.rro.datasource

import com.fennerex.application.domain.models.offline.OfflineCode
import app.cashregister.data.CashRegisterStore
import app.cashregister.data.ReceiptDao2
import app.domain.model.OfflineCodeEntity
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.mapper.OfflineCodeMapper
import app.offline.api.ProductCatalogApi

class RensaTroDataSource(
    val dao: CashRegisterStore, private val receiptsDao: ReceiptDao2
) : ProductCatalogApi {

    // Pairs the fiscal codes already used by receipts with the given offline codes
    private fun getAllFiscalCodes(codes: List<OfflineCodeEntity>): Single<Pair<List<String>, List<OfflineCodeEntity>>> {
        return receiptsDao.getAll().map { receipts ->
            receipts.map { it.fiscalCode ?: "" } to codes
        }
    }

    override fun saveProductCatalog(code: String, userId: String): Completable {
        return Completable.fromAction {
            dao.remove(code, userId)
        }
    }

    // Takes the first unused code that no receipt refers to and marks it as used
    override fun loadProductCatalog(userId: String): Single<OfflineCode> {
        return dao.observe(userId).flatMap { codes ->
            getAllFiscalCodes(codes)
        }.subscribeOn(Schedulers.io()).map { (receiptCodes, allCodes) ->
            val code = allCodes.first { code -> !code.isUsing && code.fiscalCode !in receiptCodes }
            // Stores a copy with the code's own user, fiscal code and serial but true as the last
            // argument, so the next call skips it.
            dao.store(code.copy(code.getUserId(), code.getFiscalCode(), code.getSerialId(), true))
            OfflineCodeMapper(userId).toModel(code)
        }
    }
}
