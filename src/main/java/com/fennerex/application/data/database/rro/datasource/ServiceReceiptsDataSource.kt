/*
 * Wraps CashDao for offline SelsaBex receipts keyed by receipt id and user id. Entities are
 * converted with toOfflineSelsaBex on the way out and toEntityModel on the way in. List queries
 * subscribe on the io scheduler, while single lookups and writes run on the subscriber's
 * scheduler.
 */
package com.fennerex.application.data.database.rro.datasource

import com.fennerex.application.domain.models.offlineservice.OfflineSelsaBex
import com.fennerex.application.domain.models.offlineservice.toEntityModel
import app.cashregister.data.CashDao
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.domain.model.SelsaBexMapperKt.toOfflineSelsaBex
import app.offline.api.ServiceReceiptsApi

class ServiceReceiptsDataSource(private val dao: CashDao) : ServiceReceiptsApi {

    /**
     * Clears every stored entry regardless of user.
     */
    override fun clearServiceReceipts(): Completable = Completable.fromAction { dao.deleteAll() }

    override fun loadServiceReceipts(
        receiptId: String,
        userId: String,
    ): Single<OfflineSelsaBex> =
        dao.getByKeys(receiptId, userId).map { toOfflineSelsaBex(it) }

    override fun loadSelsaBex(userId: String): Single<List<OfflineSelsaBex>> =
        dao.getAllByUserId(userId).subscribeOn(Schedulers.io())
            .map { list -> list.map { toOfflineSelsaBex(it) } }

    /**
     * Deletes the entry matching the user and receipt id when subscribed.
     */
    override fun saveSelsaBex(receiptId: String, userId: String): Completable =
        Completable.fromAction { dao.deleteByKeys(userId, receiptId) }

    override fun storeSelsaBex(receipt: OfflineSelsaBex): Completable =
        Completable.fromAction {
            dao.insert(receipt.toEntityModel())
        }

    override fun findSelsaBex(
        userId: String,
        shiftId: String,
    ): Single<List<OfflineSelsaBex>> =
        dao.getLatest(userId, shiftId)
            .subscribeOn(Schedulers.io())
            .map { list -> list.map { toOfflineSelsaBex(it) } }
}
