/*
 * Holds the state behind paying for a receipt draft. The screen passes the draft and payment
 * options through setData, and only then does the view model load the profile and publish a
 * StartPaymentTypeEvent, adding the cashier's name when the properties ask for it. The same
 * profile emission decides whether the receipt may be postponed; postponeReceipt postpones it by
 * saving a preliminary receipt copy. Each one-shot result is a nullable StateFlow exposed with
 * nulls filtered out, so the screen must call the matching clear or handled method after acting on
 * it. Cancelling or finishing the payment deletes the preliminary receipt the draft came from, if
 * there is one.
 */
package com.fennerex.application.ui.screens.cabinet.payment

import app.tracking.AnalyticsHolder
import com.fennerex.application.domain.managers.PropertiesDataManager
import com.fennerex.application.domain.models.payment.PaymentFormat
import com.fennerex.application.domain.models.payment.PaymentWayList
import com.fennerex.application.domain.models.receipt.PaymentWay
import com.fennerex.application.domain.models.receipt.PreliminaryReceipt
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import error.ErrorMessage
import config.FeatureToggle
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.logging.Logger
import app.di.profile.ObservableProfileUseCase
import app.receipts.usecase.DeletePreliminaryReceiptUseCase
import app.receipts.usecase.SavePreliminaryReceiptUseCase
import app.bundle.StringResources
import analytics.analytics
import app.navigation.CoroutineViewModel

