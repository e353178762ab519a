/*
 * Drives a scale weighing screen. It chooses scales, finds the matching USB endpoint, asks for USB
 * permission and then streams weights. The scales can be passed in, be the default from the use
 * case, or be picked by the user. Every step is published as a WeightState into one replayed
 * shared flow. uiState exposes that flow deduplicated, while state turns each Weight state into a
 * fresh ScaleConnection and its readings. The connection is closed whenever a new state arrives,
 * on reset and after the model is cleared.
 */
package com.fennerex.peripherals.ui.screens.scales.weight

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.bundle.StringResources
import app.logging.Logger
import ua.`in`.checkbox.R.string as StringRes
import app.scales.ScaleConnection
import app.usb.UsbUtils
import app.usb.UsbDevicesProvider
import app.usb.UsbEndpoint
import app.usb.UsbPermissionCallback
import com.fennerex.feature.scales.WeightValue
import com.fennerex.feature.scales.usb.UsbScaleFactory
import com.fennerex.peripherals.domain.models.Scales
import com.fennerex.peripherals.domain.usecases.GetAllScalesUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * scales is mutable: selectScale or the default chosen in requestScales replaces it, and reset can
 * clear it. withScales reads it when USB permission is granted.
 */
class WeightViewModel @AssistedInject constructor(
    @Assisted
    private var scales: Scales?,
    @Assisted
    private val scalesId: Long?,
    @Assisted
    private val resettable: Boolean,
    @Assisted
    private val autoSelect: Boolean,
    private val appContext: Context,
    private val getAllScalesUseCase: GetAllScalesUseCase,
    private val resourceManager: StringResources,
) : ViewModel() {

    @dagger.assisted.AssistedFactory
    fun interface AssistedFactory{
        fun create(
            scales: Scales?,
            scalesId: Long?,
            resettable: Boolean,
            autoSelect: Boolean,
        ): WeightViewModel
    }

    /**
     * Last connection created for a Weight state; it is closed before the next one is built, on
     * reset and after onCleared.
     */
    private var connection: ScaleConnection? = null

    companion object {
        fun createFactory(
            assistedFactory: WeightViewModel.AssistedFactory,
            scales: Scales?,
            scalesId: Long?,
            resettable: Boolean,
            autoSelect: Boolean,
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(
                    modelClass: Class<T>,
                ): T {
                    // modelClass is ignored and the result is cast unchecked, so this factory only
                    // yields WeightViewModel.
                    return assistedFactory.create(scales, scalesId, resettable, autoSelect) as T
                }
            }
        }
    }

    /**
     * All-in-one holder of states.
     */
    private val events = MutableSharedFlow<WeightState>(1, 1).apply {
        // A replay of one lets uiState and state start from Loading and gives any late collector
        // the latest state. tryEmit returns without suspending, so non-suspend callers such as the
        // permission callback can publish.
        tryEmit(WeightState.Loading.instance)
    }

    /**
     * State that holds the weight value.
     */
    private val state: StateFlow<WeightValue?> = events
        .map { endpoints ->
            connection?.close()
            // Only Weight states open a connection; every other state maps to null, so the weight
            // stream below falls back to a single null.
            when (endpoints) {
                is WeightState.Weight -> {
                    UsbScaleFactory(UsbUtils.getUsbManager(appContext))
                        .createScale(endpoints.scales.type)
                        .also { connection = it }
                        .also { it.connect(endpoints.endpoint) }
                }
                else -> null
            }
        }
        .transformLatest { scales ->
            scalesId?.let { scales?.awaitStable(it) }
            // transformLatest cancels this collection when the next connection or null arrives, so
            // readings from a closed scale stop. With a scalesId, awaitStable runs on it before
            // any reading is emitted, and each reading is tagged with that id.
            emitAll(
                scales?.weights()?.map { weightValue ->
                    WeightValue(weightValue, scalesId)
                } ?: flowOf(null)
            )
        }
        .stateIn(
            viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null,
        )

    /**
     * distinctUntilChanged drops a state equal to the current one, e.g. the repeated Loading that
     * connectScale emits right after requestScales did.
     */
    private val uiState: StateFlow<WeightState> = events
        .distinctUntilChanged()
        .stateIn(
            viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = WeightState.Loading.instance,
        )

    private val usbManager = UsbDevicesProvider(appContext)

    /**
     * Receives the result of requestPermission: a grant moves on to weighting, while a denial logs
     * and publishes an Error with the flag set to true.
     */
    private val endpointListener = object : UsbPermissionCallback {
        override fun onPermissionGranted(endpoint: UsbEndpoint) {
            this@WeightViewModel.startWeighting(endpoint)
        }
        override fun onPermissionDenied(endpoint: UsbEndpoint) {
            Logger.fatal("Device permission denied for $endpoint")
            events.tryEmit(WeightState.Error(resourceManager.getString(StringRes.usb_permission_denied), true))
        }
    }

    /**
     * Runs after all properties above, since Kotlin initializes in declaration order;
     * restoreSelection needs events, usbManager and endpointListener to exist already.
     */
    init {
        restoreSelection()
        getUiState()
            .onEach { Logger.debug("UI state: $it") }
            .launchIn(viewModelScope)
    }

    /**
     *@param scale Manually selected scales.
     */
    fun selectScale(scale: Scales) {
        this.scales = scale
        // scales is replaced first because the later permission grant reads it through withScales.
        connectScale(scale)
    }

    fun connectEndpoint(usbEndpoint: UsbEndpoint){
        usbManager.requestPermission(usbEndpoint, endpointListener)
    }

    /**
     * Known scales are connected directly; otherwise the configured list is loaded to pick a
     * default or to ask the user.
     */
    private fun restoreSelection() {
        scales?.let {
            connectScale(it)
        } ?: requestScales()
    }

    private fun startWeighting(
        endpoint: UsbEndpoint,
    ) {
        // If scales was cleared before the grant arrived, withScales resets instead of emitting
        // Weight.
        withScales { scales ->
            events.tryEmit(WeightState.Weight(
                scales,
                endpoint,
            ))
        }
    }

    private fun findEndpoint(
        devices: List<UsbEndpoint>,
        endpointId: Scales.Endpoint?,
    ): UsbEndpoint? {
        // A single connected device is taken whatever its ids. With several devices, vendorId and
        // productId must match the saved endpoint, and a null endpointId or an empty list gives
        // null.
        return if (devices.size == 1) {
            devices.first()
        } else {
            devices.firstOrNull { d ->
                endpointId != null
                        && d.device.vendorId == endpointId.vendorId
                        && d.device.productId == endpointId.productId
            }
        }
    }

    private fun isSameEndpoint(
        a: UsbEndpoint,
        b: UsbEndpoint,
    ): Boolean {
        // Vendor and product ids are not compared here; only deviceId and port number decide
        // whether the active endpoint is still present.
        return a.device.deviceId == b.device.deviceId
                && a.port.portNumber == b.port.portNumber
    }

    private fun connectScale(scales: Scales) {
        events.tryEmit(WeightState.Loading.instance)
        val devices = usbManager.findDevices()
        val endpoint = findEndpoint(devices, scales.endpoint)
        // When there is no match, e.g. two devices and no saved endpoint, the user chooses from
        // all found devices.
        if (endpoint == null) {
            events.tryEmit(WeightState.EndpointSelecting(
                scales,
                devices,
            ))
        } else {
            connectEndpoint(endpoint)
        }
    }

    private fun requestScales() {
        viewModelScope.launch {
            // Selection activation logic
            events.emit(WeightState.Loading.instance)
            try {
                val scales = getAllScalesUseCase().first()
                if (scales.isEmpty()) {
                    events.emit(WeightState.Error(resourceManager.getString(StringRes.no_scales_configured), false))
                } else {
                    // The first scales flagged useAsDefault wins; it is stored so withScales finds
                    // it when permission is granted.
                    val defScales = scales.firstOrNull { it.useAsDefault }
                    if (defScales != null) {
                        this@WeightViewModel.scales = defScales
                        connectScale(defScales)
                    } else {
                        events.emit(WeightState.ScalesSelecting(scales))
                        return@launch
                    }
                }
            } catch (e: Exception) {
                // Any exception from the use case or from taking its first value ends in an Error
                // with the flag set to true.
                events.emit(WeightState.Error(resourceManager.getString(StringRes.scales_loading_error), true))
            }
        }
    }

    private fun withScales(block: (Scales) -> Unit) {
        scales?.let {
            block(it)
        } ?: reset()
    }

    fun changeScalesManually() {
        // Ignored while the picker is already shown, so repeated calls don't reload the list.
        getUiState().value.let {
            if(it is WeightState.ScalesSelecting){
                return
            }
        }
        viewModelScope.launch {
            // Selection activation logic
            events.emit(WeightState.Loading.instance)
            try {
                val scales = getAllScalesUseCase().first()
                // Unlike requestScales, no default is applied, and an empty list is still shown as
                // the picker.
                events.emit(WeightState.ScalesSelecting(scales))
            } catch (e: Exception) {
                events.emit(WeightState.Error(resourceManager.getString(StringRes.scales_loading_error), true))
            }
        }
    }

    /**
     * Method which should be called when device configuration has changed.
     */
    fun onUsbEndpointsChanged() {
        // Each state reacts differently. A pending endpoint choice is retried with the new device
        // list. Active weighing resets only if its device and port vanished. An error resets to
        // start over.
        when (val uiState = getUiState().value) {
            is WeightState.EndpointSelecting -> withScales { connectScale(it) }
            is WeightState.Weight -> {
                val allDevices = usbManager.findDevices()
                if (!allDevices.any { isSameEndpoint(it, uiState.endpoint) }) {
                    reset()
                }
            }
            is WeightState.Error -> reset()
            else -> {}
        }
    }

    override fun onCleared() {
        // viewModelScope is already cancelled here, so the close runs in GlobalScope after
        // awaitStable(0L) returns.
        GlobalScope.launch {
            connection?.let { connection ->
                connection.awaitStable(0L)
                connection.close()
            }
        }
        usbManager.dispose()
        super.onCleared()
    }

    fun isResettable(): Boolean = resettable

    fun hasScalesId(): Boolean = scalesId != null

    fun getUiState(): StateFlow<WeightState> = uiState

    fun getState(): StateFlow<WeightValue?> = state

    fun isAutoSelect(): Boolean = autoSelect

    fun reset(changeScales: Boolean = false) {
        connection?.close()
        // scales is dropped only when the model is resettable and a change is asked for. Otherwise
        // restoreSelection reconnects the same scales, e.g. reset() after the device disappears
        // retries those scales.
        if (resettable && changeScales) {
            this.scales = null
        }
        restoreSelection()
    }
}
