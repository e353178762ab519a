/*
 * Loads all preliminary receipts when the view model is created and publishes them through two
 * read-only state flows: a loading flag and a flat list in which each date header is followed by
 * that date's receipts. Deleting a receipt refetches the whole list once the delete succeeds.
 * Failures from either use case are turned into a message by RequestErrorMapper and written to the
 * inherited stateFlow, while the receipt list keeps its last value.
 */
package com.fennerex.application.ui.screens.cabinet.receipts.postpone

import app.bundle.StringResources
import com.fennerex.application.domain.models.receipt.PreliminaryReceipt
import com.fennerex.application.domain.usecase.receipt.GetAllPreliminaryReceiptsUseCase
import com.fennerex.application.ui.adapters.receipts.ReceiptListItem
import app.formatting.startOfPeriod
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.logging.Logger
import app.navigation.CoroutineViewModel
import app.receipts.usecase.DeletePreliminaryReceiptUseCase
import app.common.util.RequestErrorMapper

class PostponeReceiptsViewModel (
    private val getAllPreliminaryReceiptsUseCase: GetAllPreliminaryReceiptsUseCase,
    private val deletePreliminaryReceiptUseCase: DeletePreliminaryReceiptUseCase,
    private val resourceManager: StringResources
) : CoroutineViewModel() {

    /**
     * Set to the raw result on each successful load and cleared after each successful delete.
     */
    private var loadedReceipts: List<PreliminaryReceipt>? = null

    private val loadingFlow = MutableStateFlow(false)
    val loading = loadingFlow.asStateFlow()

    private val receiptsFlow = MutableStateFlow<List<ReceiptListItem>>(emptyList())
    val receipts = receiptsFlow.asStateFlow()

    init {
        // Loading starts at construction, so observers of receipts get data without calling
        // loadReceipts themselves.
        loadReceipts()
    }

    fun deleteReceipt(receipt: PreliminaryReceipt) {
        deletePreliminaryReceiptUseCase
            .invoke(this, receipt.id, onError = { e, response ->
                Logger.logWarning("An error occurred when trying to delete preliminary receipt", e)
                val errorMessage = RequestErrorMapper.toError(resourceManager, e, response)
                stateFlow.value = errorMessage
            }) {
                // The list is not edited in place after a delete; it is rebuilt from a fresh
                // fetch.
                loadedReceipts = null
                loadReceipts()
            }
    }

    fun loadReceipts() {
        // Both the error and the success callbacks reset this flag to false.
        loadingFlow.value = true

        getAllPreliminaryReceiptsUseCase
            .invoke(this, { e, response ->
                loadingFlow.value = false
                val errorMessage = RequestErrorMapper.toError(resourceManager, e, response)
                // On failure, receiptsFlow is left unchanged, so the previous list stays visible.
                stateFlow.value = errorMessage
            }) { result ->
                loadingFlow.value = false

                loadedReceipts = result

                // Receipts are grouped by date, each group headed by a date item
                receiptsFlow.value = result
                    .groupBy { it.date.startOfPeriod() }
                    .flatMap { (date, receipts) ->
                        val dateItems = mutableListOf<ReceiptListItem>(ReceiptListItem.DateModel(date))
                        // Example: receipts A and B at 09:00 and 15:00 on one day and C on the
                        // next day give [Date(day1), A, B, Date(day2), C]. groupBy keeps
                        // first-seen order, so groups follow the order of the incoming list.
                        dateItems.addAll(receipts.map { ReceiptListItem.ReceiptModel(it, false) })
                        dateItems
                    }
            }
    }
}
