/*
 * Stores preliminary receipts per user through PreliminaryReceiptDao. A PreliminaryReceiptMapper
 * built from the user id and the JSON converter translates between the domain PreliminaryReceipt
 * and the stored form. A load maps every row through one mapper created for that call, while a
 * store builds its own mapper only once subscribed.
 */
package com.fennerex.application.data.database.rro.datasource

import com.fennerex.application.domain.models.receipt.PreliminaryReceipt
import app.cashregister.data.PreliminaryReceiptDao
import io.reactivex.Completable
import io.reactivex.Single
import json.JsonConverter
import app.mapper.PreliminaryReceiptMapper
import app.offline.api.PreliminaryReceiptsApi

class PreliminaryReceiptsDataSource(
    private val dao: PreliminaryReceiptDao,
    private val jsonConverter: JsonConverter,
) : PreliminaryReceiptsApi {

    override fun deletePreliminaryReceipt(id: String, userId: String): Completable =
        Completable.fromAction { dao.deleteByIdAndUserId(id, userId) }

    override fun loadPreliminaryReceipts(userId: String): Single<List<PreliminaryReceipt>> {
        return PreliminaryReceiptMapper(userId, jsonConverter)
            .let { mapper ->
                dao.getAllByUserId(userId)
                    .map {
                        it.map(mapper::toModel)
                    }
            }
    }

    override fun storePreliminaryReceipt(
        userId: String,
        receipt: PreliminaryReceipt,
    ): Completable =
        Completable.fromAction {
            // Mapping and insert both run inside fromAction, so a conversion failure arrives as
            // the Completable's error instead of being thrown to the caller.
            PreliminaryReceiptMapper(userId, jsonConverter)
                .toDto(receipt)
                .let { dao.insert(it) }
        }
}
