/*
 * Sends report requests to the API that selectApi(), inherited from ApiRepository, picks at call
 * time. Report text can be fetched with or without the offline receipts fallback. Period reports
 * are wrapped in a ReportsDataSource built from the same selected API and the shared schedulers
 * provider.
 */
package com.fennerex.application.domain.managers.reports

import api.ApiRepository
import app.zalbevan.ApiSelector
import com.fennerex.application.data.network.offline.source.OfflineApiReceipts
import com.fennerex.application.domain.models.Period
import app.reports.ReportsDataSource
import app.common.util.SchedulersProvider

class ReportsDataManager(
    apiResolver: ApiSelector,
    private val schedulersProvider: SchedulersProvider,
    private val receiptApi: OfflineApiReceipts
) : ApiRepository(apiResolver) {

    fun getReports() = selectApi().generateXReport()

    // Falls back to the offline receipts source when the API request fails
    fun getReportAsString(reportId: String) =
        selectApi().getReportText(reportId)
            .onErrorResumeNext { _ -> receiptApi.getReportPrintform(reportId) }

    /**
     * Makes the same request as getReportAsString but has no offline fallback, so API errors reach
     * the subscriber directly.
     */
    fun getReportString(reportId: String) =
        selectApi().getReportText(reportId)

    fun createPeriodReport(period: Period): ReportsDataSource =
        ReportsDataSource(selectApi(), period, schedulersProvider, null)
}
