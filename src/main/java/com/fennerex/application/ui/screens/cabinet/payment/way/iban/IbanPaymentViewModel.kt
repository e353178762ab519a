/*
 * Drives a screen for paying a receipt by bank transfer to an IBAN. It loads the IBAN list when
 * created, keeps one IBAN selected, and builds a bank.gov.ua QR link from that IBAN and the
 * receipt passed to setReceipt. State lives in MutableStateFlows that the observe methods expose
 * read-only. The link is rebuilt whenever the selection or the receipt changes, and a separate
 * qrCode flow mirrors it only while the QR is shown. confirmPayment writes one cashless payment
 * into the receipt draft and publishes a ReceiptPaidEvent.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.iban

import app.receipt.calc.ReceiptCalculator
import com.fennerex.application.domain.models.iban.IbanWithUserInfo
import com.fennerex.application.domain.models.payment.PaymentFormat
import com.fennerex.application.domain.models.payment.PaymentItem
import com.fennerex.application.domain.models.receipt.PaymentMethod
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.application.domain.usecase.iban.GetIbansUseCase
import app.common.util.RequestErrorMapper
import app.common.extensions.replaceFirst
import java.math.BigDecimal
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import app.bundle.StringResources
import app.navigation.CoroutineViewModel
import error.ErrorMessage

/**
 * getIbansUseCase is used only in init and is not stored, so loading starts as soon as the view
 * model is built.
 */
class IbanPaymentViewModel(getIbansUseCase: GetIbansUseCase, private val resourceManager: StringResources) : CoroutineViewModel() {
    private val isExpanded = MutableStateFlow(false)
    private val receiptDraft = MutableStateFlow<ReceiptDraft?>(null)
    private val paymentFormat = MutableStateFlow<PaymentFormat>(PaymentFormat.FullPayment)
    /**
     * Emits null until setReceipt has supplied a receipt, which is why
     * observeReceiptWithPaymentFormat filters those values out.
     */
    private val receiptWithPaymentFormat = combine(receiptDraft, paymentFormat) { receipt, format ->
        receipt?.let { it to format }
    }

    private val ibans = MutableStateFlow<List<IbanWithUserInfo>>(emptyList())
    private val selectedIban = MutableStateFlow<IbanWithUserInfo?>(null)
    private val hasSelectedIban = selectedIban.map { iban -> iban != null }
    /**
     * True only for exactly one IBAN; an empty list gives false.
     */
    private val hasSingleIban = ibans.map { it.size == 1 }

    /**
     * Shared eagerly with an initial value of null before the first computation. After that it
     * holds an empty string whenever no IBAN is selected or no receipt is set, and the full link
     * otherwise.
     */
    private val paymentLink = combine(selectedIban, receiptDraft) { iban, receipt ->
        if (iban != null && receipt != null) {
            buildBankQrCode(
                organizationName = iban.title,
                iban = iban.number,
                currencyWithAmount = formatAmount(receipt),
                edrpou = iban.edrpou,
                purpose = iban.paymentDescription.orEmpty()
            )
        } else {
            ""
        }
    }
        .stateIn(this, SharingStarted.Eagerly, null)
    /**
     * Null means the QR is hidden; while it is shown it holds a copy of paymentLink, which the
     * collector in init keeps current.
     */
    private val qrCode = MutableStateFlow<String?>(null)

    private val receiptPaidEvent = MutableStateFlow<ReceiptPaidEvent?>(null)
    private val isLoading = MutableStateFlow(false)

    data class ReceiptPaidEvent(val receipt: ReceiptDraft, val paymentFormat: PaymentFormat)

    init {
        // Set before the request and reset in both callbacks, so loading ends on success and on
        // error alike.
        isLoading.value = true
        getIbansUseCase(
            this,
            onError = { exception, errorCode ->
                isLoading.value = false
                stateFlow.value = RequestErrorMapper.toError(resourceManager, exception, errorCode)
            },
            onResult = { ibansResult ->
                isLoading.value = false
                ibans.value = ibansResult
                selectedIban.value = ibansResult.firstOrNull()
            }
        )

        paymentLink
            .onEach { link ->
                if (qrCode.value != null) {
                    qrCode.value = link
                }
            }
            .launchIn(this)
    }

    fun observeHasSelectedIban(): Flow<Boolean> = hasSelectedIban

