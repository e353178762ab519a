package com.fennerex.peripherals.ui.screens

import app.logging.Logger
import app.peripherals.PrintCenterSettings
import ua.`in`.checkbox.R
import devices.PrintersAndConfigurations
import com.fennerex.peripherals.domain.usecases.GetAllDevicesUseCase
import flow.StateFlowHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class PeripheralsViewModel(
    private val getAllDevicesUseCase: GetAllDevicesUseCase,
    private val getSupportedPrinterTypesUseCase: PrintCenterSettings
) : ViewModel() {

    /** Supported printer types, loaded lazily */
    private val supportedPrinterTypesLazy = lazy {
        // getPrinters runs at most once, on the first read, and the result is reused afterwards.
        getSupportedPrinterTypesUseCase.getPrinters()
    }

    /** State flow indicating if the list of devices is loading */
    private val loadingState = MutableStateFlow(false)

    /** Channel that contains the errors */
    private val errorChannel = Channel<ScreenEffect>()

    /** Holds the trigger to refresh [allDevices] */
    private val refreshTrigger = StateFlowHolder()

    /**
     * Stores the value if all devices
     * Refreshes automatically when [refreshTrigger] is emitted
     */
    private val allDevices: StateFlow<PrintersAndConfigurations> = refreshTrigger
        .transformLatest {
            // transformLatest cancels a load still running when the trigger fires again. Catching
            // inside it keeps the outer flow alive, so the last list stays shown after a failure.
            emitAll(getAllDevicesUseCase().catch {
                // In case of any error stop the loader
                loadingState.emit(false)
                Logger.logWarning("An unexpected error occurred when trying to get printers", it)
                // The channel has no buffer, so this error is dropped unless a collector is
                // waiting.
                errorChannel.trySend(ScreenEffect.ShowError(R.string.error_unexpected))
            })
        }.onEach {
            // Any emitted list clears the loader. Until the first one arrives, the state holds two
            // empty lists and collection starts eagerly.
            loadingState.emit(false)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, PrintersAndConfigurations(emptyList(), emptyList()))

    /** Returns the [allDevices] state */
    fun getAllDevices() = allDevices

    /**
     * Returns observable errors
     *
     * @return Flow with the [ScreenEffect] that should be shown
     */
    fun getErrors() = errorChannel.receiveAsFlow()

    /** Returns [loadingState] */
    fun getLoading() = loadingState.asStateFlow()

    /**
     * @return List of supported printer types
     */
    fun getSupportedPrinterTypes() = supportedPrinterTypesLazy.value

    /**
     * Trigger the data refresh of the [allDevices].
     * Sets the loading state to true, and then triggers the [refreshTrigger]
     */
    fun updateDevices() {
        viewModelScope.launch {
            // The loader is raised before the trigger so the list arriving afterwards can reset
            // it.
            loadingState.emit(true)
            refreshTrigger.emitWrapped(null)
        }
    }

}
