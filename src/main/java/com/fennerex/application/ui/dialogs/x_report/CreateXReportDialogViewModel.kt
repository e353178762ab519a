/*
 * Requests an X-report as soon as the view model is created. On success it emits a one-off
 * OpenReportEvent carrying the report id; on failure it writes the mapped error to the inherited
 * stateFlow. The UI collects openReportEvents and should call clearOpenReportEvent after handling
 * each event.
 */
package com.fennerex.application.ui.dialogs.x_report

import analytics.analytics
import com.fennerex.application.domain.usecase.reports.GenerateXReportUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import app.logging.Logger.logWarning
import app.common.util.RequestErrorMapper
import app.bundle.StringResources
import app.tracking.AnalyticsHolder
import app.navigation.CoroutineViewModel

class CreateXReportDialogViewModel(
    private val generateXReportUseCase: GenerateXReportUseCase,
    private val resourceManager: StringResources
) : CoroutineViewModel() {

    private val openReportState = MutableStateFlow<OpenReportEvent?>(null)
    /**
     * Null means no event is pending. A StateFlow replays its current value to new collectors and
     * drops values equal to the current one, so an uncleared event reopens the report when the
     * flow is collected again, and a second event with the same id would be swallowed.
     */
    val openReportEvents: Flow<OpenReportEvent> = openReportState.filterNotNull()

    data class OpenReportEvent(val reportId: String)

    init {
        createXReport()
    }

    private fun createXReport() {
        AnalyticsHolder.analytics.logEvent("x_report", null)
        generateXReportUseCase.invoke(
            scope = this,
            onError = { error, errorResponse ->
                logWarning("An error occurred when trying to create x-report", error)
                stateFlow.value = RequestErrorMapper.toError(resourceManager, error, errorResponse)
            }
        ) { commonReport ->
            openReportState.value = OpenReportEvent(reportId = commonReport.id)
        }
    }

    fun clearOpenReportEvent() {
        openReportState.value = null
    }
}
