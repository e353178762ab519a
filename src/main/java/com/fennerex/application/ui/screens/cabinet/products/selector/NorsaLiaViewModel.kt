/*
 * Holds the state of a product selector screen: the selection mode, a receipts filter, a one-off
 * first-launch signal, loading flags, the organization settings and the price editing permission.
 * The mode starts from offline mode or the stored mode. A filter is staged with setFilter, shown
 * to observers with postFilter and saved with persistFilter. Construction starts the settings
 * fetch and the profile check at once, and both run on viewModelScope.
 */
package com.fennerex.application.ui.screens.cabinet.products.selector

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bundle.StringResources
import app.common.util.RequestErrorMapper
import app.logging.Logger
import app.norsalia.di.ObservableFlags
import com.fennerex.application.domain.managers.ConfigurationDataManager
import com.fennerex.application.domain.managers.ProfileDataManager
import com.fennerex.application.domain.managers.PropertiesDataManager
import com.fennerex.application.domain.managers.products.ProductsDataManager
import com.fennerex.application.ui.screens.cabinet.products.selector.product.ReceiptsFilter
import com.fennerex.application.util.livedata.SingleLiveEvent
import com.fennerex.common.exceptions.RequestException
import com.fennerex.common.models.ErrorResponse
import error.ErrorMessage
import app.navigation.CoroutineViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitFirst

class NorsaLiaViewModel(
    private val propertiesDataManager: PropertiesDataManager,
    private val productsDataManager: ProductsDataManager,
    private val profileDataManager: ProfileDataManager,
    private val resourceManager: StringResources,
    private val configurationDataManager: ConfigurationDataManager
) : CoroutineViewModel() {

    /**
     * Read once at construction, so a later change to offline mode does not change this value, the
     * starting mode or the second loading flag.
     */
    private val useLeftoversEnabled = configurationDataManager.isOfflineMode

    /**
     * With offline mode on, the mode starts at 0 whatever mode was stored; otherwise it starts
     * from the stored mode.
     */
    private val modeMutable =
        MutableLiveData(
            if (useLeftoversEnabled) PRODUCT_SELECTION_MODE_LEFTOVERS
            else propertiesDataManager.selectProductsMode
        )

    val mode: LiveData<Int> = modeMutable

    private val errorEvent = SingleLiveEvent<ErrorMessage>()
    val errorLiveData: LiveData<ErrorMessage> = errorEvent

    private val mutableFilter = MutableLiveData<ReceiptsFilter>()
    val filter: LiveData<ReceiptsFilter> = mutableFilter
    /**
     * Null until the first-launch check sets Unit, and nonNullSignal drops the null. As a
     * StateFlow it does not emit Unit a second time until clearSignal has reset it.
     */
    private val signalFlow = MutableStateFlow<Unit?>(null)
    val nonNullSignal: Flow<Unit> = signalFlow.filterNotNull()

    val loadingState = ObservableFlags()

    // Whether the organization settings have leftovers enabled
    val useLeftovers: StateFlow<Boolean> = productsDataManager.observeOrganizationSettings()
        .map { settings -> settings.useLeftovers }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false
        )

    private val priceEditPermissionFlow = MutableStateFlow(false)
    val priceEditPermission: StateFlow<Boolean> =
        priceEditPermissionFlow.asStateFlow()

    /**
     * Starts from the saved filter, but the filter LiveData stays empty until postFilter copies
     * this value into it.
     */
    private var filterValue: ReceiptsFilter = propertiesDataManager.lastSelectedProductsFilter

    init {
        emitSignalIfConfigured()
        fetchOrganizationSettings()
        checkPriceEditPermission()
        loadingState.secondFlag.set(useLeftoversEnabled)
    }

    fun setMode(mode: Int) {
        modeMutable.value = mode
    }

    /**
     * Only stages the value, so observers see nothing until postFilter is called.
     */
    fun setFilter(filter: ReceiptsFilter) {
        filterValue = filter
    }

    fun postFilter() {
        mutableFilter.value = filterValue
    }

    /**
     * Saves the mode together with the staged filter, whether or not that filter was ever posted.
     * getCurrentMode throws if the mode LiveData is null.
     */
    fun persistFilter() {
        propertiesDataManager.selectProductsMode = getCurrentMode()
        propertiesDataManager.lastSelectedProductsFilter = filterValue
    }

    private fun emitSignalIfConfigured() {
        if (configurationDataManager.isFirstProductsLaunch()) {
            signalFlow.value = Unit
        }
    }

    fun clearSignal() {
        signalFlow.value = null
    }

    private fun checkPriceEditPermission() {
        // The permission stays false when the profile request fails, because a failure is only
        // logged.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // awaitFirst suspends until the first profile emission and takes only that one.
                profileDataManager.getProfile(true).awaitFirst()
            }
                .onSuccess { user ->
                    priceEditPermissionFlow.value =
                        user.permissions?.editingGoodPrice == true
                }
                .onFailure { throwable ->
                    Logger.logWarningException(throwable)
                }
        }
    }

    private fun fetchOrganizationSettings() {
        // firstFlag is true while the fetch runs and is cleared after success or failure.
        // thirdFlag is set only when the settings are fetched and saved.
        viewModelScope.launch {
            loadingState.firstFlag.set(true)
            productsDataManager.fetchOrganizationSettings()
                .onSuccess { settings ->
                    productsDataManager.saveOrganizationSettings(settings)
                    loadingState.thirdFlag.set(true)
                }
                .onFailure { throwable ->
                    if (throwable is CancellationException) return@onFailure
                    // Any failure is wrapped and its body is read as an ErrorResponse, so it can
                    // be mapped to a message for the one-shot error event.
                    val requestException = RequestException.wrap(throwable)
                    val errorResponse = requestException.getBody(ErrorResponse::class.java)
                    errorEvent.value = RequestErrorMapper.toError(
                        resourceManager,
                        requestException,
                        errorResponse
                    )
                }
            loadingState.firstFlag.set(false)
        }
    }

    fun getCurrentMode(): Int {
        return modeMutable.value
            ?: throw IllegalArgumentException("Current mode is set")
    }

    /** The current mode under the name the selector container reads it by. */
    fun currentMode(): Int = getCurrentMode()

    companion object {
        // The mode forced when offline mode is on.
        private const val PRODUCT_SELECTION_MODE_LEFTOVERS = 0
    }
}
