/*
 * Loads the stored offline receipts and exposes a loading flag, one-shot errors and a filtered,
 * sorted receipt list as LiveData. loadReceipts fetches through the data manager, sorts newest
 * first and keeps the full list in allReceipts. It then publishes only the receipts whose state
 * matches an enabled chip filter. setFilter flips one chip's flag and re-filters that cached list
 * without fetching again, so it works on whatever the last successful load stored.
 */
package com.fennerex.application.ui.screens.cabinet.receipts.offline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.util.ResponseCallback
import com.fennerex.application.domain.managers.offline.OfflineReceiptsDataManager
import com.fennerex.application.domain.models.receipt.offline.OfflineReceipt
import com.fennerex.application.domain.models.receipt.offline.OfflineReceiptState
import com.fennerex.common.exceptions.RequestException
import com.fennerex.common.models.ErrorResponse
import error.ErrorMessage
import app.events.OneShotEvent
import app.events.ObserveOnceKt
import filters.ReceiptFilter
import app.logging.Logger
import app.bundle.StringResources
import app.common.util.SchedulersProvider
import ua.`in`.checkbox.R
import app.navigation.CoroutineViewModel

class OfflineReceiptsViewModel(
    private val offlineDataManager: OfflineReceiptsDataManager,
    private val resourceManager: StringResources,
    private val schedulersProvider: SchedulersProvider
) : CoroutineViewModel() {

    /**
     * Set true when a load starts and false in doFinally, so it clears after both success and
     * error.
     */
    private val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingData

    private val errorData = MutableLiveData<OneShotEvent<ErrorMessage>>()
    val errorEvent: LiveData<OneShotEvent<ErrorMessage>> = errorData

    private val receiptsData = MutableLiveData<List<OfflineReceipt>>()
    val receipts: LiveData<List<OfflineReceipt>> = receiptsData

    /**
     * Unfiltered result of the last successful load, kept so filter changes don't need a reload.
     */
    private val allReceipts = mutableListOf<OfflineReceipt>()
    /**
     * All three chips start enabled, so the first load shows receipts in every state.
     */
    private var filters: List<ReceiptFilter> = listOf(
        ReceiptFilter(R.id.chip_pending, true),
        ReceiptFilter(R.id.chip_error, true),
        ReceiptFilter(R.id.chip_done, true),
    )

    fun loadReceipts() {
        loadingData.postValue(true)
        // compareValues(second, first) sorts by fiscalDate descending. Nulls compare as smallest,
        // so receipts without a date end up last.
        offlineDataManager.getAllOfflineReceipts()
            .map { receipts -> receipts.sortedWith(Comparator { first, second -> compareValues(second.receipt.fiscalDate, first.receipt.fiscalDate) }) }
            .subscribeOn(schedulersProvider.ui())
            .doFinally { loadingData.postValue(false) }
            .subscribe(object : ResponseCallback<List<OfflineReceipt>, ErrorResponse>() {
                override fun onError(e: RequestException, response: ErrorResponse?) {
                    Logger.logWarning("An error occurred when trying to load receipts", e)
                    val errorMessage = ErrorMessage.resolve(e, null, resourceManager)
                    // The resolved message is handed to observeOnce with errorData rather than
                    // posted directly.
                    ObserveOnceKt.observeOnce(errorData, errorMessage)
                }

                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    // The subscription is registered with the base view model, which keeps the
                    // disposable.
                    addDisposable(d)
                }

                override fun onSuccess(t: List<OfflineReceipt>) {
                    // The cache is replaced, not appended, so repeated refreshes don't duplicate
                    // receipts.
                    allReceipts.clear()
                    allReceipts += t
                    filterReceipts(t)
                }
            })
    }

    fun setFilter(id: Int, isEnabled: Boolean) {
        // Only the filter with a matching id changes. An unknown id leaves every filter as it was,
        // but the list is still re-posted.
        filters = filters.map { if (it.id == id) it.copy(enabled = isEnabled) else it }
        filterReceipts(allReceipts)
    }

    // Keeps only the receipts whose state belongs to an enabled filter chip
    private fun filterReceipts(source: List<OfflineReceipt>) {
        val oldFilters = filters.filter { it.enabled }
        // Each enabled chip id maps to one state, and ids outside the three known chips add
        // nothing. For example, with chip_error off this yields [Pending, Success].
        val newFilters = buildList {
            oldFilters.forEach {
                when (it.id) {
                    R.id.chip_pending -> add(OfflineReceiptState.Pending)
                    R.id.chip_error -> add(OfflineReceiptState.Error)
                    R.id.chip_done -> add(OfflineReceiptState.Success)
                }
            }
        }
        // With every chip off the state list is empty, so no receipt passes.
        val filteredReceipts = source.filter { it.state in newFilters }
        // postValue lets this run from a non-main thread. The activity receives the latest list on
        // the main thread.
        receiptsData.postValue(filteredReceipts)
    }
}
