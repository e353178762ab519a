/*
 * Drives a dialog that opens and closes a cashier shift. On creation it loads the active shift.
 * Open and close go through use cases, and if the returned shift is not yet terminated, a polling
 * job reloads it every few seconds until it is. Then it runs a follow-up step, such as refreshing
 * offline codes or showing the Z report. Each time shiftOptional is set, the new shift is pushed
 * to shiftUpdateFlow, while viewState.loadingType tracks which operation is running. One-off
 * outcomes go out through nullable StateFlows that the screen must reset with the matching clear
 * method after handling.
 */
package com.fennerex.application.ui.dialogs.shift

import android.app.Activity
import app.bundle.StringResources
import utils.daysBetween
import ua.`in`.checkbox.R
import app.common.util.RequestErrorMapper
import app.logging.Logger
import app.navigation.CoroutineViewModel
import app.rensatro.SyncRensaTroUseCase
import com.fennerex.application.domain.managers.ConfigurationDataManager
import com.fennerex.application.domain.models.shift.Shift
import com.fennerex.application.domain.usecase.shift.CloseShiftUseCase
import com.fennerex.application.domain.usecase.shift.GetActiveShiftUseCase
import com.fennerex.application.domain.usecase.shift.GetShiftUseCase
import com.fennerex.application.domain.usecase.shift.OpenShiftUseCase
import com.fennerex.application.exceptions.NoLicenseKeyException
import analytics.analytics
import app.tracking.AnalyticsHolder as Firebase
import error.ErrorMessage
import com.fennerex.common.datatypes.ErrorPriority
import error.ValueHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import java.util.Date
import zreport.DeviceZReportRunner

