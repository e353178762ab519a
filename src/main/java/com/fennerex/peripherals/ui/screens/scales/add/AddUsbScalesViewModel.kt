/*
 * Backs the screen for adding a USB scale. On creation it scans connected USB devices into
 * scalesState and asks a use case whether to emit an instruction effect. saveScales runs the add
 * use case in viewModelScope, raising isSaving around the call and reporting the outcome as a
 * one-shot effect. Screen state is exposed read-only through scalesState_ and isSaving, while
 * effects travel through the events channel; receiveAsFlow hands each item to a single collector.
 */
package com.fennerex.peripherals.ui.screens.scales.add

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fennerex.feature.scales.usb.UsbScaleType
import com.fennerex.peripherals.domain.usecases.AddScalesUseCase
import com.fennerex.peripherals.domain.usecases.IsNeedToShowAddScalesInstructionUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.logging.Logger
import ua.`in`.checkbox.R.string as StringRes
import app.usb.UsbEndpoint as UsbDeviceEndpoint
import app.usb.UsbDevicesProvider

class AddUsbScalesViewModel(
    private val appContext: Context,
    private val addScalesUseCase: AddScalesUseCase,
    private val isNeedToShowAddScalesInstructionUseCase: IsNeedToShowAddScalesInstructionUseCase
) : ViewModel() {

    private val usbScalesFinder = UsbDevicesProvider(appContext)

    private val savingState = MutableStateFlow(false)

    private val scaleEvents = Channel<ScalesAddEffect>()

    private val scalesState =
        MutableStateFlow<ScalesAddState>(ScalesAddState.Idle.instance)
    val scalesState_: StateFlow<ScalesAddState> get() = scalesState.asStateFlow()

    /**
     * Every UsbScaleType constant in declaration order, rebuilt as a new list on each read.
     */
    val scaleTypes: List<UsbScaleType> get() = UsbScaleType.values().toList()

    val events: Flow<ScalesAddEffect> get() = scaleEvents.receiveAsFlow()

    val isSaving: StateFlow<Boolean> get() = savingState.asStateFlow()

    init {
        loadScales()
        showInstructionIfNeed()
    }

    /**
     * Synchronous scan. An empty result becomes Error with the scales error string, otherwise
     * Ready carries the found devices; calling it again rescans and replaces the state.
     */
    fun loadScales() {
        val devices = usbScalesFinder.findDevices()

        if (devices.isEmpty()) {
            scalesState.value = ScalesAddState.Error(StringRes.peripherals_scalesError)
        } else {
            scalesState.value = ScalesAddState.Ready(devices)
        }
    }

    fun saveScales(name: String, endpoint: UsbDeviceEndpoint, driver: UsbScaleType, isDefault: Boolean) {
        viewModelScope.launch {
            savingState.value = true

            try {
                addScalesUseCase.addScales(
                    AddScalesUseCase.Parameters(name, driver, isDefault, endpoint)
                )

                // Closed is sent only after the use case returns without throwing; any Exception
                // is logged and turned into ShowError with the generic add-device message.
                scaleEvents.trySend(ScalesAddEffect.Closed.instance)
            } catch (exception: Exception) {
                Logger.logWarning("An error occurred when trying to save new device", exception)

                scaleEvents.trySend(ScalesAddEffect.ShowError(StringRes.common_addDeviceError))
            } finally {
                savingState.value = false
            }
        }
    }

    private fun showInstructionIfNeed() {
        viewModelScope.launch {
            val needToShow = isNeedToShowAddScalesInstructionUseCase()

            // Only a true result sends Dismissed.dismiss; false sends nothing.
            if (needToShow) {
                scaleEvents.trySend(ScalesAddEffect.Dismissed.dismiss)
            }
        }
    }
}
