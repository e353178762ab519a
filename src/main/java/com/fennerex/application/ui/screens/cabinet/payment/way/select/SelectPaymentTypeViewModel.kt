/*
 * Drives the payment-way selection screen for one receipt draft: it gates each payment attempt
 * behind server checks and hands the chosen way to the screen as a one-shot event. A receipt
 * passed to setReceipt unblocks init, which seeds emails and the footer and loads the profile;
 * onProfileLoaded then fills the available ways, SMS data and return data. A tap goes through
 * startPaymentIfNeeded, which runs checkIsCreateReceiptsAvailable, then checkShift in offline
 * mode, then startPayment. startPayment writes a StartPaymentEvent into the holder for that way,
 * and the public event flows clear each holder as it is collected.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.select

import app.receipt.calc.ReceiptCalculator
import com.fennerex.application.domain.managers.ConfigurationDataManager
import com.fennerex.application.domain.models.cashregister.CashRegisterInfo
import com.fennerex.application.domain.models.payment.PaymentAdditionalInfoModel
import com.fennerex.application.domain.models.payment.PaymentFormat
import com.fennerex.application.domain.models.receipt.PaymentType
import com.fennerex.application.domain.models.receipt.PaymentWay
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.application.domain.models.receipt.ReceiptPayment
import com.fennerex.application.domain.models.receipt.RecipientDelivery
import com.fennerex.application.domain.models.shift.ShiftStatus
import com.fennerex.application.domain.models.user.User
import com.fennerex.application.domain.models.user.UserPermissions
import com.fennerex.application.domain.usecase.cashregister.GetRemoteCashRegisterInfoUseCase
import com.fennerex.application.domain.usecase.receipt.IsCreateReceiptsAvailableUseCase
import com.fennerex.application.domain.usecase.shift.GetActiveShiftUseCase
import com.fennerex.application.exceptions.UnsupportedOfflineOperationException
import com.fennerex.application.ui.screens.cabinet.payment.way.select.epz.model.EpzModel
import error.ErrorMessage
import app.common.extensions.normalizePhone
import app.common.extensions.nullIfBlank
import app.formatting.AmountFormatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.logging.Logger
import app.common.util.RequestErrorMapper
import app.di.profile.ObservableProfileUseCase
import ua.`in`.checkbox.R
import app.bundle.DateUtils
import app.bundle.StringResources
import app.navigation.CoroutineViewModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * setReceipt must run before anything reads currentReceipt, since init, onProfileLoaded and
 * startPayment all expect a non-null draft.
 */
