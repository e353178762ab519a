/*
 * Persists offline report receipts for each user and prunes them by age. Every full load first
 * deletes the user's reports created more than 30 days ago, then reads what remains. Pruning runs
 * blocking DAO calls inside a Completable, so it executes on whatever scheduler the subscriber
 * uses.
 */
package com.fennerex.application.data.database.rro.datasource

import com.fennerex.application.domain.models.offlinereport.OfflineReportReceipt
import com.fennerex.application.domain.models.offlinereport.toDomainModel
import app.cashregister.data.ReportDao
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Calendar
import logging.logIfError
import app.domain.model.OfflineReportMapperKt.toReportEntity
import app.offline.api.OfflineReportApi

class ReportDataSource(private val dao: ReportDao) : OfflineReportApi {

    private fun getCutoffDate(): Calendar {
        // Recomputed from the current time on each call, so a report created 31 days ago falls
        // before the cutoff and is deleted, while one created 29 days ago is kept.
        return Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -30) }
    }

    private fun deleteOldReports(userId: String) {
        dao.getAllByUserId(userId).blockingGet().forEach { report ->
            if (report.createdAt.before(getCutoffDate().time)) {
                // Each deletion is awaited before the next report is checked.
                dao.deleteByUserAndId(userId, report.reportId).blockingGet().logIfError()
            }
        }
    }

    private fun cleanupOldReports(userId: String): Completable {
        return Completable.fromAction {
            deleteOldReports(userId)
        }
    }

    override fun saveOfflineReportReceipt(report: OfflineReportReceipt): Completable {
        return Completable.fromAction {
            dao.insert(toReportEntity(report))
        }
    }

    override fun loadOfflineReport(userId: String): Single<List<OfflineReportReceipt>> {
        // Load all reports
        return cleanupOldReports(userId)
            .andThen(
                dao.getAllByUserId(userId)
                    .map { list -> list.map { it.toDomainModel() } },
            )
    }

    override fun loadOfflineReportReceipts(
        reportId: String,
        userId: String,
    ): Single<OfflineReportReceipt> {
        return dao.getByUserAndId(userId, reportId)
            .map { it.toDomainModel() }
    }
}
