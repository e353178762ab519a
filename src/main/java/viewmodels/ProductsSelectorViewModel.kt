package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.bundle.StringResources
import app.logging.Logger
import app.navigation.CoroutineViewModel
import com.fennerex.application.domain.managers.PropertiesDataManager
import com.fennerex.application.domain.managers.products.ProductsDataManager
import com.fennerex.application.domain.models.product.Product
import com.fennerex.application.exceptions.NoConnectivityException
import com.fennerex.application.ui.screens.cabinet.products.selector.product.ReceiptsFilter
import com.fennerex.application.util.livedata.SingleLiveEvent
import error.ErrorMessage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ua.`in`.checkbox.R

/**
 * The product list of the products selector activity: searches the products by name or code page by page
 * (sorted by the saved products filter), with loading, empty and error states.
 */
class ProductsSelectorViewModel(
    private val productsDataManager: ProductsDataManager,
    private val propertiesDataManager: PropertiesDataManager,
    private val resourceManager: StringResources,
) : CoroutineViewModel() {

    private val loadingLive = MutableLiveData(false)
    private val emptyLive = MutableLiveData(false)
    private val productsLive = MutableLiveData<List<Product>>(emptyList())
    private val errorEvent = SingleLiveEvent<ErrorMessage>()
    private val filterEvent = SingleLiveEvent<ReceiptsFilter>()

    private var filter: ReceiptsFilter = propertiesDataManager.lastSelectedProductsFilter
    private var query: String = ""
    private var offset = 0
    private var hasMore = true
    private var loadJob: Job? = null
    private var loadRequest = 0

    init {
        load()
    }

    fun loading(): LiveData<Boolean> = loadingLive

    fun emptyState(): LiveData<Boolean> = emptyLive

    fun products(): LiveData<List<Product>> = productsLive

    fun errors(): LiveData<ErrorMessage> = errorEvent

    /** The filter to show in the filter dialog, each time it is to be opened. */
    fun filterEvents(): LiveData<ReceiptsFilter> = filterEvent

    /** A new search text: the list starts again from the first page. */
    fun search(query: String) {
        this.query = query
        reload()
    }

    /** Loads the page that failed again. */
    fun retry() {
        load()
    }

    /** The next page, unless one is loading or the last one came back empty. */
    fun loadMore() {
        if (loadJob?.isActive != true && hasMore) load()
    }

    fun applyFilter(filter: ReceiptsFilter) {
        this.filter = filter
        reload()
    }

    /** Keeps the chosen filter for the next time the selector opens. */
    fun onScreenPaused() {
        propertiesDataManager.lastSelectedProductsFilter = filter
    }

    private fun reload() {
        loadJob?.cancel()
        offset = 0
        hasMore = true
        productsLive.value = emptyList()
        load()
    }

    private fun load() {
        loadJob?.cancel()
        val request = ++loadRequest
        loadingLive.value = true
        emptyLive.value = false
        loadJob = launch {
            try {
                // The arguments follow the goods request: text, group (none), without-group-only, limit,
                // offset and the name, position and code sort orders.
                val response = productsDataManager.fetchProducts(
                    query.ifEmpty { null }, null, false, PAGE_SIZE, offset,
                    filter.nameSort?.type, filter.positionSort?.type, filter.codeSort?.type
                )
                offset += response.results.size
                hasMore = response.results.isNotEmpty()
                val products = productsLive.value.orEmpty() + response.results
                productsLive.value = products
                emptyLive.value = products.isEmpty()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Logger.logWarning("An error occurred when trying to load products (offset = $offset)", e)
                val message = if (e is NoConnectivityException || e.cause is NoConnectivityException) {
                    resourceManager.getString(R.string.connection_error_no_internet)
                } else {
                    resourceManager.getString(R.string.common_error_unexpected)
                }
                errorEvent.value = ErrorMessage.resolve(e, message, resourceManager)
            } finally {
                if (request == loadRequest) loadingLive.value = false
            }
        }
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
