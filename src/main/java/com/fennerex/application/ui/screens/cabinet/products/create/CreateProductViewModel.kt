/*
 * Backs the create-product screen. It starts loading the tax list on construction and tracks the
 * chosen weight type. It turns the form input into a LanvaDex, which goes out either as an excise
 * event or as a created event. The loading flag is raised before the request and lowered in both
 * callbacks. Each event sits in a nullable StateFlow and is exposed with nulls filtered out, so
 * the screen calls the matching clear method after handling one; otherwise a new collector
 * receives the same event again.
 */
package com.fennerex.application.ui.screens.cabinet.products.create

import analytics.analytics
import com.fennerex.application.domain.models.LanvaDex
import com.fennerex.application.domain.models.product.Product
import com.fennerex.application.domain.models.product.ProductWeightType
import com.fennerex.application.domain.models.tax.Tax
import com.fennerex.application.domain.models.tax.TaxCode
import com.fennerex.application.domain.usecase.tax.GetAllTaxesUseCase
import com.fennerex.common.datatypes.ProductCount
import com.fennerex.common.exceptions.RequestException
import com.fennerex.common.models.ErrorResponse
import error.ErrorMessage
import app.common.util.RequestErrorMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import app.logging.Logger
import app.bundle.StringResources
import app.tracking.AnalyticsHolder
import app.navigation.CoroutineViewModel

class CreateProductViewModel(
    private val taxesUseCase: GetAllTaxesUseCase,
    private val resourceManager: StringResources
) : CoroutineViewModel() {
    /**
     * Null means the taxes are not loaded yet or the load failed, while an empty list is a
     * successful load with no taxes.
     */
    private val taxesFlow = MutableStateFlow<List<Tax>?>(null)
    private val loadingFlow = MutableStateFlow(false)
    private val weightTypeFlow = MutableStateFlow(ProductWeightType.Quantitative)
    /**
     * A StateFlow replays its last value and skips a value equal to the current one, so a handled
     * event must be reset to null before an equal event can be seen again.
     */
    private val productCreatedFlow = MutableStateFlow<ProductCreatedEvent?>(null)
    private val exciseEventFlow = MutableStateFlow<AddExciseEvent?>(null)

    val taxesState: StateFlow<List<Tax>?> = taxesFlow.asStateFlow()
    val loadingState: StateFlow<Boolean> = loadingFlow.asStateFlow()
    val weightTypeState: StateFlow<ProductWeightType> = weightTypeFlow.asStateFlow()
    val productCreatedEvents: Flow<ProductCreatedEvent> = productCreatedFlow.filterNotNull()
    val exciseEvents: Flow<AddExciseEvent> = exciseEventFlow.filterNotNull()

    /**
     * Positions passed to setWeightType index into this list in enum declaration order.
     */
    val weightTypes: List<ProductWeightType> = ProductWeightType.values().asList()

    init {
        loadTaxes()
    }

    private fun loadTaxes() {
        loadingFlow.value = true
        // The error callback comes first and the success callback second, and both lower the
        // loading flag; on failure taxesFlow stays null.
        taxesUseCase.execute(
            this,
            { e: RequestException, response: ErrorResponse? ->
                loadingFlow.value = false
                Logger.logWarning("An error occurred when trying to get all taxes", e)
                val errorMessage: ErrorMessage = RequestErrorMapper.toError(resourceManager, e, response)
                stateFlow.value = errorMessage
            },
            { taxes: List<Tax> ->
                loadingFlow.value = false
                taxesFlow.value = taxes
            },
        )
    }

    fun clearProductCreated() {
        productCreatedFlow.value = null
    }

    fun clearExciseEvent() {
        exciseEventFlow.value = null
    }

    /**
     * For a product with no excise, createProduct calls this directly; it logs the analytics event
     * and then publishes the result.
     */
    fun emitProductCreated(lanvaDex: LanvaDex) {
        AnalyticsHolder.analytics.logEvent("create_product", null)
        productCreatedFlow.value = ProductCreatedEvent(lanvaDex)
    }

    fun createProduct(
        name: String,
        symbol: String,
        count: ProductCount,
        price: Long,
        productCode: String?,
        excise: String?,
        barcode: String?,
        taxes: List<Tax>
    ) {
        // The id is a fixed prefix plus the current epoch milliseconds, so a clock reading of 1234
        // gives "manual_product__1234".
        val uuid = "manual_product__" + System.currentTimeMillis().toString()
        // Only the code and extraRate of each tax are kept, and an empty list gives a product with
        // no taxes.
        val productTaxes = taxes.map { TaxCode(it.code, it.extraRate) }
        // isWeight is read from the weight type selected at call time, so setWeightType must run
        // before this.
        val product = Product(
            id = uuid,
            name = name,
            type = symbol,
            price = price,
            taxes = productTaxes,
            isWeight = weightTypeState.value.isWeight,
            uktzed = excise,
            barcode = barcode,
            code = productCode
        )
        val lanvaDex = LanvaDex(
            product = product,
            count = count
        )
        // needHaveExcise follows the UKTZED code entered, so an excise product goes through the
        // excise step first.
        if (product.needHaveExcise) {
            exciseEventFlow.value = AddExciseEvent(lanvaDex)
        } else {
            emitProductCreated(lanvaDex)
        }
    }

    fun setWeightType(position: Int) {
        // An out-of-range position falls back to Quantitative, so -1 for no selection gives
        // Quantitative.
        weightTypeFlow.value = weightTypes.getOrNull(position) ?: ProductWeightType.Quantitative
    }

    companion object

    /**
     * Both events wrap the same LanvaDex, and only the flow they arrive on tells them apart.
     */
    data class ProductCreatedEvent(val lanvaDex: LanvaDex)
    data class AddExciseEvent(val lanvaDex: LanvaDex)
}