class PaymentReceiptViewModel(
    private val savePreliminaryReceiptUseCase: SavePreliminaryReceiptUseCase,
    private val deletePreliminaryReceiptUseCase: DeletePreliminaryReceiptUseCase,
    private val getProfileUseCase: ObservableProfileUseCase,
    private val propertiesDataManager: PropertiesDataManager,
    private val resourceManager: StringResources,
) : CoroutineViewModel() {

    /**
     * The four fields below are set together by setData and keep their defaults (null,
     * FullPayment) until its coroutine runs.
     */
    private var priorityPaymentWay: PaymentWay? = null
    private var allowedPaymentWay: PaymentWayList? = null
    private var receiptDraft: ReceiptDraft? = null
    private var paymentFormat: PaymentFormat = PaymentFormat.FullPayment
    /**
     * A signal with no value. Init waits only on its first emission, so a second setData updates
     * the fields but does not start another profile load.
     */
    private val dataReady = MutableSharedFlow<Unit>()

    /**
     * Starts false, so the postpone option stays hidden until the first profile emission computes
     * it.
     */
    private val _deferredReceiptAllowed = MutableStateFlow(false)
    val deferredReceiptAllowed: StateFlow<Boolean> = _deferredReceiptAllowed.asStateFlow()

    /**
     * Throws IllegalArgumentException when called before setData has stored a draft; callers rely
     * on it rather than checking for null.
     */
    private fun requireReceiptDraft(): ReceiptDraft {
        require(receiptDraft != null) { "Require receipt draft" }

        return receiptDraft!!
    }

    /**
     * Does nothing for a draft not opened from a preliminary receipt. A failed delete is only
     * logged, so the user sees no error.
     */
    private fun removePreliminaryReceiptIfNeed() {
        val receiptId = receiptDraft?.relatedPreliminaryReceiptId
        if (receiptId != null) {
            deletePreliminaryReceiptUseCase(
                scope = this,
                options = receiptId,
                onError = { t, _ ->
                    Logger.logWarning("An error occurred when trying to delete preliminary receipt", t)
                },
                onComplete = {
                    Logger.debug("Preliminary receipt $receiptId successfully removed")
                }
            )
        }
    }

    /**
     * Each call makes a fresh random id, so calling twice saves two separate preliminary receipts.
     * A draft with null items is saved with an empty list, and the current time becomes its date.
     */
    fun postponeReceipt(comment: String) {
        val preliminaryReceipt = PreliminaryReceipt(
            id = UUID.randomUUID().toString(),
            items = requireReceiptDraft().items.orEmpty(),
            discounts = requireReceiptDraft().discounts,
            header = requireReceiptDraft().header,
            footer = requireReceiptDraft().footer,
            date = Date(),
            name = comment,
        )

        AnalyticsHolder.analytics.logEvent("postponed_receipt", null)

        // Failures reach the screen through errorState; success raises postponeSuccess.
        savePreliminaryReceiptUseCase(
            scope = this,
            options = preliminaryReceipt,
            onError = { t, _ ->
                Logger.logWarning("An error occurred when trying to postpone receipt", t)

                errorState.value = ErrorMessage.resolve(t, null, resourceManager)
            },
            onComplete = {
                _postponeSuccess.value = Unit
            }
        )
    }

    /**
     * Holds Unit after a successful save. A StateFlow does not re-emit an equal value, so unless
     * clearPostponeSuccess resets it to null in between, a second success would not reach
     * collectors.
     */
    private val _postponeSuccess = MutableStateFlow<Unit?>(null)
    val postponeSuccess = _postponeSuccess.filterNotNull()

    fun clearPostponeSuccess() {
        _postponeSuccess.value = null
    }

    fun cancelPayment() {
        removePreliminaryReceiptIfNeed()
    }

    /**
     * Unlike the event built in init, this one carries no allowed ways.
     */
    fun requestPaymentWay() {
        _paymentWayRequested.value = StartSelectingPaymentTypeImmediatelyEvent(
            receiptDraft = requireReceiptDraft(),
            paymentFormat = paymentFormat,
            priorityPaymentWay = priorityPaymentWay,
        )
    }

    /**
     * Both request flows hold the latest event until cleared; a collector that subscribes again
     * gets the same event until the matching clear method runs.
     */
    private val _paymentTypeRequested: MutableStateFlow<StartPaymentTypeEvent?> = MutableStateFlow(null)
    val paymentTypeRequested: Flow<StartPaymentTypeEvent> = _paymentTypeRequested.filterNotNull()

    private val _paymentWayRequested: MutableStateFlow<StartSelectingPaymentTypeImmediatelyEvent?> = MutableStateFlow(null)
    val paymentWayRequested: Flow<StartSelectingPaymentTypeImmediatelyEvent> = _paymentWayRequested.filterNotNull()

    init {
        launch {
            // Waits until setData has provided the receipt draft before loading the profile.
            dataReady.first()

            // Runs for each profile emission and rebuilds the payment event from the current
            // fields. Postponing is allowed only when the draft has no order id, the user's
            // deferredReceipt permission is not false, and the feature toggle is on; missing
            // permissions count as allowed. For example, orderId "" with null permissions and the
            // toggle enabled gives true, while orderId "42" gives false whatever the rest.
            getProfileUseCase(
                scope = this,
                param = true,
                onError = { t, _ ->
                    Logger.logWarningException(t)
                },
                onNext = { user ->
                    if (propertiesDataManager.isShowCashierNameInReceipt) {
                        // The cashier name goes into a copy, so the stored draft, and any event
                        // from requestPaymentWay, keeps the original cashierName.
                        _paymentTypeRequested.value = StartPaymentTypeEvent(
                            receiptDraft = requireReceiptDraft().copy(cashierName = user.fullName),
                            paymentFormat = paymentFormat,
                            priorityPaymentWay = priorityPaymentWay,
                            allowedPaymentWay = allowedPaymentWay
                        )
                    } else {
                        _paymentTypeRequested.value = StartPaymentTypeEvent(
                            receiptDraft = requireReceiptDraft(),
                            paymentFormat = paymentFormat,
                            priorityPaymentWay = priorityPaymentWay,
                            allowedPaymentWay = allowedPaymentWay
                        )
                    }

                    _deferredReceiptAllowed.value =
                        requireReceiptDraft().orderId.isNullOrEmpty() &&
                            (user.permissions?.deferredReceipt ?: true) &&
                            FeatureToggle.deferredReceiptPermission.isEnabled()
                }
            )
        }
    }

    fun setData(
        receiptDraft: ReceiptDraft,
        paymentFormat: PaymentFormat,
        priorityPaymentWay: PaymentWay?,
        allowedPaymentWay: PaymentWayList?,
    ) {
        // The fields are written inside the coroutine, just before the signal, so init reads them
        // only after they are set.
        launch {
            this@PaymentReceiptViewModel.receiptDraft = receiptDraft
            this@PaymentReceiptViewModel.paymentFormat = paymentFormat
            this@PaymentReceiptViewModel.priorityPaymentWay = priorityPaymentWay
            this@PaymentReceiptViewModel.allowedPaymentWay = allowedPaymentWay
            dataReady.emit(Unit)
        }
    }

    /**
     * Resetting to null lets an identical later event reach collectors again.
     */
    fun clearPaymentTypeRequested() {
        _paymentTypeRequested.value = null
    }

    fun clearPaymentWayRequested() {
        _paymentWayRequested.value = null
    }

    // The forms PaymentReceiptActivity calls.
    fun initData(
        receiptDraft: ReceiptDraft,
        paymentFormat: PaymentFormat,
        priorityPaymentWay: PaymentWay?,
        allowedPaymentWay: PaymentWayList?,
    ) = setData(receiptDraft, paymentFormat, priorityPaymentWay, allowedPaymentWay)

    /**
     * These members only forward to the ones above and add no logic of their own.
     */
    fun paymentTypeRequests(): Flow<StartPaymentTypeEvent> = paymentTypeRequested

    fun paymentTypeHandled() = clearPaymentTypeRequested()

    fun paymentWayRequests(): Flow<StartSelectingPaymentTypeImmediatelyEvent> = paymentWayRequested

    fun paymentWayHandled() = clearPaymentWayRequested()

    /** The postpone icon is offered only while a deferred receipt is allowed. */
    fun endIconMainVisible(): StateFlow<Boolean> = deferredReceiptAllowed

    fun postponeHandled() = clearPostponeSuccess()

    /** The name from the postpone dialog; a blank one arrives as null and is saved empty. */
    fun handleResult(name: String?) = postponeReceipt(name.orEmpty())

    /** A paid draft no longer needs the preliminary receipt it was opened from. */
    fun paymentDone() = removePreliminaryReceiptIfNeed()

    /** Returns to choosing the way, with the preferred way preselected. */
    fun navigationComplete() = requestPaymentWay()

    /**
     * Sent once the profile is known; allowedPaymentWay is passed through unchanged, null
     * included.
     */
    data class StartPaymentTypeEvent(
        val receiptDraft: ReceiptDraft,
        val paymentFormat: PaymentFormat,
        val priorityPaymentWay: PaymentWay?,
        val allowedPaymentWay: PaymentWayList?,
    )

    /**
     * Built by requestPaymentWay from the stored draft as it is, without the profile.
     */
    data class StartSelectingPaymentTypeImmediatelyEvent(
        val receiptDraft: ReceiptDraft,
        val paymentFormat: PaymentFormat,
        val priorityPaymentWay: PaymentWay?,
    )
}
