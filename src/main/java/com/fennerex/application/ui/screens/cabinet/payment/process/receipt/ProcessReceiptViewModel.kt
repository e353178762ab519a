/*
 * Drives a screen that creates a receipt from a draft and then waits for the receipt to reach a
 * terminal status. Once setReceiptDraft supplies a draft, the init block starts creation once,
 * using that draft and the payment format. On success it publishes the status and, unless the
 * receipt is already terminal, polls it every three seconds. A terminal receipt logs an analytics
 * event, resets the loading and creating flags, and either emits a processed event or posts an
 * error. Network failures raise a connectivity event, and the other one-shot events are nullable
 * StateFlows that the screen clears after handling them.
 */
package com.fennerex.application.ui.screens.cabinet.payment.process.receipt

import androidx.core.os.bundleOf
import app.analytics.Analytics
import app.navigation.CoroutineViewModel
import com.fennerex.application.domain.models.payment.PaymentFormat
import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.application.domain.models.receipt.ReceiptStatus
import com.fennerex.application.domain.usecase.receipt.CreateReceiptUseCase
import com.fennerex.application.domain.usecase.receipt.GetReceiptUseCase
import com.fennerex.application.exceptions.NoConnectivityException
import com.fennerex.common.exceptions.RequestException
import com.fennerex.common.models.ErrorResponse
import error.ErrorMessage
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import app.logging.Logger
import app.common.util.RequestErrorMapper
import app.bundle.StringResources
import app.tracking.AnalyticsHolder
import ua.`in`.checkbox.R

