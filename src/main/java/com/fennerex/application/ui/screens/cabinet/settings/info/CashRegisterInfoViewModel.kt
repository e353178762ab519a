/*
 * Drives a cash register info screen. On creation it fetches remote register info if a license key
 * is stored. Entering a license key sets the key, then refetches and caches the info. Results
 * reach the UI through viewState, and errors are assigned to the inherited stateFlow as
 * ErrorMessage values. checkShiftClosed signals through shiftClosedFlow when there is no open
 * shift, and the caller calls clearShiftState after handling that signal.
 */
package com.fennerex.application.ui.screens.cabinet.settings.info

import app.analytics.Analytics
import cashregister.info.CashRegisterUiInfo
import cashregister.info.CashRegisterUiInfoMapper
import com.fennerex.application.domain.managers.CashRegisterInfoDataManager
import com.fennerex.application.domain.managers.ConfigurationDataManager
import com.fennerex.application.domain.managers.PropertiesDataManager
import com.fennerex.application.domain.managers.ShiftDataManager
import com.fennerex.application.domain.models.shift.ShiftStatus
import com.fennerex.application.domain.usecase.cashregister.GetRemoteCashRegisterInfoUseCase
import com.fennerex.application.domain.usecase.licensekey.SetLicenseKeyUseCase
import com.fennerex.application.exceptions.UnsupportedDemoOperationException
import com.fennerex.common.datatypes.ErrorPriority
import com.fennerex.common.exceptions.RequestException
import com.fennerex.common.models.ErrorResponse
import error.ErrorMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import app.logging.Logger
import app.common.util.RequestErrorMapper
import app.bundle.StringResources
import app.tracking.AnalyticsHolder
import ua.`in`.checkbox.R
import app.navigation.CoroutineViewModel
import java.util.concurrent.CancellationException

class CashRegisterInfoViewModel(
    private val propertiesDataManager: PropertiesDataManager,
    private val configurationDataManager: ConfigurationDataManager,
    private val cashRegisterInfoDataManager: CashRegisterInfoDataManager,
    private val resourceManager: StringResources,
    private val shiftDataManager: ShiftDataManager,
    private val getRemoteCashRegisterInfoUseCase: GetRemoteCashRegisterInfoUseCase,
    private val setLicenseKeyUseCase: SetLicenseKeyUseCase
) : CoroutineViewModel() {

    /**
     * Holds the fetch started by refreshCashRegisterInfo so a newer refresh can cancel an older
     * one; the initial fetch from checkCashRegisterInfo is not tracked here.
     */
    private var fetchJob: Job? = null

    private val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingState.asStateFlow()

    /**
     * Null means no pending signal; shiftClosedFlow drops nulls, so collectors only ever see the
     * Unit set by checkShiftClosed.
     */
    private val shiftClosedState: MutableStateFlow<Unit?> = MutableStateFlow(null)
    val shiftClosedFlow: Flow<Unit> = shiftClosedState.filterNotNull()

    val viewState = CashRegisterInfoViewState()

    init {
        checkCashRegisterInfo()
        // This is separate from the loading flow: the bound view state shows loading only when the
        // app is in offline mode.
        viewState.loading.set(configurationDataManager.isOfflineMode)
    }

    private fun updateUiInfo(info: CashRegisterUiInfo) {
        viewState.uiInfo.set(info)
    }

    /**
     * Does nothing without a stored license key; only a result callback is passed, and the fetched
     * info is mapped for the UI but not cached.
     */
    private fun checkCashRegisterInfo() {
        propertiesDataManager.licenseKey?.let { licenseKey ->
            getRemoteCashRegisterInfoUseCase(this) {
                updateUiInfo(CashRegisterUiInfoMapper.toUiInfo(it, licenseKey))
            }
        }
    }

    private fun refreshCashRegisterInfo() {
        // Cancelling first keeps a slower earlier response from overwriting the info fetched for
        // the latest license key.
        fetchJob?.cancel()
        fetchJob = getRemoteCashRegisterInfoUseCase(this, { e, _ ->
            Logger.logWarningException(e)
            stateFlow.value = (ErrorMessage(
                priority = ErrorPriority.HIGH,
                title = resourceManager.getString(R.string.common_label_error),
                message = resourceManager.getString(R.string.cash_register_cannot_fetch_data)
            ))
        }, { registerInfo ->
            cashRegisterInfoDataManager.updateCashRegisterInfo(registerInfo)
            // Caches the info before mapping it; requireNotNull throws IllegalArgumentException if
            // no license key is stored at this point.
            updateUiInfo(CashRegisterUiInfoMapper.toUiInfo(registerInfo, requireNotNull(propertiesDataManager.licenseKey) { "License key is not null" }))
        })
    }

    fun clearShiftState() {
        // Resetting to null is needed because a StateFlow does not re-emit an equal value, so a
        // second Unit from checkShiftClosed would otherwise not reach collectors.
        shiftClosedState.value = null
    }

    fun updateLicenseKey(licenseKey: String) {
        // When demo mode is allowed, the key is not sent and loading is never raised.
        if (configurationDataManager.isDemoAllowed()) {
            stateFlow.value = (ErrorMessage.resolve(UnsupportedDemoOperationException(), null, resourceManager))
            return
        }

        // Both callbacks below lower loading again, so it is cleared on success and on failure.
        loadingState.update { true }
        setLicenseKeyUseCase(this, licenseKey, onError = { e, response ->
            Logger.logWarning("An error occurred when trying to check license key", e)
            // 401 means the license key was rejected
            val message = if (e.statusCode == 401) {
                // For example, statusCode 401 gives the fixed wrong-license-key message, while any
                // other status, such as 500, is mapped by RequestErrorMapper together with the
                // response.
                ErrorMessage(
                    priority = ErrorPriority.HIGH,
                    title = resourceManager.getString(R.string.common_label_error),
                    message = resourceManager.getString(R.string.cash_register_wrong_license_key_message)
                )
            } else {
                RequestErrorMapper.toError(resourceManager, e, response)
            }
            stateFlow.value = (message)
            loadingState.update { false }
        }, onResult = {
            Analytics.get(AnalyticsHolder).logEvent("license_key_entered", null)
            refreshCashRegisterInfo()
            loadingState.update { false }
        })
    }

    fun checkShiftClosed() {
        // Loading is raised before the shift lookup and lowered after it, whatever the outcome.
        launch(Dispatchers.IO) {
            loadingState.value = true
            runCatching { shiftDataManager.getActiveShift().await().value }
                .onSuccess {
                    // A missing active shift counts the same as a closed one.
                    if (it == null || it.status == ShiftStatus.CLOSED) {
                        shiftClosedState.value = Unit
                    } else {
                        stateFlow.value = (
                            ErrorMessage(message = resourceManager.getString(R.string.cash_register_change_shift_opened_error))
                        )
                    }
                }
                .onFailure {
                    // Cancellation is not shown as an error; other failures are wrapped in
                    // RequestException so their ErrorResponse body can feed the message.
                    if (it !is CancellationException) {
                        val exception = RequestException.wrap(it)
                        val response = exception.getBody(ErrorResponse::class.java)
                        stateFlow.value = RequestErrorMapper.toError(resourceManager, exception, response)
                    }
                }
            loadingState.value = false
        }
    }

    companion object {
        val className: String = CashRegisterInfoViewModel::class.java.name
    }
}
