/*
 * Loads the product list page by page. loadProducts builds a request from the two search queries,
 * the sort filter, the limit and the offset, and its success callback appends each page to
 * productsState and moves the offset forward. refresh, setSortFilter, setSearchQuery and
 * reloadIfPending clear the paging and load again, or just set pendingReload to load later.
 * loadMore asks for the next page. Progress is shown through viewState's flags and loadingState,
 * and errors are written as an ErrorMessage to the base stateFlow.
 */
package com.fennerex.application.ui.screens.cabinet.products.selector.product

import com.fennerex.application.domain.managers.PropertiesDataManager
import com.fennerex.application.domain.usecase.products.FetchProductsUseCase
import com.fennerex.application.exceptions.NoConnectivityException
import error.ErrorMessage
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.logging.Logger
import app.bundle.StringResources
import ua.`in`.checkbox.R
import app.navigation.CoroutineViewModel

class ProductsViewModel(
    private val fetchProductsUseCase: FetchProductsUseCase,
    private val resourceManager: StringResources,
    propertiesDataManager: PropertiesDataManager
) : CoroutineViewModel() {

    val viewState = ProductsViewState()

    private val mutableProducts = MutableStateFlow<List<Any>>(emptyList())
    val productsState: StateFlow<List<Any>> = mutableProducts.asStateFlow()

    private val mutableLoading = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = mutableLoading.asStateFlow()

    /**
     * Start of the next page; it grows by the limit the server returns in result.meta.limit.
     */
    private var offset: Int = 0
    /**
     * Only loadMore sets this, and both callbacks clear it, so a refresh can still replace a page
     * load that is running.
     */
    private var loadingInProgress = false
    private var loadJob: Job? = null
    /**
     * Starts from the filter last saved in PropertiesDataManager.
     */
    private var sortFilter: ReceiptsFilter = propertiesDataManager.lastSelectedProductsFilter
    private var searchQuery: String? = null
    private var productLimit = 20
    /**
     * Starts as true, so the first reloadIfPending always loads.
     */
    private var pendingReload = true
    /**
     * Set to false by an empty page; only reset sets it back to true.
     */
    private var hasMore = true

    private fun showError(e: Throwable) {
        // Only the exception and its direct cause are checked for a connectivity failure.
        val message = if (e is NoConnectivityException || e.cause is NoConnectivityException) {
            resourceManager.getString(R.string.connection_error_no_internet)
        } else {
            resourceManager.getString(R.string.common_error_unexpected)
        }
        stateFlow.value = ErrorMessage.resolve(e, message, resourceManager)
    }

    // With an empty list the progress view is shown, otherwise the loading flow is raised.
    private fun setLoading(loading: Boolean) {
        if (loading) {
            if (viewState.productsEmpty.get() == true) {
                viewState.emptyVisible.set(false)
                viewState.progressVisible.set(true)
                mutableLoading.value = false
            } else {
                viewState.emptyVisible.set(false)
                viewState.progressVisible.set(false)
                mutableLoading.value = true
            }
        } else {
            viewState.progressVisible.set(false)
            mutableLoading.value = false
        }
    }

    private fun reset() {
        this@ProductsViewModel.productLimit = 20
        this@ProductsViewModel.offset = 0
        hasMore = true
        mutableProducts.value = emptyList()
        // Marking the list empty makes the next setLoading(true) show the full-screen progress
        // view instead of the loading flow.
        viewState.productsEmpty.set(true)

    }

    private fun loadProducts() {
        // Cancelling stops an older request from adding its page after a reset.
        loadJob?.cancel()
        // setLoading reads productsEmpty before the next line clears it; swapping the two lines
        // would stop the progress view from ever showing.
        setLoading(true)
        viewState.productsEmpty.set(false)
        // For example, offset 0 with limit 20 asks for items 0 to 19, and if meta.limit is 20 the
        // next call asks from offset 20.
        loadJob = fetchProductsUseCase.execute(
            viewScope = this,
            value = FetchProductsUseCase.FetchProductsRequest(
                viewState.searchQuery.value,
                searchQuery,
                false,
                this@ProductsViewModel.productLimit,
                this@ProductsViewModel.offset,
                sortFilter.nameSort?.type,
                sortFilter.positionSort?.type,
                sortFilter.codeSort?.type
            ),
            onSuccess = { result ->
                this@ProductsViewModel.offset += result.meta.limit
                val updatedProducts = mutableProducts.value + result.results
                viewState.productsEmpty.set(updatedProducts.isEmpty())
                setLoading(false)
                mutableProducts.value = updatedProducts
                loadingInProgress = false
                if (result.results.isEmpty()) {
                    // An empty page ends paging: loadMore stops, and limit and offset go back to
                    // their first-page values.
                    hasMore = false
                    productLimit = 20
                    this@ProductsViewModel.offset = 0
                }
            },
            onError = { throwable, _ ->
                Logger.logWarning(
                    "An error occurred when trying to load Products " +
                            "(productLimit = ${this@ProductsViewModel.productLimit}, offset = ${this@ProductsViewModel.offset})",
                    throwable
                )
                setLoading(false)
                loadingInProgress = false
                showError(throwable)
            }
        )
    }

    /**
     * With reload false, the new filter is applied by the next reloadIfPending.
     */
    fun setSortFilter(sortFilter: ReceiptsFilter, reload: Boolean) {
        this.sortFilter = sortFilter
        if (reload) {
            reset()
            loadProducts()
        } else {
            pendingReload = true
        }
    }

    fun refresh() {
        reset()
        loadProducts()
    }

    fun setSearchQuery(query: String?, reload: Boolean) {
        searchQuery = query
        if (reload) {
            reset()
            loadProducts()
        } else {
            pendingReload = true
        }
    }

    /**
     * The flag is cleared once the load starts, even if that load fails later.
     */
    fun reloadIfPending() {
        if (pendingReload) {
            reset()
            loadProducts()
            pendingReload = false
        }
    }

    fun loadMore() {
        // loadingInProgress is cleared when a load succeeds or fails. The guard stops a second page request from
        // cancelling the one already running.
        if (!loadingInProgress && hasMore) {
            loadingInProgress = true
            loadProducts()
        }
    }

    companion object
}
