/*
 * Adapts ServiceDao to OfflineShiftApi, turning DAO entities into DomainOfflineShift on load and
 * mapping back through OfflineShiftMapper on save. Writes are wrapped in Completable.fromAction,
 * so nothing touches the DAO until the caller subscribes.
 */
package com.fennerex.application.data.database.rro.datasource

import com.fennerex.application.domain.models.offlineshift.DomainOfflineShift
import com.fennerex.application.domain.models.offlineshift.toDomainModel
import app.cashregister.data.ServiceDao
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.domain.model.OfflineShiftMapper
import app.offline.api.OfflineShiftApi

class OfflineShiftDataSource(private val dao: ServiceDao) : OfflineShiftApi {

    override fun loadOfflineShift(userId: String): Single<List<DomainOfflineShift>> =
        dao.observeByUser(userId).map { list -> list.map { it.toDomainModel() } }

    override fun saveOfflineShift(shift: DomainOfflineShift): Completable = Completable.fromAction {
        dao.insert(OfflineShiftMapper.toEntity(shift))
    }

    override fun clearOfflineShift(userId: String): Completable = dao.deleteAll()

    override fun updateOfflineShift(shiftId: String, userId: String): Completable =
        Completable.fromAction {
            // Deletes the row that matches both the user and the shift code when subscribed.
            dao.deleteByUserAndCode(userId, shiftId)
        }

    /**
     * Blocks the calling thread until the load finishes on the io scheduler, then returns true
     * only when the user has no stored shifts.
     */
    override fun isOfflineShiftOpen(userId: String): Boolean = loadOfflineShift(userId)
        .subscribeOn(Schedulers.io()).blockingGet().isEmpty()
}
