package com.fennerex.application.domain.usecase.reports

import com.fennerex.application.domain.managers.reports.ReportsDataManager
import com.fennerex.application.domain.models.reports.CommonReport
import com.fennerex.common.usecase.UseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

class GenerateXReportUseCase(private val reportsDataManager: ReportsDataManager) : UseCase<CommonReport>() {

    override suspend fun load(scope: CoroutineScope): CommonReport {
        // Takes no input; the report comes straight from getReports, with no filtering or building
        // step done here.
        return reportsDataManager.getReports().await()
    }

}
