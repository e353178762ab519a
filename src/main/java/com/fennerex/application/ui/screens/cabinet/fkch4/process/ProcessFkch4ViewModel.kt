/*
 * Runs a cashless receipt payment for one receipt id on the IO dispatcher and feeds its results to
 * the screen. process cancels any earlier run, then the use case reports back through two
 * callbacks: an uploaded receipt lands in receiptState, while an error sets processing and
 * publishes a mapped error on stateFlow. clear empties the receipt state.
 */
package com.fennerex.application.ui.screens.cabinet.fkch4.process

import app.bundle.StringResources
import app.cabinet.fkch4.ReceiptState
import app.common.util.RequestErrorMapper
import app.navigation.CoroutineViewModel
import cashless.payment.CashlessReceiptPaymentUseCase
import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.common.exceptions.RequestException
import com.fennerex.common.models.ErrorResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class ProcessFkch4ViewModel(
    private val issueFkch4UseCase: CashlessReceiptPaymentUseCase,
    private val resourceManager: StringResources
): CoroutineViewModel() {

    companion object {
        private val CLASS_NAME: String = ProcessFkch4ViewModel::class.java.name
        fun getTag(): String = CLASS_NAME

        /** The class name, used to name this screen's coroutines. */
        val name: String get() = CLASS_NAME
    }

    /**
     * Tracks the running payment so the next process call can cancel it first.
     */
    private var processJob: Job? = null

    /**
     * Обработка заказа
     */
    var processing: Boolean = false
        /**
         * Reset to false on every process call and set true only by the error callback.
         */
        private set

    //region Receipt
    private val receiptState = MutableStateFlow<ReceiptState?>(null)
    /**
     * filterNotNull hides the initial null and any null written by clear, so collectors see only
     * uploaded receipts.
     */
    val receiptFlow = receiptState.filterNotNull()
    //endregion

    /**
     * Обработка заказа
     */
    fun process(processId: Long) {
        processJob?.cancel()
        processing = false

        processJob = launch(Dispatchers.IO) {
            // Passing scope = this ties any coroutines the use case launches in that scope to
            // processJob, so cancelling it cancels them too.
            issueFkch4UseCase.execute(
                scope = this,
                receiptId = processId,
                onError = { exception: RequestException, response: ErrorResponse? ->
                    // The process ended with a refusal: Back now closes the screen.
                    processing = true
                    stateFlow.value = RequestErrorMapper.toError(resourceManager, exception, response)
                },
                onReceiptUpload = { receipt: Receipt ->
                    receiptState.value = ReceiptState(receipt)
                }
            )
        }
    }

    fun clear() {
        receiptState.value = null
    }
}
