/*
 * Drives a cash payment screen for a receipt draft: setReceipt loads a draft and payment format,
 * updateRemainingAmount turns the entered cash into a remaining sum, and payWithLimitCheck or
 * proceedReceipt writes a cash payment into the draft and emits it for sending. The draft and the
 * format live in state flows that the receipt calculator reads. cashPaymentPresent picks between
 * editing an existing Cash entry and replacing all payments with a single cash one. One-shot
 * signals are nullable state flows filtered for non-null values, so the screen must call the
 * matching clear method after handling each, or an equal later value is not delivered again. Until
 * setReceipt runs the draft is null, so no payment is written and no send event is raised.
 */
package com.fennerex.application.ui.screens.cabinet.payment.multi.terminal.cash

import app.navigation.CoroutineViewModel
import app.receipt.calc.ReceiptCalculator
import com.fennerex.application.domain.models.payment.PaymentFormat
import com.fennerex.application.domain.models.payment.PaymentItem
import com.fennerex.application.domain.models.receipt.PaymentMethod
import com.fennerex.application.domain.models.receipt.PaymentType
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.application.domain.models.receipt.ReceiptPayment
import com.fennerex.application.domain.usecase.shift.GetActiveShiftUseCase
import error.ErrorMessage
import app.common.extensions.roundToTens
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import app.logging.Logger
import app.bundle.StringResources
import ua.`in`.checkbox.R

