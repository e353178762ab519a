/*
 * Drives a screen that turns a SelsaBexDraft into a receipt and waits for that receipt to finish.
 * The first non-null draft passed to setDraft starts creation. A created receipt that is not yet
 * terminated is re-fetched every 3 seconds until its status is terminated, while a 60-second timer
 * raises the timeout flag. Results reach the screen through state flows: loading, status, timeout,
 * a receipt event when the status is Done, and error messages written to the inherited stateFlow.
 */
package com.fennerex.application.ui.screens.cabinet.payment.process.service

import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.application.domain.models.receipt.ReceiptStatus
import com.fennerex.application.domain.models.receipt.SelsaBexDraft
import com.fennerex.application.domain.usecase.receipt.CreateSelsaBexUseCase
import com.fennerex.application.domain.usecase.receipt.GetReceiptUseCase
import error.ErrorMessage
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import app.logging.Logger.logWarning
import app.common.util.RequestErrorMapper
import app.bundle.StringResources
import ua.`in`.checkbox.R
import app.navigation.CoroutineViewModel

class ProcessSelsaBexViewModel(
    private val createSelsaBexUseCase: CreateSelsaBexUseCase,
    private val getReceiptUseCase: GetReceiptUseCase,
    private val resourceManager: StringResources,
) : CoroutineViewModel() {
    private var backgroundTimerJob: Job? = null
    private var sendJob: Job? = null
    private var pollingJob: Job? = null
    // True while the receipt status is being polled
    private var timedOut = false

    /**
     * Carries the finished receipt to the screen once its status is Done.
     */
    data class ReceiptProcessedEvent(
        val receipt: Receipt,
    )

    private val draftState = MutableStateFlow<SelsaBexDraft?>(null)
    val draft = draftState.filterNotNull()

    private val timeoutState = MutableStateFlow(false)
    val timeout = timeoutState.asStateFlow()

    private val loadingState = MutableStateFlow(false)
    val loading = loadingState.asStateFlow()

    private val statusState = MutableStateFlow<ReceiptStatus?>(null)
    val status = statusState.asStateFlow()

    private val receiptEventState = MutableStateFlow<ReceiptProcessedEvent?>(null)
    val receiptEvents = receiptEventState.filterNotNull()

    private val closeRequestState = MutableStateFlow<Unit?>(null)
    val closeRequests = closeRequestState.filterNotNull()

    init {
        /**
         * Only the first non-null draft starts a send. Later setDraft calls just replace the
         * stored draft, which resendDraft then uses.
         */
        draft.take(1).onEach { sendReceipt(it) }.launchIn(this)
    }

    /**
     * Turns the callback-based use case into a suspend call. A failure publishes the mapped error
     * and resumes with null, so the poll loop skips that round and tries again after its delay.
     */
    private suspend fun getReceipt(id: String): Receipt? = suspendCoroutine {
        getReceiptUseCase.execute(
            this,
            id,
            onError = { error, response ->
                logWarning("An error occurred when trying to get service receipt", error)
                val errorMessage = RequestErrorMapper.toError(resourceManager, error, response)
                stateFlow.value = errorMessage
                it.resume(null)
            },
            onSuccess = { receipt ->
                it.resume(receipt)
            },
        )
    }

    private fun handleReceiptFinished(receipt: Receipt) {
        cancelBackgroundTimer()
        loadingState.value = false

        // Any other terminated status is shown as the generic terminal error, and no receipt event
        // is raised.
        if (receipt.status == ReceiptStatus.Done) {
            receiptEventState.value = ReceiptProcessedEvent(receipt)

        } else {
            stateFlow.value = ErrorMessage(
                message = resourceManager.getString(R.string.common_error_unexpected_terminal)
            )
        }
    }

    private fun sendReceipt(draft: SelsaBexDraft) {
        // The receipt already created for this draft is still being polled.
        if (pollingJob?.isActive == true) return
        sendJob?.cancel()
        loadingState.value = true

        sendJob = createSelsaBexUseCase.execute(
            this,
            draft,
            onError = { error, response ->
                logWarning("An error occurred when trying to create service receipt", error)
                timeoutState.value = false
                loadingState.value = false

                error.cause
                stateFlow.value = RequestErrorMapper.toError(resourceManager, error, response)
            },
            onSuccess = {
                statusState.value = it.status
                startBackgroundTimer()

                if (it.status.terminated) {
                    // The timer started just above is cancelled again inside handleReceiptFinished
                    // when the receipt comes back already terminated.
                    handleReceiptFinished(it)
                } else {
                    pollReceiptStatus(it)
                }
            }
        )
    }

    private fun startBackgroundTimer() {
        cancelBackgroundTimer()

        backgroundTimerJob = launch {
            // Fires once, 60 s after creation succeeded. Finishing the receipt cancels the timer
            // but does not reset timeoutState; only a create error sets it back to false.
            delay(60L.toDuration(DurationUnit.SECONDS))
            timeoutState.value = true
        }
    }

    private fun cancelBackgroundTimer() {
        backgroundTimerJob?.cancel()
    }

    private fun pollReceiptStatus(receipt: Receipt) {
        pollingJob?.cancel()

        timedOut = true

        pollingJob = channelFlow {
            // The loop ends only through close() once timedOut is false. After a terminal status,
            // it first finishes the current 3 s delay, so pollingJob can stay active for up to
            // about 3 s longer.
            while (!isClosedForSend) {
                if (timedOut) {
                    getReceipt(receipt.id)?.let { send(it) }
                    delay(3L.toDuration(DurationUnit.SECONDS))
                } else {
                    close()
                    break
                }
            }
        }.onEach { receipt ->
            statusState.value = receipt.status

            if (receipt.status.terminated) {
                // Clearing the flag lets the producer loop above close on its next pass.
                timedOut = false
                handleReceiptFinished(receipt)
            }
        }.launchIn(this)
    }

    fun clearReceiptEvent() {
        // Resetting to null lets a later event with an equal receipt be emitted again, since a
        // state flow drops values equal to the current one.
        receiptEventState.value = null
    }

    fun resendDraft() {
        // Does nothing before a draft is set, and sendReceipt ignores the call while polling is
        // still active.
        draftState.value?.let { sendReceipt(it) }
    }

    fun setDraft(selsaBexDraft: SelsaBexDraft) {
        draftState.value = selsaBexDraft
    }

    fun requestClose() {
        // Refuses to close while a create request or a poll is still running. For example,
        // pressing back in the middle of polling emits nothing.
        if (sendJob?.isActive != true &&
            pollingJob?.isActive != true
        ) {
            closeRequestState.value = Unit
        }
    }

    fun clearCloseRequest() {
        // Resetting to null is what allows a later requestClose to emit Unit again.
        closeRequestState.value = null
    }

    /** The names the processing screen reads the states above under. */
    val isLoading get() = loading
    val errors get() = nonNullFlow
    val receiptCreated get() = receiptEvents
    /** Raised once the receipt has been processing for 60 s, to offer continuing in the background. */
    val isProcessingInBackground get() = timeout
    val closeEvents get() = closeRequests

    /** The names the processing screen calls the actions above under. */
    fun onBackPressed() = requestClose()
    /**
     * Resends the stored draft, under the same conditions as resendDraft.
     */
    fun retry() = resendDraft()
    fun onErrorShown() = clearValue()
    fun onReceiptOpened() = clearReceiptEvent()
    fun onCloseHandled() = clearCloseRequest()

    companion object
}
