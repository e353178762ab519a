package com.fennerex.application.domain.usecase.reports

import com.fennerex.application.domain.managers.reports.ReportsDataManager
import com.fennerex.common.usecase.UseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

class GenerateXReportUseCase(private val reportsDataManager: ReportsDataManager) : UseCase<Unit, List<Report>>() {

    override suspend fun doWork(scope: CoroutineScope): List<Report> {
        // Takes no input; the list comes straight from getReports, with no filtering or building
        // step done here.
        return reportsDataManager.getReports().await()
    }

}
