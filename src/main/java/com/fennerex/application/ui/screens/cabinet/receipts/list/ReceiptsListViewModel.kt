/*
 * Drives a paged list of receipts filtered by ReceiptFilter and exposes its load state and
 * one-shot events as flows. Each public filter change goes through setFilter, which emits a
 * FilterChangedEvent, and then refresh, which detaches the old PagedList and builds a new one from
 * the data manager's paginator. A listener on that paginator maps its load states onto ListState,
 * isCompleted and errorState. Events stay in their StateFlows until the screen calls the matching
 * clear method, so a new collector receives the last event again.
 */
package com.fennerex.application.ui.screens.cabinet.receipts.list

import android.os.Handler
import android.os.Looper
import ua.`in`.checkbox.R
import app.formatting.endOfPeriod
import app.formatting.startOfPeriod
import app.navigation.CoroutineViewModel
import androidx.paging.PagedList
import app.state2.LoadState
import app.state2.StateListener
import com.fennerex.application.domain.managers.base.BaseApiDataSource
import com.fennerex.application.domain.managers.receipts.ReceiptsDataManager
import com.fennerex.application.domain.models.Period
import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.application.domain.models.receipt.ReceiptFilter
import app.bundle.StringResources
import error.ErrorMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import java.util.concurrent.Executors

class ReceiptsListViewModel(
    private val receiptsDataManager: ReceiptsDataManager,
    private val resourceManager: StringResources
) : CoroutineViewModel() {

    private val listState = MutableStateFlow<ListState>(ListState.Idle)
    val state = listState.asStateFlow()

    private val filterEvent = MutableStateFlow<FilterChangedEvent?>(null)
    val filterEvents = filterEvent.filterNotNull()

    /**
     * Set false when the paginator reports Empty and true on Idle. Other states leave it
     * unchanged.
     */
    private val isCompleted = MutableStateFlow(true)
    val isCompletedState = isCompleted.asStateFlow()

    private val periodEvent = MutableStateFlow<ChangePeriodEvent?>(null)
    val periodEvents = periodEvent.filterNotNull()

    private val showReceiptsEvent = MutableStateFlow<ShowReceiptsEvent?>(null)
    val showReceiptsEvents = showReceiptsEvent.filterNotNull()

    /**
     * Replaced by a copy on each change. createPagedList reads the value current at build time.
     */
    private var filter = ReceiptFilter()
    /**
     * Null until the first list is built. After that it holds the list that refresh will detach.
     */
    private var pagedList: PagedList<Receipt>? = null

    private fun setFilter(filter: ReceiptFilter) {
        this.filter = filter
        filterEvent.value = FilterChangedEvent(this.filter)
    }

    private fun showReceipts() {
        val pagedList = createPagedList()
        this.pagedList = pagedList
        showReceiptsEvent.value = ShowReceiptsEvent(pagedList)
    }

    fun clearShowReceipts() {
        showReceiptsEvent.value = null
    }

    fun requestPeriodChange() {
        periodEvent.value = ChangePeriodEvent(filter.period)
    }

    fun showCurrentReceipts() {
        // The first call builds and loads a list. Later calls re-emit the existing one without
        // fetching, but StateFlow drops a value equal to the current one, so collectors see it
        // again only after clearShowReceipts.
        val pagedList = pagedList ?: run { showReceipts(); return }
        showReceiptsEvent.value = ShowReceiptsEvent(pagedList)
    }

    fun setFiscalNumber(fiscalNumber: String?, returnsOnly: Boolean) {
        // Only a changed fiscal number updates the filter and reloads. A different returnsOnly on
        // its own is ignored here.
        if (filter.fiscalNumber != fiscalNumber) {
            setFilter(filter.copy(fiscalNumber = fiscalNumber, isSelfReceipts = returnsOnly))
            refresh()
        }
    }

    fun setPeriod(newPeriod: Period, returnsOnly: Boolean) {
        // Normalises both dates with startOfPeriod and endOfPeriod, and reloads even when the
        // period is unchanged.
        setFilter(
            filter.copy(
                period = newPeriod.copy(
                    startDate = newPeriod.startDate.startOfPeriod(),
                    endDate = newPeriod.endDate.endOfPeriod()
                ),
                isSelfReceipts = returnsOnly
            )
        )
        refresh()
    }

    fun clearPeriodEvent() {
        periodEvent.value = null
    }

    fun setReturnsOnly(isReturnsOnly: Boolean) {
        setFilter(filter.copy(isSelfReceipts = isReturnsOnly))
        refresh()
    }

    fun clearFilterEvent() {
        filterEvent.value = null
    }

    fun refresh() {
        // The previous list is detached, so it loads no more pages, before a new list replaces it.
        pagedList?.detach()
        showReceipts()
    }

    private fun createPagedList(): PagedList<Receipt> {
        // A new paginator is built from the current filter for every list.
        val paginator: BaseApiDataSource<Receipt> = receiptsDataManager.getReceiptsPaginator(filter)
        paginator.addStateListener(object : StateListener {
            override fun onStateChanged(state: LoadState) {
                when (state) {
                    is LoadState.Loading -> listState.value = ListState.Loading(state.initial)
                    is LoadState.Empty -> {
                        listState.value = ListState.Idle
                        // Empty and Idle both reset ListState to Idle and differ only in
                        // isCompleted.
                        isCompleted.value = false
                    }
                    is LoadState.Idle -> {
                        listState.value = ListState.Idle
                        isCompleted.value = true
                    }
                    is LoadState.LoadingError -> {
                        listState.value = ListState.Idle
                        val message = ErrorMessage.resolve(
                            state.throwable ?: Exception(),
                            resourceManager.getString(R.string.common_error_unexpected),
                            resourceManager
                        )
                        errorState.value = message
                    }
                    else -> { /* no op */
                    }
                }
            }
        })
        // Pages hold 20 items, the first load is also 20, and there are no placeholders. Fetching
        // runs on the shared fetch thread, and callbacks are posted to the main looper.
        return PagedList.Builder(
            paginator,
            PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(20)
                .setInitialLoadSizeHint(20)
                .build()
        )
            .setNotifyExecutor { postToMainThread(it) }
            .setFetchExecutor(fetchExecutor)
            .build()
    }

    companion object {
        // One fetch thread shared by every list and view model, as in ReportsPresenter.
        private val fetchExecutor = Executors.newSingleThreadExecutor()

        private fun postToMainThread(runnable: Runnable) {
            // Creates a new Handler on each call, and every one posts to the main looper.
            Handler(Looper.getMainLooper()).post(runnable)
        }
    }

    /**
     * period is nullable, copied from the current filter.
     */
    data class ChangePeriodEvent(val period: Period?)

    data class ShowReceiptsEvent(val receiptsPagedList: PagedList<Receipt>)

    sealed class ListState {

        data class Loading(val isInitial: Boolean) : ListState()

        object Idle : ListState()

    }

    data class FilterChangedEvent(val filter: ReceiptFilter)

}
