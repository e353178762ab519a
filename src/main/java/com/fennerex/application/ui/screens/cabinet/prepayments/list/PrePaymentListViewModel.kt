/*
 * Pages prepayment records into a list for a screen, reloading from the first page whenever the
 * date range, search query or filter changes. refresh clears the paging state and then fetches,
 * while loadMore adds the next page to the items already held. Each fetch cancels the one before
 * it, and its callbacks either append the page or publish a mapped error to stateFlow.
 */
package com.fennerex.application.ui.screens.cabinet.prepayments.list

import app.navigation.CoroutineViewModel
import com.fennerex.application.domain.models.DateRange
import com.fennerex.application.domain.models.prepayment.PrePayment
import com.fennerex.application.domain.models.prepayment.PrePaymentFilter
import com.fennerex.application.domain.usecase.prepayment.GetPrePaymentsUseCase
import app.common.util.RequestErrorMapper
import app.formatting.endOfPeriod
import app.formatting.startOfPeriod
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import app.bundle.StringResources
import prepayment.list.ui.SearchQueryHolder
import java.util.Date

class PrePaymentListViewModel(
    private val getPrePaymentsUseCase: GetPrePaymentsUseCase,
    private val resourceManager: StringResources,
) : CoroutineViewModel() {

    companion object

    val searchState: SearchQueryHolder = SearchQueryHolder()

    /**
     * True while a fetch is in flight and the list is empty; it is set through
     * updateNoDataVisible.
     */
    private val noDataVisibleState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val noDataVisible: StateFlow<Boolean> = noDataVisibleState.asStateFlow()

    private val mutableItems: MutableStateFlow<List<PrePayment>> = MutableStateFlow(emptyList())
    val items: StateFlow<List<PrePayment>> = mutableItems.asStateFlow()

    private val isEmptyFlow: Flow<Boolean> = items.map { it.isEmpty() }

    /**
     * Emits true only when the list is empty and no fetch is pending, so the empty placeholder
     * stays hidden during the first load.
     */
    val isNoDataVisibleFlow: Flow<Boolean> = isEmptyFlow.combine(noDataVisible) { first, second ->
        first && !second
    }

    /** The same flow under the name the list screen collects. */
    val noDataVisibleFlow: Flow<Boolean> get() = isNoDataVisibleFlow

    private val dateRangeState = MutableStateFlow(DateRange.ofToday())
    private val dateRange = dateRangeState.asStateFlow()
    fun getDateRange(): DateRange = dateRange.value
    fun setDateRange(fromDate: Date, toDate: Date) {
        dateRangeState.value = DateRange(fromDate, toDate)
    }

    private val filterState = MutableStateFlow<PrePaymentFilter?>(null)
    fun getFilter() = filterState.value
    fun setFilter(filter: PrePaymentFilter?) {
        filterState.value = filter
    }

    /**
     * Sent as page and advanced by each response's meta.limit, so with a limit of 20 the requests
     * use 0, 20 and then 40.
     */
    private var offset = 0
    private var loadJob: Job? = null
    private var isLoading = false
    private var isEndReached = false
    private var pageSize = 20

    /**
     * combine emits once all three flows hold values, so collecting it also performs the initial
     * load; after that, any single change resets and reloads.
     */
    private val refreshDataFlow = combine(dateRange, searchState.query, filterState) { _, _, _ -> refresh() }


    /**
     * Placed after every property so offset, pageSize and the item flows exist before the first
     * refresh runs.
     */
    init {
        refreshDataFlow.launchIn(this)
    }

    fun refresh() {
        reset()
        loadData()
    }

    fun loadMore() {
        // Ignores the call while a page is loading; either callback or reset clears the flag.
        if (isLoading) return
        isLoading = true
        loadData()
    }

    private fun loadData() {
        // Cancelling keeps an older request, such as one for a previous filter, from appending its
        // results.
        loadJob?.cancel()

        updateNoDataVisible(true)

        // The request runs in this view model's scope; isEndReached becomes true when totalItems
        // equals the number of items held, for example 40 of 40.
        loadJob = getPrePaymentsUseCase(
            this,
            GetPrePaymentsUseCase.GetPrePaymentsRequest(
                search = searchState.query.value,
                filter = getFilter(),
                fromDate = getDateRange().fromDate.startOfPeriod(),
                toDate = getDateRange().toDate.endOfPeriod(),
                pageSize = pageSize,
                page = offset,
            ),
            onError = { exception, errorResponse ->
                updateNoDataVisible(false)
                isLoading = false
                stateFlow.value = RequestErrorMapper.toError(
                    resourceManager,
                    exception,
                    errorResponse,
                )
            },
            onResult = { result ->
                updateNoDataVisible(false)
                offset += result.meta.limit
                mutableItems.update { it + result.results }
                isLoading = false
                isEndReached = result.meta.totalItems == mutableItems.value.size
            }
        )
    }

    // Only shown while the list is still empty
    private fun updateNoDataVisible(value: Boolean) {
        noDataVisibleState.value = value && items.value.isEmpty()
    }

    private fun reset() {
        pageSize = 20
        offset = 0
        mutableItems.value = emptyList()
        isEndReached = false
        isLoading = false
    }
}