class ProcessReceiptViewModel(
    private val createReceiptUseCase: CreateReceiptUseCase,
    private val getReceiptUseCase: GetReceiptUseCase,
    private val resourceManager: StringResources
) : CoroutineViewModel() {

    private var backgroundTimerJob: Job? = null
    private var createReceiptJob: Job? = null
    /**
     * Read by the polling loop on each pass; the status collector sets it to false once a terminal
     * status arrives, which ends the loop.
     */
    private var polling: Boolean = false
    private var statusUpdateJob: Job? = null

    private val _draftFlow = MutableStateFlow<ReceiptDraft?>(null)
    private val _paymentFormatFlow = MutableStateFlow<PaymentFormat>(PaymentFormat.FullPayment)

    /**
     * Emits nothing until a draft has been set, because the draft flow is filtered for non-null
     * values; after that, each change to either the draft or the format emits a new pair.
     */
    val receiptWithPaymentFormatFlow = combine(
        _draftFlow.filterNotNull(),
        _paymentFormatFlow
    ) { draft, format -> draft to format }

    private val _loadingFlow = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = _loadingFlow.asStateFlow()

    private val _creatingFlow = MutableStateFlow(false)
    val creatingFlow: StateFlow<Boolean> = _creatingFlow.asStateFlow()

    private val _statusFlow = MutableStateFlow<ReceiptStatus?>(null)
    val statusFlow: StateFlow<ReceiptStatus?> = _statusFlow.asStateFlow()

    /**
     * Event flows are StateFlows, so setting an equal value again does not re-emit. The matching
     * clear call resets the value to null, so the next event is delivered, and filterNotNull hides
     * that null from collectors.
     */
    private val _processedEventFlow = MutableStateFlow<ReceiptProcessedEvent?>(null)
    val processedEventFlow: Flow<ReceiptProcessedEvent> = _processedEventFlow.filterNotNull()

    private val _errorEventFlow = MutableStateFlow<Unit?>(null)
    val closeEventFlow: Flow<Unit> = _errorEventFlow.filterNotNull()

    private val _connectivityEventFlow = MutableStateFlow<Unit?>(null)
    val connectivityEventFlow: Flow<Unit> = _connectivityEventFlow.filterNotNull()

    /**
     * Throws IllegalArgumentException if read before setReceiptDraft has stored a draft.
     */
    val draft: ReceiptDraft get() = requireNotNull(_draftFlow.value) { "Draft is not null" }

    init {
        // take(1) means only the first draft/format pair starts creation; later calls to
        // setReceiptDraft do not restart it, so retryCreateReceipt is the only way to start again.
        receiptWithPaymentFormatFlow
            .take(1)
            .onEach { (draft, paymentFormat) -> startReceiptCreation(draft, paymentFormat) }
            .launchIn(this)
    }

    private fun startReceiptCreation(draft: ReceiptDraft, format: PaymentFormat) {
        // Cancelling the previous job keeps at most one creation request running when a retry
        // happens mid-request.
        createReceiptJob?.cancel()
        _creatingFlow.value = true
        createReceiptJob = createReceipt(draft, format)
    }

    private fun createReceipt(draft: ReceiptDraft, format: PaymentFormat): Job {
        return createReceiptUseCase(
            scope = this,
            input = CreateReceiptUseCase.CreateReceiptRequest(
                receiptDraft = draft,
                paymentFormat = format
            ),
            onError = ::onReceiptCreationError,
            onResult = ::onReceiptCreationSuccess
        )
    }

    /**
     * Turns the callback-based use case into a suspend call. An error posts a mapped error message
     * and resumes with null, so the polling loop skips that pass rather than failing.
     */
    private suspend fun getReceipt(id: String): Receipt? {
        return suspendCoroutine { continuation ->
            getReceiptUseCase(
                scope = this,
                input = id,
                onError = { throwable, errorResponse ->
                    Logger.logWarning("An error occurred when trying to get service receipt", throwable)
                    val errorMessage =
                        RequestErrorMapper.toError(resourceManager, throwable, errorResponse)
                    stateFlow.value = errorMessage
                    continuation.resume(null)
                },
                onResult = { receipt -> continuation.resume(receipt) }
            )
        }
    }

    private fun onReceiptCreationSuccess(receipt: Receipt) {
        _creatingFlow.value = false
        _statusFlow.value = receipt.status
        // The timer starts before the terminal check; if the receipt is already terminal,
        // onReceiptTerminated cancels it straight away.
        startBackgroundTimer()
        if (receipt.status.terminated) {
            onReceiptTerminated(receipt)
            return
        }
        updateReceiptStatusUntilTerminated(receipt)
    }

    private fun onReceiptCreationError(error: RequestException, errorResponse: ErrorResponse?) {
        Logger.logWarning("An error occurred when trying to create receipt", error)
        _creatingFlow.value = false
        _loadingFlow.value = false
        // A failure counts as a connectivity problem if its cause is NoConnectivityException or
        // its kind is named NETWORK; only other failures are mapped to an error message.
        if (error.cause is NoConnectivityException || error.kind.name == "NETWORK") {
            _connectivityEventFlow.value = Unit
            return
        }
        val errorMessage =
            RequestErrorMapper.toError(resourceManager, error, errorResponse)
        stateFlow.value = errorMessage
    }

    /**
     * The loading flag turns on only if no terminal status arrives within 60 seconds. Termination
     * cancels the timer and turns the flag off.
     */
    private fun startBackgroundTimer() {
        // Cancelling first keeps a single timer, so each restart resets the full 60-second window.
        cancelBackgroundTimer()
        backgroundTimerJob = launch {
            delay(60.seconds)
            _loadingFlow.value = true
        }
    }

    private fun cancelBackgroundTimer() {
        backgroundTimerJob?.cancel()
    }

    private fun updateReceiptStatusUntilTerminated(receipt: Receipt) {
        statusUpdateJob?.cancel()
        polling = true
        // Each pass checks whether the channel is closed and whether polling is still on, fetches
        // the receipt, sends it if the fetch succeeded, and then waits three seconds. A failed
        // fetch therefore still costs a full delay before the next attempt.
        statusUpdateJob = channelFlow {
            while (true) {
                val cancelled = isClosedForSend
                if (cancelled) {
                    return@channelFlow
                }
                if (!polling) {
                    break
                }
                getReceipt(receipt.id)?.let { receipt ->
                    send(receipt)
                }
                delay(3.seconds)
            }
            close()
        }.onEach { receipt: Receipt ->
            _statusFlow.value = receipt.status
            // Stopping polling here makes the loop exit on its next pass, after the current delay
            // ends.
            if (receipt.status.terminated) {
                polling = false
                onReceiptTerminated(receipt)
            }
        }.launchIn(this)
    }

    private fun onReceiptTerminated(receipt: Receipt) {
        val delivery = draft.delivery
        // With both emails and a phone this builds "email,phone"; with neither it builds an empty
        // string.
        val sendType = buildString {
            if (!delivery?.emails.isNullOrEmpty()) {
                append("email")
            }
            if (!delivery?.phone.isNullOrEmpty()) {
                append(",phone")
            }
        }
        // Joins the payment types with commas; a null payment list gives an empty string.
        val paymentType = draft.payments?.map { it.type }?.joinToString(",") ?: ""
        Analytics.get(AnalyticsHolder).logEvent(
            "sell_receipt",
            bundleOf(
                "send_type" to sendType,
                "payment_type" to paymentType
            )
        )
        cancelBackgroundTimer()
        _loadingFlow.value = false
        _creatingFlow.value = false
        // Only Done and OfflineCreated count as success; any other terminal status shows the
        // unexpected-terminal error and no processed event is emitted.
        if (receipt.status != ReceiptStatus.Done && receipt.status != ReceiptStatus.OfflineCreated) {
            stateFlow.value = ErrorMessage(
                message = resourceManager.getString(R.string.common_error_unexpected_terminal)
            )
            return
        }
        _processedEventFlow.value = ReceiptProcessedEvent(receipt = receipt)
    }

    fun clearProcessedEvent() {
        _processedEventFlow.value = null
    }

    fun retryCreateReceipt() {
        // Does nothing if no draft has been set; otherwise it restarts creation with the current
        // payment format.
        val draft = _draftFlow.value ?: return
        val paymentFormat = _paymentFormatFlow.value
        startReceiptCreation(draft, paymentFormat)
    }

    fun setReceiptDraft(receiptDraft: ReceiptDraft, paymentFormat: PaymentFormat) {
        _draftFlow.value = receiptDraft
        _paymentFormatFlow.value = paymentFormat
    }

    fun clearConnectivityEvent() {
        _connectivityEventFlow.value = null
    }

    fun emitIdleEvent() {
        // The close event fires only when neither the creation job nor the polling job is active.
        // Calls made while either is running are ignored.
        if (createReceiptJob?.isActive != true) {
            if (statusUpdateJob?.isActive != true) {
                _errorEventFlow.value = Unit
            }
        }
    }

    fun clearCloseEvent() {
        _errorEventFlow.value = null
    }

    /** The error messages to show, cleared with [clearErrorEvent] once shown. */
    val errorEventFlow: Flow<ErrorMessage> get() = errorFlow

    fun clearErrorEvent() = clearValue()

    /** The names the screen reads these states under. */
    val loading: StateFlow<Boolean> get() = loadingFlow

    val creating: StateFlow<Boolean> get() = creatingFlow

    val status: StateFlow<ReceiptStatus?> get() = statusFlow

    /**
     * Carries a receipt whose terminal status is Done or OfflineCreated.
     */
    data class ReceiptProcessedEvent(val receipt: Receipt)
}
