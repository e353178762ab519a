/*
 * Tracks one receipt being paid with several payment items (card, cash, cashless) and checks that
 * they add up. A caller first passes the receipt and format through setReceiptAndFormat. Until
 * then the combined flows emit nothing, because the receipt flow drops nulls. Items are added and
 * removed as new lists, and paymentsStateFlow recomputes the balance against the amount
 * ReceiptCalculator requires for the format. submitPayments turns the items into receipt payments
 * and emits a ProcessReceiptEvent, which the consumer resets with clearProcessEvent. The profile
 * loaded at construction limits which methods are offered.
 */
package com.fennerex.application.ui.screens.cabinet.payment.multi.terminal

import app.receipt.calc.ReceiptCalculator
import com.fennerex.application.domain.models.payment.PaymentFormat
import com.fennerex.application.domain.models.payment.PaymentItem
import com.fennerex.application.domain.models.receipt.PaymentMethod
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.application.domain.models.receipt.ReceiptPayment
import com.fennerex.application.domain.models.user.User
import com.fennerex.common.datatypes.ErrorPriority
import error.ErrorMessage
import app.common.extensions.removeAt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import app.logging.Logger
import app.common.util.RequestErrorMapper
import app.di.profile.ObservableProfileUseCase
import app.bundle.StringResources
import ua.`in`.checkbox.R
import app.navigation.CoroutineViewModel

