/*
 * Base view model for online card payment, which a subclass completes by giving the acquiring
 * type. createInvoice sends the receipt draft with that type, publishes the payment page URL and
 * stores the invoice and receipt ids. startPolling then reads the stored invoiceId, so it should
 * run only after an invoice was created. Polling asks for the invoice every 3 seconds until its
 * status is "SUCCESS", then loads the receipt and publishes it. deleteInvoice clears the shared
 * isPolling flag to stop the loop and signals deletedFlow whether deletion worked or not.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.online

import com.fennerex.application.domain.models.acquiring.AcquiringType
import com.fennerex.application.domain.models.invoice.InvoiceInformation
import com.fennerex.application.domain.models.receipt.PaymentMethod
import com.fennerex.application.domain.models.receipt.PaymentType
import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.application.domain.models.receipt.ReceiptPayment
import com.fennerex.application.domain.usecase.invoice.CreateInvoiceUseCase
import com.fennerex.application.domain.usecase.invoice.DeleteInvoiceUseCase
import com.fennerex.application.domain.usecase.receipt.GetReceiptUseCase
import error.ErrorMessage
import app.invoice.GetInvoiceUseCase
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.logging.Logger
import app.common.util.RequestErrorMapper
import app.bundle.StringResources
import app.navigation.CoroutineViewModel

abstract class OnlinePaymentViewModel : CoroutineViewModel() {

    /**
     * Read inside the channelFlow that flowOn moves to Dispatchers.IO, while startPolling and
     * deleteInvoice write it from their callers' threads.
     */
    @Volatile
    private var isPolling = false
    private var pollingJob: Job? = null
    private var createInvoiceJob: Job? = null
    private var loadInvoiceJob: Job? = null
    private var deleteInvoiceJob: Job? = null

    /**
     * Both ids stay empty until createInvoice succeeds; deleteInvoice takes an empty invoiceId to
     * mean that there is nothing to delete on the server.
     */
    private var invoiceId = ""
    private var receiptId = ""

    /**
     * Stores receipt draft
     */
    protected val receiptDraftState = MutableStateFlow<ReceiptDraft?>(null)

    /**
     * Stores URL of the invoice payment page
     */
    private val pageUrlState = MutableStateFlow<String?>(null)
    /**
     * The null start value is dropped, so collectors get only real URLs; as a StateFlow it also
     * skips a URL equal to the current one.
     */
    val pageUrlFlow = pageUrlState.filterNotNull()

    /**
     * Stores loading state
     */
    private val loadingState = MutableStateFlow(false)
    val loading = loadingState.asStateFlow()

    /**
     * Stores receipt (final result of a payment that needs to be displayed to user)
     */
    private val receiptState = MutableStateFlow<Receipt?>(null)
    val receiptFlow = receiptState.filterNotNull()

    /**
     * Signals that invoice deletion has finished
     */
    private val deletedState = MutableStateFlow<Unit?>(null)
    val deletedFlow = deletedState.filterNotNull()

    /**
     * Sent with every invoice creation request, so each subclass picks the acquirer.
     */
    protected abstract val acquiringType: AcquiringType

    @Inject
    protected lateinit var resourceManager: StringResources

    @Inject
    protected lateinit var createInvoiceUseCase: CreateInvoiceUseCase

    @Inject
    protected lateinit var pollInvoiceInformationUseCase: GetInvoiceUseCase

    @Inject
    protected lateinit var deleteInvoiceUseCase: DeleteInvoiceUseCase

    @Inject
    protected lateinit var getReceiptUseCase: GetReceiptUseCase

    /**
     * Unlike pageUrlFlow, this returns null before any invoice was created.
     */
    val pageUrl: String?
        get() = pageUrlState.value

    /** The draft to pay; setting it stores it as one cashless payment (see setCashlessPayment). */
    var receiptDraft: ReceiptDraft?
        get() = receiptDraftState.value
        set(value) {
            // Assigning null is ignored, and the previous draft stays in place.
            value?.let(::setCashlessPayment)
        }

    fun resetDeleted() {
        // StateFlow does not emit a value equal to the current one, so without this reset a second
        // Unit would not reach deletedFlow collectors.
        deletedState.value = null
    }

    fun resetReceipt() {
        receiptState.value = null
    }

    fun setCashlessPayment(receiptDraft: ReceiptDraft) {
        receiptDraft.payments = listOf(
            ReceiptPayment(
                type = PaymentType.Cashless,
                value = receiptDraft.totalSumWithDiscount,
                label = PaymentMethod.Cashless.label,
                bankName = "Monobank"
            )
        )
        // The draft object itself is changed before it is stored, so the caller's instance also
        // carries the new payments list.
        receiptDraftState.value = receiptDraft
    }

    /**
     * Cancels any earlier polling run and sets the flag, so only one loop polls invoiceId at a
     * time.
     */
    protected fun startPolling() {
        pollingJob?.cancel()
        isPolling = true
        pollingJob = launch {
            // The flag is set before the coroutine starts; deleteInvoice clears it, which ends the
            // polling loop on its next pass.
            // Waits for the first invoice reported as "SUCCESS"; other statuses are skipped and
            // polling goes on.
            pollInvoiceInformation(invoiceId)
                .filter { it.status == "SUCCESS" }
                .first()
            isPolling = false
            // loadReceipt returns null on error, and filterNotNull keeps that null out of
            // receiptFlow, so only stateFlow shows the failure.
            receiptState.value = loadReceipt()
        }
    }

    protected fun createInvoice(receiptDraft: ReceiptDraft) {
        // Cancelling the earlier request keeps an older response from overwriting the URL and ids
        // written by the newer one.
        createInvoiceJob?.cancel()

        loadingState.value = true
        createInvoiceJob = createInvoiceUseCase(
            this,
            CreateInvoiceUseCase.ReceiptWithAcquiringType(
                receipt = receiptDraft,
                acquiringType = acquiringType
            ),
            onError = { exception, _ ->
                loadingState.value = false
                stateFlow.value = ErrorMessage.resolve(exception, null, resourceManager)
            }
        ) { invoiceInformation ->
            loadingState.value = false
            pageUrlState.value = invoiceInformation.pageUrl
            invoiceId = invoiceInformation.id
            receiptId = invoiceInformation.receiptId
        }
    }

    fun deleteInvoice() {
        // Cleared first, so a running polling loop closes on its next pass even if the delete
        // request fails.
        isPolling = false

        if (invoiceId.isEmpty()) {
            deletedState.value = Unit
        } else {
            loadingState.value = true
            deleteInvoiceJob?.cancel()
            // Both callbacks end by signalling deletedFlow, so the screen can move on whether or
            // not the server removed the invoice.
            deleteInvoiceJob = deleteInvoiceUseCase(
                this,
                parameters = invoiceId,
                onError = { _, _ ->
                    Logger.debug("Invoice could not be deleted")
                    loadingState.value = false
                    deletedState.value = Unit
                },
                onSuccess = {
                    loadingState.value = false
                    deletedState.value = Unit
                }
            )
        }
    }

    /**
     * Turns the callback-based use case into a suspend call for the polling coroutine. It uses the
     * receiptId stored by createInvoice, maps errors into stateFlow and resumes with null.
     */
    private suspend fun loadReceipt(): Receipt? = suspendCoroutine { continuation ->
        loadingState.value = true

        getReceiptUseCase(
            this,
            parameters = receiptId,
            onError = { exception, errorResponse ->
                loadingState.value = false
                stateFlow.value = RequestErrorMapper.toError(
                    resourceManager,
                    exception,
                    errorResponse
                )
                continuation.resume(null)
            },
            onSuccess = { receipt ->
                loadingState.value = false
                continuation.resume(receipt)
            }
        )
    }

    /**
     * Errors are only logged and give null, so one failed request skips that tick instead of
     * ending the polling.
     */
    private suspend fun loadInvoiceInformation(invoiceId: String): InvoiceInformation? =
        suspendCoroutine { continuation ->
            loadInvoiceJob?.cancel()

            loadInvoiceJob = pollInvoiceInformationUseCase(
                this,
                parameters = invoiceId,
                onError = { exception, _ ->
                    Logger.logExceptionWithMessage(exception, "Error occurred while polling invoice information")
                    continuation.resume(null)
                },
                onSuccess = {
                    continuation.resume(it as InvoiceInformation?)
                }
            )
        }

    // Requests invoice information every 3 seconds while polling is active
    private fun pollInvoiceInformation(invoiceId: String): Flow<InvoiceInformation> =
        channelFlow {
            // Each pass checks the channel, then the flag, then waits before asking. With the
            // first two requests returning "PENDING" and the third "SUCCESS", first() gets the
            // third one, about 9 seconds plus request time after the start.
            while (true) {
                if (isClosedForSend) {
                    break
                }

                // Closing the channel ends collection normally, so first() in startPolling then
                // throws NoSuchElementException, as no element arrived.
                if (!isPolling) {
                    close()
                    break
                }

                delay(3000)
                // A null result from a failed request is not sent, and the loop goes on to the
                // next 3-second wait.
                loadInvoiceInformation(invoiceId)?.let { invoiceInformation ->
                    send(invoiceInformation)
                }
            }
        }.flowOn(Dispatchers.IO)

    companion object
}