    fun observeHasSingleIban(): Flow<Boolean> = hasSingleIban

    fun observeLoading() = isLoading.asStateFlow()

    fun observeExpanded(): StateFlow<Boolean> {
        return isExpanded.asStateFlow()
    }

    fun selectIban(iban: IbanWithUserInfo) {
        selectedIban.value = iban
    }

    fun setExpanded(expanded: Boolean) {
        isExpanded.value = expanded
    }

    fun confirmPayment() {
        // Does nothing until setReceipt has been called.
        val receipt = this.receiptDraft.value ?: return
        val paymentFormat = this.paymentFormat.value
        // Replaces any earlier payments with one cashless item for the amount the calculator gives
        // for the current format. The draft object is changed in place, so receiptDraft does not
        // emit again.
        receipt.payments = listOf(
            PaymentItem(
                PaymentMethod.Cashless,
                ReceiptCalculator.getPaymentAmount(receipt, paymentFormat),
                "За реквізитами (IBAN)"
            ).asReceiptPayment()
        )
        receiptPaidEvent.value = ReceiptPaidEvent(receipt, paymentFormat)
    }

    fun clearPaidEvent() {
        // StateFlow drops a value equal to its current one, so resetting to null lets an equal
        // event for the same receipt and format be delivered again.
        receiptPaidEvent.value = null
    }

    fun setReceipt(receiptDraft: ReceiptDraft, paymentFormat: PaymentFormat) {
        this.receiptDraft.value = receiptDraft
        this.paymentFormat.value = paymentFormat
    }

    fun setQrCodeVisible(isVisible: Boolean) {
        qrCode.value = if (isVisible) {
            // May be null if the link has not been computed yet, or empty when the IBAN or receipt
            // is missing.
            paymentLink.value
        } else {
            null
        }
    }

    private fun formatAmount(receiptDraft: ReceiptDraft): String {
        val amount = ReceiptCalculator.getPaymentAmount(receiptDraft, paymentFormat.value)
        // Treats the calculated amount as hundredths: 12345 gives UAH123.45.
        return "UAH${BigDecimal.valueOf(amount).divide(BigDecimal.valueOf(100L))}"
    }

    // Encodes the payment details as a URL-safe Base64 payload for the bank.gov.ua QR link.
    @OptIn(ExperimentalEncodingApi::class)
    fun buildBankQrCode(
        organizationName: String,
        iban: String,
        currencyWithAmount: String,
        edrpou: String,
        purpose: String
    ): String {
        // Fields go in a fixed order separated by newlines; the empty lines keep each later field
        // in its position, and the header lines are fixed constants.
        val payload = buildString {
            append("BCD\n")
            append("002\n")
            append("1\n")
            append("UCT\n")
            append("\n")
            append(organizationName)
            append("\n")
            append(iban)
            append("\n")
            append(currencyWithAmount)
            append("\n")
            append(edrpou)
            append("\n")
            append("\n")
            append("\n")
            append(purpose)
            append("\n")
        }
        // Standard Base64 is made URL-safe by swapping + for - and / for _, and the pattern =+$
        // matches the trailing = padding.
        val encodedQrCode = payload.toByteArray(Charsets.UTF_8).let { byteArray ->
            Base64.encode(byteArray)
                .replace("+", "-")
                .replace("/", "_")
                .replaceFirst("=+$", "")
        }
        return "https://bank.gov.ua/qr/$encodedQrCode"
    }

    fun observeIbans(): StateFlow<List<IbanWithUserInfo>> = ibans.asStateFlow()

    fun observePaymentLink(): StateFlow<String?> = paymentLink

    fun observeQrCode(): StateFlow<String?> {
        return qrCode.asStateFlow()
    }

    fun observePaidEvent(): Flow<ReceiptPaidEvent> {
        // Null values, including the reset from clearPaidEvent, are never passed on to collectors.
        return receiptPaidEvent.filterNotNull()
    }

    fun observeReceiptWithPaymentFormat(): Flow<Pair<ReceiptDraft, PaymentFormat>> {
        return receiptWithPaymentFormat.filterNotNull()
    }

    fun observeSelectedIban(): StateFlow<IbanWithUserInfo?> = selectedIban.asStateFlow()

    fun observeError(): Flow<ErrorMessage> = errorFlow
}