internal class SelectPaymentTypeViewModel(
    private val getProfileUseCase: ObservableProfileUseCase,
    private val getRemoteCashRegisterInfoUseCase: GetRemoteCashRegisterInfoUseCase,
    private val isCreateReceiptsAvailableUseCase: IsCreateReceiptsAvailableUseCase,
    private val getActiveShiftUseCase: GetActiveShiftUseCase,
    private val configurationDataManager: ConfigurationDataManager,
    private val resourceManager: StringResources,
) : CoroutineViewModel() {

    /**
     * Set by onProfileLoaded; while still null, the Other way treats freeReturn as false.
     */
    private var user: User? = null
    /**
     * Holds the in-flight active-shift request so that the next checkShift can cancel it before
     * starting another.
     */
    private var shiftJob: Job? = null
    /**
     * Becomes true in addEpzPayment, and nothing here sets it back; it only reaches the event
     * built for the non-demo Card route.
     */
    private var isEpzManual: Boolean = false

    /**
     * Adds incoming emails that are missing from the current list, keeping their order; null or
     * empty input changes nothing. Example: current [a, b] and incoming [b, c] gives [a, b, c].
     */
    private fun mergeEmails(emails: List<String>?) {
        if (emails.isNullOrEmpty()) {
            return
        }
        // A snapshot of the list before any appends; each contains check runs against it.
        val newEmails = this.emails.value
        // With nothing held yet, the incoming list is taken whole.
        if (newEmails.isEmpty()) {
            this.emails.value = emails
            return
        }
        // An equal list adds nothing, so it returns without touching the flow.
        if (newEmails == emails) {
            return
        }
        for (email in emails) {
            if (!newEmails.contains(email)) {
                this.emails.update { it + email }
            }
        }
    }

    /**
     * True while a receipt-availability or offline shift request is running; each callback sets it
     * back to false before resuming.
     */
    private val isLoading = MutableStateFlow(false)
    val isLoadingFlow = isLoading.asStateFlow()
    /**
     * Stays null until setReceipt; receiptFlow skips that null, so init and the header flow wait
     * for the first draft.
     */
    private val receipt = MutableStateFlow<ReceiptDraft?>(null)
    private val receiptFlow = receipt.filterNotNull()
    /**
     * Seeded from the receipt in init and replaced whole by setAdditionalInfo.
     */
    private val emails = MutableStateFlow<List<String>>(emptyList())
    val emailsFlow = emails.asStateFlow()
    /**
     * Each way has its own nullable holder. A MutableStateFlow does not emit a value equal to the
     * one it holds, so the holder is reset to null once the event is taken.
     */
    private val cashPayment = MutableStateFlow<StartPaymentEvent?>(null)
    val cashPaymentFlow = cashPayment.filterNotNull()
    private val cardPayment = MutableStateFlow<StartPaymentEvent?>(null)
    val cardPaymentFlow = cardPayment.filterNotNull()
    private val paymentOther = MutableStateFlow<StartPaymentEvent?>(null)
    val paymentOtherFlow = paymentOther.filterNotNull()
    private val otherPayment = MutableStateFlow<StartPaymentEvent?>(null)
    val otherPaymentFlow = otherPayment.filterNotNull()
    private val prideTor = MutableStateFlow<StartPaymentEvent?>(null)
    val prideTorFlow = prideTor.filterNotNull()
    private val ibanPayment = MutableStateFlow<StartPaymentEvent?>(null)
    val ibanPaymentFlow = ibanPayment.filterNotNull()
    private val qrPayment = MutableStateFlow<StartPaymentEvent?>(null)
    val qrPaymentFlow = qrPayment.filterNotNull()
    private val internetPayment = MutableStateFlow<StartPaymentEvent?>(null)
    val internetPaymentFlow = internetPayment.filterNotNull()
    /**
     * Filled asynchronously after the profile loads; screens see nothing until then.
     */
    private val availableTorlaNor = MutableStateFlow<AvailableTorlaNor?>(null)
    val availableTorlaNorFlow = availableTorlaNor.filterNotNull()
    /**
     * Unit carries no data and is always equal to itself, so clearShiftClosed must reset it before
     * a second closed-shift event can emit.
     */
    private val shiftClosed = MutableStateFlow<Unit?>(null)
    val shiftClosedFlow = shiftClosed.filterNotNull()
    private val shiftOpened = MutableStateFlow<Unit?>(null)
    val shiftOpenedFlow = shiftOpened.filterNotNull()
    /**
     * The note shown as the receipt footer; it becomes the draft's footer in startPayment.
     */
    private val footer = MutableStateFlow("")
    val footerFlow = footer.asStateFlow()
    /**
     * Starts as full payment; setPaymentFormat maps null back to this value.
     */
    private val paymentFormat = MutableStateFlow<PaymentFormat>(PaymentFormat.FullPayment)
    /**
     * True only for PrePayment, whatever its amount.
     */
    val prePayment = paymentFormat.map { it is PaymentFormat.PrePayment }
    /**
     * Emits only after a receipt is set, then again on every receipt or format change; the
     * lambda's recipient is the receipt draft.
     */
    val receiptWithPaymentFormatFlow = receiptFlow.combine(paymentFormat) { recipient, format ->
        Pair(recipient, format)
    }
    /**
     * canSendSms comes from the profile and phoneNumber from the receipt or from
     * setAdditionalInfo.
     */
    private val smsData = MutableStateFlow(SmsData())
    val smsDataFlow = smsData.asStateFlow()
    /**
     * Stays at its default with freeReturn false unless the profile grants freeReturn.
     */
    private val returnWays = MutableStateFlow(ReturnWaysData())
    val returnWaysFlow = returnWays.asStateFlow()
    /**
     * stateIn with Eagerly keeps a current value that can be read synchronously, which
     * startPaymentIfNeeded does through .value; until the sources emit it holds an empty
     * AdditionalInfoData.
     */
    val additionalInfoFlow = combine(emailsFlow, smsDataFlow, footerFlow) { emails, smsData, note ->
        AdditionalInfoData(
            emails = emails,
            phoneNumber = smsData.phoneNumber,
            note = note,
        )
    }.stateIn(this, SharingStarted.Eagerly, AdditionalInfoData())
    /**
     * True when any of emails, phone or note is non-empty; see hasData.
     */
    val hasAdditionalInfoFlow = additionalInfoFlow.map { it.hasData() }

    /** Resumes with null when the payment must not go on. */
    private suspend fun checkShift(): Unit? = suspendCoroutine { continuation ->
        shiftJob?.cancel()
        // Only offline mode checks the shift here; online, the check resumes with Unit right away.
        // A suspendCoroutine continuation may resume only once, so each branch below ends in
        // exactly one resume.
        if (configurationDataManager.isOfflineMode) {
            isLoading.value = true
            // The returned job is kept in shiftJob so that a later call can cancel this request.
            shiftJob = getActiveShiftUseCase.invoke(
                scope = this,
                onError = { e, response ->
                    isLoading.value = false
                    Logger.logWarning("An error occurred when trying to load active shift", e)
                    stateFlow.value = RequestErrorMapper.toError(resourceManager, e, response)
                    continuation.resume(null)
                },
                onResult = { shift ->
                    isLoading.value = false
                    val item = shift.value
                    if (item?.status == ShiftStatus.OPENED) {
                        // An opened shift counts only when its openedAt is today; otherwise
                        // shiftOpened is raised and the payment stops.
                        if (!DateUtils.isToday(shift.value?.openedAt)) {
                            shiftOpened.value = Unit
                            continuation.resume(null)
                        } else {
                            continuation.resume(Unit)
                        }
                    } else {
                        // A missing shift or one with any status other than OPENED raises
                        // shiftClosed and stops the payment.
                        shiftClosed.value = Unit
                        continuation.resume(null)
                    }
                },
            )
        } else {
            // The online path makes no request and leaves isLoading untouched.
            continuation.resume(Unit)
        }
    }

    /** Resumes with null when the payment must not go on. */
    private suspend fun checkIsCreateReceiptsAvailable(): Unit? = suspendCoroutine { continuation ->
        isLoading.value = true
        // Asks the server whether receipts may be created; the payment goes on only when the
        // result is exactly true.
        isCreateReceiptsAvailableUseCase.invoke(
            scope = this,
            onError = { e, response ->
                isLoading.value = false
                Logger.logWarning("An error occurred when trying to load active shift", e)
                val error = RequestErrorMapper.toError(resourceManager, e, response)
                val exceptionMessage = response?.message
                val isShiftClosed = exceptionMessage == "Зміну не відкрито" || e.message == "Зміна закрита, відкрийте будь ласка зміну"
                if (isShiftClosed) {
                    // When either message matches, the screen gets the closed-shift event in place
                    // of a generic error.
                    shiftClosed.value = Unit
                } else {
                    stateFlow.value = error
                }
                continuation.resume(null)
            },
            onResult = { allowed ->
                isLoading.value = false
                if (allowed != true) {
                    // A false or null result shows the cashier error and resumes with null.
                    val string = resourceManager.getString(R.string.receipt_payment_cashier_error)
                    stateFlow.value = ErrorMessage(message = string)
                }
                continuation.resume(if (allowed == true) Unit else null)
            },
        )
    }

    /**
     * Never fails the caller: any error resumes with all three acquiring flags false, and null
     * fields in the info also become false.
     */
    private suspend fun checkCashRegisterPaymentPermissions(): CashRegisterPaymentPermissionsData = suspendCoroutine { continuation ->
        getRemoteCashRegisterInfoUseCase.invoke(
            scope = this,
            onError = { _, _ ->
                continuation.resume(CashRegisterPaymentPermissionsData())
            },
            onResult = { info: CashRegisterInfo ->
                continuation.resume(
                    CashRegisterPaymentPermissionsData(
                        hasQrAcquiring = info.hasQrAcquiring ?: false,
                        hasInternetAcquiring = info.hasInternetAcquiring ?: false,
                        hasIbanAcquiring = info.hasIbanAcquiring ?: false,
                    ),
                )
            },
        )
    }

    /**
     * Each user delivered through onNext goes to onProfileLoaded; errors only set the error state
     * and leave the ways unset.
     */
    private fun checkProfile() {
        getProfileUseCase(
            this,
            false,
            onError = { e, response ->
                Logger.logWarning("An error occurred when trying to load active shift", e)
                stateFlow.value = RequestErrorMapper.toError(resourceManager, e, response)
            },
            onNext = { user ->
                onProfileLoaded(user)
            },
        )
    }

    /**
     * A pre-payment has to leave at least 10 on each side. Example: with a total of 1000 the
     * allowed range is 10..990, so 995 fails and the message shows the bounds 10 and 990.
     */
    private fun hasPaymentAmountValid(amount: Long, totalSumWithDiscount: Long): Boolean {
        // With a total below 20 the range is empty, so every amount fails.
        val valid = amount in 10..(totalSumWithDiscount - 10)
        // The error is written here, so callers only have to test the returned Boolean.
        if (!valid) {
            val min = AmountFormatter.format(10L)
            val max = AmountFormatter.format(totalSumWithDiscount - 10)
            val string = resourceManager.getFormattedString(
                R.string.receipt_pre_payment_cash_amount_error,
                min,
                max,
            )
            stateFlow.value = ErrorMessage(message = string)
        }
        return valid
    }

    /**
     * Stores the user, starts the acquiring lookup in its own coroutine, and sets SMS and return
     * data synchronously, so those two can update before the available ways do.
     */
    private fun onProfileLoaded(user: User) {
        this.user = user
        // Each missing permission flag defaults to allowed, while the QR, internet and IBAN flags
        // come only from the cash register info.
        launch {
            val cashRegisterInfo = checkCashRegisterPaymentPermissions()
            availableTorlaNor.value = AvailableTorlaNor(
                cardPayment = user.permissions?.cardPaymentAllowed ?: true,
                cashPayment = user.permissions?.cashPaymentAllowed ?: true,
                otherPayment = user.permissions?.otherPaymentAllowed ?: true,
                mixedPayment = hasMixedPayment(user.permissions),
                qrPayment = cashRegisterInfo.hasQrAcquiring,
                internetPayment = cashRegisterInfo.hasInternetAcquiring,
                ibanPayment = cashRegisterInfo.hasIbanAcquiring,
            )
        }
        // An unknown canSendSms turns SMS off and drops the phone; a known value also prefills the
        // phone from the receipt's delivery.
        if (user.organization.canSendSms == null) {
            smsData.value = SmsData(false)
        } else {
            smsData.value = SmsData(
                canSendSms = user.organization.canSendSms == true,
                phoneNumber = currentReceipt.delivery?.phone ?: "",
            )
        }
        // Without freeReturn, returnWays keeps its current value; it is never reset here.
        if (user.permissions?.freeReturn == true) {
            returnWays.value = ReturnWaysData(currentReceipt, freeReturn = true)
        }
    }

    /**
     * A post-payment needs only a lower bound: 10 passes and 9 fails with the formatted minimum in
     * the message.
     */
    private fun hasPostPaymentAmountValid(amount: Long): Boolean {
        val valid = amount >= 10
        if (!valid) {
            val amount = AmountFormatter.format(10L)
            val string = resourceManager.getFormattedString(R.string.receipt_post_payment_cash_amount_error, amount)
            stateFlow.value = ErrorMessage(message = string)
        }
        return valid
    }

    /**
     * A phone that normalizes to just the default prefix counts as no phone, which yields null.
     */
    private fun nullIfDefaultPrefix(normalizedPhone: String, defaultPrefix: String): String? = if (normalizedPhone != defaultPrefix) normalizedPhone else null

    /**
     * Builds the final draft and routes it to the holder for the chosen way; amount checks run
     * only for Cash and Multiple.
     */
    private fun startPayment(phoneNumber: String?, note: String?, way: PaymentWay?) {
        // Delivery takes the current emails and the given phone. Payments survive only for Card,
        // which keeps any payment added by addEpzPayment; every other way starts with null
        // payments.
        val receipt = currentReceipt.copy(
            delivery = RecipientDelivery(
                emails = emailsFlow.value,
                phone = phoneNumber,
            ),
            payments = if (way != PaymentWay.Card) null else currentReceipt.payments,
            footer = note,
        )
        // Read once, so the validation and the event use the same format.
        val format = paymentFormat.value
        when (way) {
            // Cash and Multiple share one rule: PrePayment checks the range against the total,
            // PostPayment checks the minimum, and FullPayment always passes.
            PaymentWay.Cash -> {
                val isValid = when (format) {
                    is PaymentFormat.PrePayment -> hasPaymentAmountValid(format.amount, receipt.totalSumWithDiscount)
                    is PaymentFormat.PostPayment -> hasPostPaymentAmountValid(format.amount)
                    is PaymentFormat.FullPayment -> true
                }
                if (isValid) {
                    cashPayment.value = StartPaymentEvent(receipt, format)
                }
            }
            // Card goes to cardPayment when demo is allowed; otherwise it goes to paymentOther
            // carrying isEpzManual.
            PaymentWay.Card -> {
                if (configurationDataManager.isDemoAllowed()) {
                    cardPayment.value = StartPaymentEvent(receipt, format)
                } else {
                    paymentOther.value = StartPaymentEvent(receipt, format, this.isEpzManual)
                }
            }
            PaymentWay.Other -> {
                // With freeReturn the event gets an empty payments list in place of the null set
                // above.
                val freeReturn = user?.permissions?.freeReturn == true
                if (freeReturn) {
                    otherPayment.value = StartPaymentEvent(
                        receipt = receipt.copy(payments = emptyList()),
                        paymentFormat = format,
                    )
                } else {
                    otherPayment.value = StartPaymentEvent(receipt, format)
                }
            }
            // Validated like Cash, then emitted on prideTor, which the screen takes as
            // openPrideTorEvent.
            PaymentWay.Multiple -> {
                val isValid = when (format) {
                    is PaymentFormat.PrePayment -> hasPaymentAmountValid(format.amount, receipt.totalSumWithDiscount)
                    is PaymentFormat.PostPayment -> hasPostPaymentAmountValid(format.amount)
                    is PaymentFormat.FullPayment -> true
                }
                if (isValid) {
                    prideTor.value = StartPaymentEvent(receipt, format)
                }
            }
            // IBAN has no amount check and no offline check.
            PaymentWay.Iban -> {
                ibanPayment.value = StartPaymentEvent(receipt, format)
            }
            PaymentWay.QR -> {
                // QR and internet payment are started only when isOfflineMode is false;
                // otherwise an UnsupportedOfflineOperationException message is shown.
                if (configurationDataManager.isOfflineMode) {
                    stateFlow.value = ErrorMessage.resolve(UnsupportedOfflineOperationException(), null, resourceManager)
                } else {
                    qrPayment.value = StartPaymentEvent(receipt, format)
                }
            }
            // Same offline rule as QR.
            PaymentWay.Internet -> {
                if (configurationDataManager.isOfflineMode) {
                    stateFlow.value = ErrorMessage.resolve(UnsupportedOfflineOperationException(), null, resourceManager)
                } else {
                    internetPayment.value = StartPaymentEvent(receipt, format)
                }
            }
            else -> {
                // A null way, or one not handled above, is logged as fatal and starts nothing.
                Logger.fatal("Unsupported payment type $way")
            }
        }
    }

    /**
     * Replaces the emails outright instead of merging them, and changes only the phone in smsData,
     * so canSendSms stays as it was.
     */
    fun setAdditionalInfo(infoModel: PaymentAdditionalInfoModel) {
        this.emails.value = infoModel.emails
        this.smsData.update { data ->
            data.copy(phoneNumber = infoModel.phoneNumber)
        }
        this.footer.value = infoModel.note
    }

    fun clearShiftOpened() {
        shiftOpened.value = null
    }

    fun clearShiftClosed() {
        shiftClosed.value = null
    }

    /**
     * Throws if read before setReceipt has given a draft.
     */
    val currentReceipt: ReceiptDraft
        get() = receipt.value!!

    fun setReceipt(receipt: ReceiptDraft) {
        this.receipt.value = receipt
    }

    fun clearCashPayment() {
        cashPayment.value = null
    }

    fun clearCardPayment() {
        cardPayment.value = null
    }

    fun clearOtherPayment() {
        otherPayment.value = null
    }

    fun clearPaymentOther() {
        paymentOther.value = null
    }

    fun clearPrideTor() {
        prideTor.value = null
    }

    fun clearIbanPayment() {
        ibanPayment.value = null
    }

    fun clearQrPayment() {
        qrPayment.value = null
    }

    fun clearInternetPayment() {
        internetPayment.value = null
    }

    /**
     * A null model is ignored. Otherwise the draft gets a single cashless payment for the amount
     * due under the current format, so the format should be set before this call.
     */
    fun addEpzPayment(epzModel: EpzModel?) {
        if (epzModel == null) {
            return
        }
        val payment = listOf(
            ReceiptPayment(
                type = PaymentType.Cashless,
                value = ReceiptCalculator.getPaymentAmount(currentReceipt, paymentFormat.value),
                cardMask = epzModel.cardMask,
                authCode = epzModel.authCode,
                rrn = epzModel.rrn,
                paymentSystem = epzModel.paymentSystem,
                terminal = epzModel.terminal,
                bankName = epzModel.bankName,
            ),
        )
        isEpzManual = true
        // tryEmit on a MutableStateFlow always succeeds, so the new draft replaces the old one at
        // once.
        this.receipt.tryEmit(currentReceipt.copy(payments = payment))
    }

    /**
     * A null format falls back to full payment.
     */
    fun setPaymentFormat(format: PaymentFormat?) {
        paymentFormat.value = format ?: PaymentFormat.FullPayment
    }

    /**
     * Entry point for a tap on a payment way; nothing starts unless every check passes.
     */
    fun startPaymentIfNeeded(way: PaymentWay?) {
        // The note and phone are read before launching, so the payment uses the values current at
        // the tap even if they change while the checks run.
        val note = additionalInfoFlow.value.note.nullIfBlank()
        // The phone becomes null when normalizePhone gives null or when only the "380" prefix
        // remains.
        val phone = additionalInfoFlow.value.phoneNumber.normalizePhone()?.let { nullIfDefaultPrefix(it, "380") }
        launch {
            val available = checkIsCreateReceiptsAvailable()
            if (available == null) return@launch
            // The receipt check comes first; the shift check runs only offline and only after
            // receipts are allowed.
            if (configurationDataManager.isOfflineMode) {
                val shiftOpen = checkShift()
                if (shiftOpen == null) return@launch
            }
            startPayment(
                phoneNumber = phone,
                note = note,
                way = way,
            )
        }
    }

    /**
     * Suspends until the first non-null receipt, so nothing, including the profile load, happens
     * before setReceipt.
     */
    init {
        launch {
            val receipt = receiptFlow.first()
            // Emails and footer are seeded from the draft's own delivery and footer, and missing
            // values become empty.
            emails.value = receipt.delivery?.emails ?: emptyList<String>()
            this@SelectPaymentTypeViewModel.footer.value = receipt.footer ?: ""
            mergeEmails(receipt.delivery?.emails)
            checkProfile()
        }
    }

    /**
     * Mixed payment needs the flag not to be false plus at least two of cash, card and other
     * allowed. Example: with null permissions all three default to true, giving 3, so it is true;
     * only cash allowed gives 1, so it is false.
     */
    private fun hasMixedPayment(permissions: UserPermissions?): Boolean {
        val isAllowed = permissions?.mixedPaymentAllowed ?: true
        if (!isAllowed) {
            return false
        }
        val list = listOf(
            permissions?.cashPaymentAllowed ?: true,
            permissions?.cardPaymentAllowed ?: true,
            permissions?.otherPaymentAllowed ?: true,
        )
        val filtered = list.filter { it }
        return filtered.size > 1
    }

    // The forms SelectPaymentTypeFragment calls and collects.
    fun initReceipt(receipt: ReceiptDraft) = setReceipt(receipt)

    /**
     * Maps null to full payment, as setPaymentFormat does.
     */
    fun updatePaymentFormat(format: PaymentFormat?) = setPaymentFormat(format)

    fun updateAdditionalInfo(infoModel: PaymentAdditionalInfoModel) = setAdditionalInfo(infoModel)

    fun applyEpzModel(epzModel: EpzModel?) = addEpzPayment(epzModel)

    fun onPaymentWaySelected(way: PaymentWay?) = startPaymentIfNeeded(way)

    /*
     * Each event is taken once: its holder is cleared as the screen receives it, so a tap that
     * repeats an equal event is delivered again and a recreated view does not reopen the screen.
     */
    /** A card payment; isEpzManual marks one already made on a terminal, which needs no check. */
    val checkPaymentEvent = paymentOtherFlow.onEach { clearPaymentOther() }
    /**
     * Like the other event flows, each holder is reset as the value passes through onEach, before
     * downstream collectors see it.
     */
    val openPaymentWayEvent = cashPaymentFlow.onEach { clearCashPayment() }
    val openCardPaymentEvent = cardPaymentFlow.onEach { clearCardPayment() }
    val openIbanPaymentEvent = ibanPaymentFlow.onEach { clearIbanPayment() }
    /**
     * The internet and QR screens get only the receipt; the format in the event is dropped.
     */
    val openInternetPaymentEvent = internetPaymentFlow.onEach { clearInternetPayment() }.map { it.receipt }
    val openPrideTorEvent = prideTorFlow.onEach { clearPrideTor() }
    val openMixedPaymentEvent = otherPaymentFlow.onEach { clearOtherPayment() }
    val openQrPaymentEvent = qrPaymentFlow.onEach { clearQrPayment() }.map { it.receipt }
    val errorMessage = nonNullFlow.onEach { clearValue() }
    val noOpenShiftEvent = shiftClosedFlow.onEach { clearShiftClosed() }
    val offlineShiftEvent = shiftOpenedFlow.onEach { clearShiftOpened() }
    /**
     * These getters expose the underlying flows as they are, without clearing anything.
     */
    val returnWaysState get() = returnWaysFlow
    val headerState get() = receiptWithPaymentFormatFlow
    val additionalInfoChanged get() = additionalInfoFlow
    val hasAdditionalInfo get() = hasAdditionalInfoFlow

    /** QR and internet payment need the network, so in offline mode both ways carry a mark. */
    val qrAndInternetMessagesVisible = flow { emit(configurationDataManager.isOfflineMode) }

    companion object

    /**
     * The screen-facing copy of emails, phone and note, built by additionalInfoFlow.
     */
    data class AdditionalInfoData(
        val emails: List<String> = emptyList(),
        val phoneNumber: String = "",
        val note: String = "",
    ) {
        /**
         * Any single non-empty field counts as data.
         */
        fun hasData(): Boolean = emails.isNotEmpty() || phoneNumber.isNotEmpty() || note.isNotEmpty()
    }

    /**
     * The ways the screen may offer, built once per profile in onProfileLoaded.
     */
    data class AvailableTorlaNor(
        val cardPayment: Boolean,
        val cashPayment: Boolean,
        val otherPayment: Boolean,
        val mixedPayment: Boolean,
        val qrPayment: Boolean,
        val internetPayment: Boolean,
        val ibanPayment: Boolean,
    )

    /**
     * The default of all false is also the result when the cash register lookup fails.
     */
    data class CashRegisterPaymentPermissionsData(
        val hasQrAcquiring: Boolean = false,
        val hasInternetAcquiring: Boolean = false,
        val hasIbanAcquiring: Boolean = false,
    )

    /**
     * Set only when the profile grants freeReturn, together with the draft current at that time.
     */
    data class ReturnWaysData(
        val receipt: ReceiptDraft? = null,
        val freeReturn: Boolean = false,
    )

    /**
     * A default instance means no SMS and no phone.
     */
    data class SmsData(
        val canSendSms: Boolean = false,
        val phoneNumber: String = "",
    )

    /**
     * As a data class, two events with equal fields are equal, so a StateFlow holder emits a
     * repeated tap only after being cleared.
     */
    data class StartPaymentEvent(
        val receipt: ReceiptDraft,
        val paymentFormat: PaymentFormat,
        val isEpzManual: Boolean = false,
    )
}