class TerminalPrideTorViewModel(
    private val getProfileUseCase: ObservableProfileUseCase,
    private val resourceManager: StringResources
) : CoroutineViewModel() {

    /** The error to show, null once shown (clearErrorState). */
    val errorStateFlow: MutableStateFlow<ErrorMessage?> get() = stateFlow

    fun clearErrorState() = clearValue()

    // Mutable state flows
    private val receiptState = MutableStateFlow<ReceiptDraft?>(null)
    private val receiptFlow = receiptState.filterNotNull()

    private val paymentItemsState = MutableStateFlow<List<PaymentItem>>(emptyList())
    private val paymentItemsFlow = paymentItemsState.asStateFlow()

    private val paymentFormatState = MutableStateFlow<PaymentFormat>(PaymentFormat.FullPayment)
    private var currentUser: User? = null

    // Receipt and format flow
    val receiptWithPaymentFormatFlow = combine(receiptFlow, paymentFormatState) { receipt, format ->
        receipt to format
    }

    // Payment state flow
    val paymentsStateFlow = combine(
        receiptFlow, paymentItemsFlow, paymentFormatState
    ) { receipt, payments, format ->
        val requiredAmount = ReceiptCalculator.getPaymentAmount(receipt, format)
        val totalPaid = payments.sumOf { it.amount }

        // No balance is reported while the required amount is zero or nothing has been entered
        // yet, so an empty list never shows an outstanding sum.
        if (requiredAmount == 0L || totalPaid == 0L) {
            BalanceState.NoBalance
        } else {
            // The result is signed: required 1000 with 400 entered gives Remaining(600), and 1200
            // entered gives Remaining(-200), an overpayment.
            val remainingAmount = requiredAmount - totalPaid
            if (remainingAmount == 0L) {
                BalanceState.Settled
            } else {
                BalanceState.Remaining(remainingAmount)
            }
        }
    }

    // Process event state flow
    private val processEventState = MutableStateFlow<ProcessReceiptEvent?>(null)
    private val processEventFlow = processEventState.filterNotNull()


    init {
        loadProfile()
    }


    /**
     * Загрузить данные пользователя
     */
    private fun loadProfile() {
        // Runs in this view model's scope. Each emitted user replaces currentUser, and a failure
        // is logged and shown through errorStateFlow.
        getProfileUseCase(
            scope = this,
            param = false,
            onError = { throwable, status ->
                Logger.logWarning("An error occurred when trying to load active shift", throwable)
                errorStateFlow.value = RequestErrorMapper.toError(
                    resourceManager, throwable, status
                )
            },
            onNext = {
                this.currentUser = it
            }
        )
    }

    // Validation logic
    private fun validateTotalAmount(): Boolean {
        // This is null when no receipt is set, and null does not equal 0L, so submitting before
        // setReceiptAndFormat also shows the total-amount error.
        val remainingAmount = calculateRemainingAmount()
        return if (remainingAmount == 0L) {
            true
        } else {
            errorStateFlow.value = ErrorMessage(
                message = resourceManager.getString(R.string.pridetor_total_amount_error),
                title = resourceManager.getString(R.string.common_label_error),
                priority = ErrorPriority.HIGH
            )
            false
        }
    }

    // Validates the total and emits the receipt with the collected payments
    fun submitPayments() {
        if (!validateTotalAmount()) return

        val receipt = receiptState.value ?: return
        val payments = paymentItemsFlow.value

        // Built in full before the receipt is changed, because the card lookup reads
        // receipt.payments, which is replaced afterwards.
        val multiReceiptPayments = payments.map { payment ->

            val subPayment = if (payment.method == PaymentMethod.Card) {
                // A card item copies terminal details such as mask, RRN and auth code from the
                // first existing receipt payment of the card type. Other methods get none of these
                // details.
                receipt.payments?.find { subPayment ->
                    subPayment.type == payment.method.type
                }
            } else null

            ReceiptPayment(
                type = payment.method.type,
                value = payment.amount,
                label = payment.label,
                cardMask = subPayment?.cardMask,
                rrn = subPayment?.rrn,
                authCode = subPayment?.authCode,
                paymentSystem = subPayment?.paymentSystem,
                ownerName = subPayment?.ownerName,
                terminal = subPayment?.terminal,
                receiptNumber = subPayment?.receiptNumber
            )
        }


        // Changes the draft in place, so the object held in receiptState also carries the split
        // payments.
        receipt.payments = multiReceiptPayments
        // A state flow skips a value equal to its current one, so clearProcessEvent must reset
        // this to null before an identical event can be delivered again.
        processEventState.value = ProcessReceiptEvent(
            receipt = receipt, paymentFormat = paymentFormatState.value
        )
    }

    private fun isMethodPermitted(method: PaymentMethod): Boolean {

        // A missing user or missing permissions count as allowed, so every method is offered until
        // the profile has loaded.
        return when (method) {
            PaymentMethod.Cash -> {
                currentUser?.permissions?.cashPaymentAllowed ?: true
            }

            PaymentMethod.Card -> {
                currentUser?.permissions?.cardPaymentAllowed ?: true
            }

            PaymentMethod.Cashless -> {
                currentUser?.permissions?.otherPaymentAllowed ?: true
            }

        }
    }

    private fun isMethodUnused(method: PaymentMethod): Boolean {
        val payments = paymentItemsFlow.value
        return payments.none { it.method == method }
    }


    /**
     * Recomputed on each read, in the order card, cash, cashless. Card and cash appear only if
     * allowed and not already among the items, while cashless needs only permission and can be
     * added repeatedly.
     */
    val availablePaymentMethods: ArrayList<PaymentMethod> get() {

        val list = arrayListOf<PaymentMethod>()

        with (PaymentMethod.Card) {
            if (isMethodPermitted(this).and(isMethodUnused(this))) {
                list.add(this)
            }
        }

        with (PaymentMethod.Cash) {
            if (isMethodPermitted(this).and(isMethodUnused(this))) {
                list.add(this)
            }
        }

        with (PaymentMethod.Cashless) {
            if (isMethodPermitted(this)) {
                list.add(this)
            }
        }

        return list
    }

    /**
     * Публичный поток платежей
     */
    val paymentItems: StateFlow<List<PaymentItem>> get() = paymentItemsFlow

    // State update methods
    fun clearProcessEvent() {
        processEventState.value = null
    }

    fun removePaymentAt(index: Int) {
        paymentItemsState.update { payments -> payments.removeAt(index) }
    }

    fun addPaymentItem(paymentItem: PaymentItem) {
        // Replaces the list instead of changing it, so the state flow sees a new value and the
        // balance recomputes.
        paymentItemsState.update { payments -> payments + paymentItem }
    }


    /**
     * Collectors see only events, never the null that clearProcessEvent writes.
     */
    fun getProcessEventFlow(): Flow<ProcessReceiptEvent> = processEventFlow

    fun calculateRemainingAmount(): Long? {
        val currentReceipt = receiptState.value ?: return null
        val paymentAmount = ReceiptCalculator.getPaymentAmount(currentReceipt, paymentFormatState.value)
        val totalPayments = paymentItemsFlow.value.sumOf { it.amount }

        // Example: a required 1000 with items of 300 and 500 gives 200. A negative result means
        // the items exceed the required amount.
        return paymentAmount - totalPayments
    }

    fun setReceiptAndFormat(receipt: ReceiptDraft, paymentFormat: PaymentFormat) {
        receiptState.value = receipt
        paymentFormatState.value = paymentFormat
    }

    sealed class BalanceState {
        object NoBalance : BalanceState()
        object Settled : BalanceState()
        class Remaining(val remainingAmount: Long) : BalanceState()
    }

    data class ProcessReceiptEvent(
        val receipt: ReceiptDraft, val paymentFormat: PaymentFormat
    )
}