class TerminalCashPaymentViewModel(
    private val getActiveShiftUseCase: GetActiveShiftUseCase,
    private val resourceManager: StringResources,
) : CoroutineViewModel() {

    /**
     * Holds the draft being paid. It is null until setReceipt, and nonNullReceiptFlow waits for
     * the first non-null value.
     */
    private val receiptDraftFlow = MutableStateFlow<ReceiptDraft?>(null)

    /**
     * Reads the flow's current object directly, so callers see payments assigned in place by
     * proceedReceipt even when no new flow value was set.
     */
    val receiptDraft: ReceiptDraft?
        get() {
            return receiptDraftFlow.value
        }
    private val nonNullReceiptFlow: Flow<ReceiptDraft> = receiptDraftFlow.filterNotNull()

    private val paymentFormatFlow = MutableStateFlow<PaymentFormat>(PaymentFormat.FullPayment)
    /**
     * Chooses the branch in proceedReceipt and updateRemainingAmount. It is a plain field that is
     * not observed, and the screen sets it through setCashPaymentPresent.
     */
    private var cashPaymentPresent = false

    /**
     * Emits only once a draft is set, then again whenever the draft value or the format changes,
     * for example after proceedReceipt marks the draft ready.
     */
    val receiptWithPaymentFormatFlow:
            Flow<Pair<ReceiptDraft, PaymentFormat>> =
        nonNullReceiptFlow.combine(paymentFormatFlow) { receipt, format -> receipt to format }

    private val limitExceededFlow = MutableStateFlow<Unit?>(null)
    val limitExceededEvents: Flow<Unit> = limitExceededFlow.filterNotNull()

    data class SendReceiptEvent(
        val receipt: ReceiptDraft,
        val paymentFormat: PaymentFormat,
    )

    private val sendReceiptEventFlow = MutableStateFlow<SendReceiptEvent?>(null)
    val sendReceiptEvents: Flow<SendReceiptEvent> = sendReceiptEventFlow.filterNotNull()

    private val remainingSumFlow = MutableStateFlow<Long?>(null)
    val remainingSum: StateFlow<Long?> = remainingSumFlow.asStateFlow()

    /**
     * Zero means nothing was entered, so the draft's rounded payment amount for the current format
     * is used instead, or 0 without a draft. Any other amount, negatives included, passes through
     * unchanged.
     */
    private fun resolveAmount(amount: Long): Long {
        var resolvedAmount = amount
        if (resolvedAmount == 0L) {
            resolvedAmount = receiptDraft?.let{ ReceiptCalculator.getRoundedPaymentAmount(it, paymentFormatFlow.value) } ?: 0L
        }

        return resolvedAmount
    }

    private val remainingNotNegativeFlow = MutableStateFlow(true)
    val remainingNotNegative: StateFlow<Boolean> = remainingNotNegativeFlow.asStateFlow()

    data class UpdateAmountEvent(val sum: Long)
    private val updateAmountFlow = MutableStateFlow<UpdateAmountEvent?>(null)
    val updateAmountEvents: Flow<UpdateAmountEvent> = updateAmountFlow.filterNotNull()

    fun isCashPaymentPresent(): Boolean {
        return cashPaymentPresent
    }

    fun setCashPaymentPresent(value: Boolean) {
        cashPaymentPresent = value
    }

    /**
     * Runs inside the active-shift use case with this view model as scope. Failures are only
     * logged, and a missing shift ends the call without any event.
     */
    fun proceedReceipt(amount: Long) = getActiveShiftUseCase.invoke(
        scope = this,
        onError = { e, _ ->
            Logger.logWarningException(e)
        }
    ) { shiftOptional ->
        val shift = shiftOptional.value ?: return@invoke

        // A null remaining sum counts as 0, and the change owed must not exceed the shift balance.
        // For example, remaining 200 with balance 150 shows an error and sends nothing. With no
        // balance the bound is -1, so only a remaining of -1 or below passes.
        val remaining = remainingSum.value ?: 0L
        if (remaining <= (shift.balance?.balance ?: -1L)) {
            if (cashPaymentPresent) {
                val index = receiptDraft?.payments?.indexOfFirst {
                    it.type == PaymentType.Cash
                } ?: -1

                // Only the first Cash entry is replaced. When none exists the payments stay as
                // they are, but the send event below is still raised.
                if (index >= 0) {
                    val payment = receiptDraft?.payments?.get(index) ?: return@invoke
                    val mutablePayments = receiptDraft?.payments?.toMutableList() ?: return@invoke

                    // Pre- and post-payment keep the stored cash value, while full payment takes
                    // the entered amount unless it is 0.
                    val adjustedValue = when (paymentFormatFlow.value) {
                        is PaymentFormat.PrePayment,
                        is PaymentFormat.PostPayment -> {
                            payment.value
                        }

                        is PaymentFormat.FullPayment -> {
                            if (amount == 0L) payment.value else amount
                        }
                    }

                    mutablePayments[index] = ReceiptPayment(
                        type = PaymentMethod.Cash.type,
                        value = adjustedValue,
                        label = payment.label,
                        cardMask = payment.cardMask,
                        rrn = payment.rrn,
                        authCode = payment.authCode,
                        ownerName = payment.ownerName,
                        paymentSystem = payment.paymentSystem,
                        terminal = payment.terminal,
                    )

                    // Assigns onto the draft object held by the flow, so no new flow value is
                    // emitted here and isReadyToSend is left unchanged in this branch.
                    receiptDraft?.payments = mutablePayments
                }
            } else {
                // Without an existing cash entry, every earlier payment is replaced by one cash
                // payment. Pre- and post-payment use the calculated amount and ignore what was
                // entered.
                val sum = when (paymentFormatFlow.value) {
                    is PaymentFormat.PrePayment,
                    is PaymentFormat.PostPayment -> {
                        receiptDraft?.let { ReceiptCalculator.getRoundedPaymentAmount(it, paymentFormatFlow.value) } ?: 0L
                    }

                    is PaymentFormat.FullPayment -> {
                        resolveAmount(amount)
                    }
                }
                receiptDraft?.payments = listOf(
                    PaymentItem(
                        method = PaymentMethod.Cash,
                        amount = sum
                    ).asReceiptPayment()
                )

                // copy gives the flow a new object, so receiptWithPaymentFormatFlow emits the
                // ready draft.
                receiptDraftFlow.update { draft ->
                    draft?.copy(
                        isReadyToSend = true,
                    )
                }
            }

            // Raised on both branches with the current format. An event equal to the one still
            // held is conflated, which is why clearSendReceiptEvent exists.
            receiptDraft?.let {
                sendReceiptEventFlow.value = SendReceiptEvent(
                    receipt = it,
                    paymentFormat = paymentFormatFlow.value,
                )
            }
        } else {
            stateFlow.value = ErrorMessage(
                message = resourceManager.getString(R.string.receipt_payment_cash_change_error)
            )
        }
    }

    /**
     * The limit is checked on the resolved sum, so an empty entry is compared using the calculated
     * amount. proceedReceipt still receives the raw amount and resolves it again.
     */
    fun payWithLimitCheck(amount: Long) {
        val sum = resolveAmount(amount)

        // upper limit for a single cash payment
        if (sum > 50_000_00L) {
            limitExceededFlow.value = Unit
            return
        }

        proceedReceipt(amount)
    }

    fun clearSendReceiptEvent() {
        sendReceiptEventFlow.value = null
    }

    fun clearLimitExceeded() {
        limitExceededFlow.value = null
    }

    fun clearUpdateAmount() {
        updateAmountFlow.value = null
    }

    /**
     * Zero clears the remaining sum and counts as non-negative.
     */
    fun updateRemainingAmount(amount: Long) {
        if (amount == 0L) {
            remainingSumFlow.value = null
            remainingNotNegativeFlow.value = true
            return
        }

        if (cashPaymentPresent) {
            val index = receiptDraft?.payments?.indexOfFirst {
                it.type == PaymentType.Cash
            } ?: -1

            if (index >= 0) {
                val payment = receiptDraft?.payments?.get(index) ?: return
                // With an existing cash entry, the remaining is measured against its rounded
                // stored value, and no UpdateAmountEvent is raised.
                val sum = payment.value.roundToTens()
                val remaining = amount - sum
                remainingSumFlow.value = remaining
                remainingNotNegativeFlow.value = remaining >= 0
            }
        } else {
            val roundedSum = receiptDraft?.let{
                ReceiptCalculator.getRoundedPaymentAmount(it, paymentFormatFlow.value)
            } ?: 0L

            // For example, entering 1000 against a rounded amount of 800 gives remaining 200 and
            // true, while entering 700 gives -100 and false. The rounded amount is also emitted as
            // an UpdateAmountEvent.
            val remaining = amount - roundedSum
            remainingSumFlow.value = remaining
            remainingNotNegativeFlow.value = remaining >= 0
            updateAmountFlow.value = UpdateAmountEvent(roundedSum)
        }
    }

    fun setReceipt(
        receipt: ReceiptDraft,
        paymentFormat: PaymentFormat,
    ) {
        // Stores copy() of the given draft rather than the argument itself. Because the format is
        // set afterwards, collectors of the combined flow may briefly see the new draft with the
        // old format.
        receiptDraftFlow.value = receipt.copy()
        this.paymentFormatFlow.value = paymentFormat
    }
}