class NewShiftDialogViewModel(
    private val resourceManager: StringResources,
    private val configurationDataManager: ConfigurationDataManager,
    private val getActiveShiftUseCase: GetActiveShiftUseCase,
    private val closeShiftUseCase: CloseShiftUseCase,
    private val openShiftUseCase: OpenShiftUseCase,
    private val getShiftUseCase: GetShiftUseCase,
    private val refreshRensaTroUseCase: SyncRensaTroUseCase,
    private val deviceZReportRunner: DeviceZReportRunner,
) : CoroutineViewModel() {
    /**
     * SHIFT_OPEN and SHIFT_CLOSE are set when the matching use case starts. SHIFT_UPDATE covers
     * the first load and any polling, and it replaces SHIFT_OPEN or SHIFT_CLOSE while a shift is
     * not yet terminated. NONE is set once a result is final or an open or close fails.
     */
    enum class LoadingType {
        NONE,
        SHIFT_UPDATE,
        SHIFT_OPEN,
        SHIFT_CLOSE
    }

    /**
     * diffDays is the count returned by daysBetween from now to the certificate end, so it is at
     * most 14 when emitted.
     */
    data class ShowCertificateEndMessageEvent(val diffDays: Long);
    data class OpenZReportEvent(val reportId: String);

    /**
     * Null until the first active-shift result arrives. After that it is a holder whose value may
     * be null when there is no shift, so refreshShift can tell "never loaded" from "loaded, no
     * shift".
     */
    private var shiftOptional: ValueHolder<Shift?>? = null;
    /**
     * Guards loadActiveShift so that a second call made while a request is in flight is dropped
     * rather than queued.
     */
    private var activeShiftLoading: Boolean = false;
    /**
     * shiftStatusJob holds the single polling collector. shiftWatchActive is read inside the
     * polling loop and cleared when a terminated status arrives, which makes the loop close on its
     * next pass.
     */
    private var shiftStatusJob: Job? = null;
    private var shiftWatchActive: Boolean = false;

    val viewState = NewShiftDialogViewState();

    /**
     * Set to Unit only from the close-shift error path. A StateFlow ignores a value equal to its
     * current one, so clearShiftEvent must reset it to null before the same signal can reach
     * subscribers again, and filterNotNull hides that null.
     */
    private val shiftStateFlow = MutableStateFlow<Any?>(null);
    val shiftFlow = shiftStateFlow.filterNotNull();

    /**
     * Same reset-after-handling pattern: OpenZReportEvent is a data class, so without
     * clearOpenZReportEvent a second event with the same id would not be delivered.
     */
    private val openZReportEvents = MutableStateFlow<OpenZReportEvent?>(null);
    val openZReportEventFlow = openZReportEvents.filterNotNull()

    private val shiftLoadedEvents = MutableStateFlow<Any?>(null);
    val shiftLoadedFlow = shiftLoadedEvents.filterNotNull()

    private val openShiftEvents = MutableStateFlow<Any?>(null);
    val openShiftEventFlow = openShiftEvents.filterNotNull()

    /**
     * Mirrors currentShift, and a null shift is filtered out, so the screen gets no update when
     * there is no shift.
     */
    private val shiftUpdateEvents = MutableStateFlow<Shift?>(null);
    val shiftUpdateFlow = shiftUpdateEvents.filterNotNull()

    private val certificateEndEvents = MutableStateFlow<ShowCertificateEndMessageEvent?>(null);
    val certificateEndFlow = certificateEndEvents.filterNotNull()

    /**
     * shiftOptional is still null here, so refreshShift sets SHIFT_UPDATE loading instead of
     * re-emitting, then starts loadActiveShift.
     */
    init {
        refreshShift(true);
    }

    /**
     * Null both before the first load and when the loaded holder has no shift.
     */
    val currentShift get() = shiftOptional?.value;

    // Warns when the cashier's certificate expires within 14 days
    private fun checkCertificateEnd(shift: Shift) {
        val certEnds = shift.cashier?.certificateEnd;
        if (certEnds != null) {
            // For example, an end 14 days from now emits an event with 14, while 15 days emits
            // nothing.
            val days = daysBetween(Date(), certEnds);
            if (days <= 14) {
                certificateEndEvents.value = ShowCertificateEndMessageEvent(days);
            }
        }
    }

    /**
     * Turns the callback use case into a suspend call for the polling loop. A load error is also
     * posted to stateFlow and yields null, so the loop sends nothing and tries again after its
     * delay.
     */
    private suspend fun loadShift(id: String): Shift? = suspendCoroutine { coroutine ->
        getShiftUseCase.invoke(
            this,
            GetShiftUseCase.GetShiftParams(shiftId = id),
            onError = { error, errorResponse ->
                Logger.logWarning("An error occurred when trying to load shift $id", error);
                stateFlow.value = RequestErrorMapper.toError(resourceManager, error, errorResponse)
                coroutine.resume(null);
            },
            onResult = {
                coroutine.resume(it);
            },
        )
    }

    fun clearShiftLoadedEvent() {
        shiftLoadedEvents.value = null;
    }

    fun openShift() {
        viewState.loadingType.set(LoadingType.SHIFT_OPEN);
        // On success the returned shift becomes current. If its status is not yet terminated,
        // polling takes over, and the offline code refresh runs only once a terminated status
        // arrives.
        openShiftUseCase.invoke(this,
            onError = { error, errorResponse ->
                Logger.logWarning("An error occurred when trying to open shift", error);
                emitShiftUpdate();
                val cause = error.cause;
                viewState.loadingType.set(LoadingType.NONE);
                stateFlow.value =
                    if (cause is NoLicenseKeyException || cause?.cause is NoLicenseKeyException) {
                        // Only the error's cause and that cause's cause are checked, so a
                        // NoLicenseKeyException wrapped any deeper falls through to the generic
                        // mapper below.
                        ErrorMessage(null, null, resourceManager.getString(R.string.error_no_license_key), ErrorPriority.MEDIUM);
                    } else {
                        RequestErrorMapper.toError(resourceManager, error, errorResponse)
                    };
            },
            onResult = { shift ->
                Logger.debug("Shift ${shift.id} opening start with status ${shift.status}");
                shiftOptional = ValueHolder(shift);
                emitShiftUpdate();
                checkCertificateEnd(shift);
                Firebase.analytics.logEvent("open_shift", null);
                if (shift.status.terminated) {
                    viewState.loadingType.set(LoadingType.NONE);
                    // Already terminated, so no polling is needed and the dialog is told at once
                    // that the shift is ready.
                    shiftLoadedEvents.value = Unit;
                } else {
                    updateShiftStatusUntilTerminated(shift.id) {
                        Logger.debug("Offline codes refreshing started");
                        // shiftLoadedEvents is set on both success and failure of the refresh, so
                        // a failed offline code refresh does not hold up the dialog.
                        refreshRensaTroUseCase.invoke(this,
                            onError = { error, errorResponse ->
                                Logger.logWarning("An error occurred when trying refresh offline codes", error);
                                shiftLoadedEvents.value = Unit;
                            },
                            onComplete = {
                                Logger.debug("Offline codes refreshing done!");
                                shiftLoadedEvents.value = Unit;
                            }
                        )
                    }
                }
            });
    }

    fun clearOpenZReportEvent() {
        openZReportEvents.value = null;
    }

    fun clearCertificateEndEvent() {
        certificateEndEvents.value = null;
    }

    fun clearShiftEvent() {
        shiftStateFlow.value = null;
    }

    fun clearOpenShiftEvent() {
        openShiftEvents.value = null;
    }

    /**
     * Does nothing unless the current shift has a Z report with a non-null id.
     */
    fun openZReport() {
        val zReport = currentShift?.zReport;
        if (zReport != null) {
            val reportId = zReport.id;
            if (reportId != null) {
                Firebase.analytics.logEvent("z_report", null);
                openZReportEvents.value = OpenZReportEvent(reportId);
            }
        }
    }

    /**
     * Publishes whatever currentShift is now. It is called right after shiftOptional changes and
     * also on open and close errors.
     */
    private fun emitShiftUpdate() {
        shiftUpdateEvents.value = currentShift;
    }

    fun closeShift(
        openDeviceZReport: Boolean,
        force: Boolean = false,
        activity: Activity? = null,
    ) {
        val shift = currentShift;
        // Without a current shift that has an id, the call returns without touching the loading
        // state or calling the use case.
        if (shift != null && shift.id != null) {
            viewState.loadingType.set(LoadingType.SHIFT_CLOSE);
            // force is passed through as the only close parameter.
            closeShiftUseCase.invoke(
                this,
                CloseShiftUseCase.CloseShiftParams(force),
                onError = { error, errorResponse ->
                    Logger.logWarning("An error occurred when trying to close shift", error);
                    val errorMessage = RequestErrorMapper.toError(resourceManager, error, errorResponse)
                    if(errorMessage.message.contains("")) {
                        shiftStateFlow.value = Unit
                    }
                    emitShiftUpdate();
                    viewState.loadingType.set(LoadingType.NONE);
                    stateFlow.value = errorMessage;
                },
                onResult = { closedShift ->
                    Logger.debug("Shift ${closedShift.id} closing start with status ${closedShift.status}");
                    shiftOptional = ValueHolder(closedShift);
                    emitShiftUpdate();
                    checkCertificateEnd(closedShift);
                    if (closedShift.status.terminated) {
                        viewState.loadingType.set(LoadingType.NONE);
                        onShiftClosed(closedShift, openDeviceZReport, activity);
                    } else {
                        // When polling sees a terminated status, onShiftClosed gets the shift
                        // returned by the close call, not the polled one, so the Z report id comes
                        // from that close result.
                        updateShiftStatusUntilTerminated(closedShift.id) {
                            onShiftClosed(closedShift, openDeviceZReport, activity);
                        };
                    }
                },
            )
        }
    }

    private fun onShiftClosed(shift: Shift, openDeviceZReport: Boolean, activity: Activity?) {
        Firebase.analytics.logEvent("close_shift", null);
        // A shift closed offline offers to go online; either answer opens the Z report.
        if (configurationDataManager.isOfflineMode) {
            openShiftEvents.value = Unit;
        }
        // With openDeviceZReport set, the Z report event waits for the device runner's callback,
        // run with the given activity. Otherwise it is emitted at once. Both paths need a non-null
        // report id.
        if (openDeviceZReport) {
            deviceZReportRunner.run(activity) {
                val reportId = shift.zReport?.id;
                if (reportId != null) {
                    Firebase.analytics.logEvent("z_report", null);
                    openZReportEvents.value = OpenZReportEvent(reportId);
                }
            }
        } else {
            val reportId = shift.zReport?.id;
            if (reportId != null) {
                Firebase.analytics.logEvent("z_report", null);
                openZReportEvents.value = OpenZReportEvent(reportId);
            }
        }
    }

    /**
     * With isRefresh set and a shift already loaded, the old shift is pushed again and no loading
     * indicator is shown. Otherwise SHIFT_UPDATE is set. Both paths then request the active shift.
     */
    private fun refreshShift(isRefresh: Boolean) {
        if (isRefresh && shiftOptional != null) {
            emitShiftUpdate();
        } else {
            viewState.loadingType.set(LoadingType.SHIFT_UPDATE);
        }
        loadActiveShift();
    }

    private fun loadActiveShift() {
        if (!activeShiftLoading) {
            activeShiftLoading = true;
            getActiveShiftUseCase.invoke(this,
                onError = { error, errorResponse ->
                    activeShiftLoading = false;
                    Logger.logWarning("An error occurred when trying to load active shift", error);
                    stateFlow.value = RequestErrorMapper.toError(resourceManager, error, errorResponse)
                },
                onResult = { shift ->
                    activeShiftLoading = false;
                    shiftOptional = shift;
                    emitShiftUpdate();
                    val value = shift.value;
                    if (value != null && !value.status.terminated) {
                        // A non-terminated active shift starts polling, which keeps SHIFT_UPDATE
                        // loading until the shift terminates. A terminated or absent shift ends
                        // loading right away.
                        updateShiftStatusUntilTerminated(value.id);
                    } else {
                        viewState.loadingType.set(LoadingType.NONE);
                    }
                },
            )
        }
    }

    private fun updateShiftStatusUntilTerminated(id: String, onTerminated: ((Shift) -> Unit)? = null) {
        // Cancelling the previous job first leaves at most one polling loop running, and the flag
        // is set to true so the new loop runs.
        shiftStatusJob?.cancel();
        viewState.loadingType.set(LoadingType.SHIFT_UPDATE);
        shiftWatchActive = true;
        // Polls the shift every 3 seconds until it is terminated
        shiftStatusJob = channelFlow {
            while (!isClosedForSend) {
                if (!shiftWatchActive) {
                    close();
                    return@channelFlow
                }
                // Example: a shift that terminates on its third load is seen after two 3-second
                // delays plus the three load times. Failed loads send nothing but still wait out
                // the delay.
                val shift = loadShift(id);
                if (shift != null) {
                    send(shift);
                }
                delay(3L.toDuration(DurationUnit.SECONDS));
            }
        }.onEach {
            shiftOptional = ValueHolder(it);
            emitShiftUpdate();

            // On a terminated status, clear the flag so the loop closes at its next check, end the
            // loading state, and run the caller's follow-up.
            if (it.status.terminated) {
                shiftWatchActive = false;
                viewState.loadingType.set(LoadingType.NONE);
                onTerminated?.invoke(it);
            }
        }.launchIn(this)
    }

    companion object
}
