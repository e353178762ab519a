/*
 * Drives the screen that builds a return against an earlier sale receipt. findReceiptData waits
 * for the profile request, resets all state and looks up the sale by number within the chosen date
 * range, then loadFenmeTro fills the positions and discounts from it. In offline mode the
 * positions are first reduced by the quantities already returned in related receipts. The user
 * toggles positions by index and edits counts and discounts, and the selected positions plus
 * discounts are combined into a live return draft. Results reach the screen as one-shot events
 * held in nullable state flows, which the screen resets through the matching clear methods once
 * handled.
 */
package com.fennerex.application.ui.screens.cabinet.receipts.returns

import app.analytics.Analytics
import app.bundle.StringResources
import app.common.extensions.removeFirstMatch
import app.common.extensions.replaceFirstMatch
import app.common.extensions.roundToTens
import app.common.extensions.updateAt
import app.common.util.RequestErrorMapper
import app.di.profile.ObservableProfileUseCase
import app.formatting.endOfPeriod
import app.formatting.startOfPeriod
import app.logging.Logger
import app.navigation.CoroutineViewModel
import app.tracking.AnalyticsHolder
import com.fennerex.application.domain.managers.ConfigurationDataManager
import com.fennerex.application.domain.managers.receipts.ReceiptsDataManager
import com.fennerex.application.domain.models.DateRange
import com.fennerex.application.domain.models.LanvaDex
import com.fennerex.application.domain.models.SelectableLanvaDex
import com.fennerex.application.domain.models.receipt.PaymentMethod
import com.fennerex.application.domain.models.receipt.PaymentType
import com.fennerex.application.domain.models.receipt.PaymentWay
import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.application.domain.models.receipt.ReceiptItem
import com.fennerex.application.domain.models.receipt.ReceiptPayment
import com.fennerex.application.domain.models.receipt.discount.DiscountItem
import com.fennerex.application.domain.models.receipt.discount.DiscountMode
import com.fennerex.application.domain.models.receipt.discount.DiscountWithAmount
import com.fennerex.application.domain.models.receipt.discount.toDiscountItem
import com.fennerex.application.domain.models.shift.Shift
import com.fennerex.application.domain.models.user.UserPermissions
import com.fennerex.application.domain.usecase.receipt.GetRelatedReceiptsUseCase
import com.fennerex.application.domain.usecase.receipt.GetSellFiscalReceiptUseCase
import com.fennerex.application.domain.usecase.shift.GetActiveShiftUseCase
import com.fennerex.application.exceptions.NotSupportedReceiptException
import com.fennerex.common.datatypes.ProductCount
import error.ErrorMessage
import error.Optional
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ua.`in`.checkbox.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date

/**
 * Screen state lives in private MutableStateFlows exposed as read-only or null-filtered flows,
 * while the found receipt and the running lookup job are plain fields. The profile observation
 * starts in init, so permissions hold their defaults until it reports.
 */
class NewReturnReceiptViewModel(
    private val getSellFiscalReceiptUseCase: GetSellFiscalReceiptUseCase,
    private val getRelatedReceiptsUseCase: GetRelatedReceiptsUseCase,
    private val getActiveShiftUseCase: GetActiveShiftUseCase,
    private val receiptsDataManager: ReceiptsDataManager,
    private val resourceManager: StringResources,
    private val configurationDataManager: ConfigurationDataManager,
    getProfileUseCase: ObservableProfileUseCase
) : CoroutineViewModel() {

    /**
     * Stays an empty UserPermissions until the profile delivers non-null permissions;
     * findReceiptData reads selfReturn from it.
     */
    private val permissionsState = MutableStateFlow(UserPermissions())
    private val loadingState = MutableStateFlow(false)
    /**
     * Event states use null for "nothing pending", and the public flows filter nulls out. Setting
     * Unit again before clearing emits nothing new, because a StateFlow skips equal values.
     */
    private val notSupportedEventState = MutableStateFlow<Unit?>(null)
    /**
     * Starts true and is set false on the first search, so the no-data wrapper can only appear
     * after a search has run.
     */
    private val dataWrapperEnabledState = MutableStateFlow(true)
    private val positionsState = MutableStateFlow(emptyList<LanvaDex>())
    /**
     * Holds indices into positionsState, not product ids. A new search empties it, while count
     * edits keep it.
     */
    private val selectedIndicesState = MutableStateFlow(emptySet<Int>())
    private val discountsState = MutableStateFlow<List<DiscountItem>>(emptyList())
    private val editEventState = MutableStateFlow<EditLanvaDexEvent?>(null)
    private val returnEventState = MutableStateFlow<ReturnReceiptEvent?>(null)
    private val searchIdEventState = MutableStateFlow<SetSearchIdEvent?>(null)
    /**
     * Search window for the sale lookup; updateDateRange changes only the bounds it is given.
     */
    private val dateRangeState = MutableStateFlow(DateRange.ofLastWeek())
    // Set once the profile request has finished, whether it succeeded or not
    private val errorEventState = MutableStateFlow<Unit?>(null)

    private val editEventFlow = editEventState.filterNotNull()
    val notSupportedEventFlow = notSupportedEventState.filterNotNull()
    val searchIdEventFlow = searchIdEventState.filterNotNull()
    val permissionsFlow = permissionsState.asStateFlow()
    val dataWrapperEnabledFlow = dataWrapperEnabledState.asStateFlow()
    val loadingFlow = loadingState.asStateFlow()
    private val positionsFlow = positionsState.asStateFlow()
    /**
     * True only after a search has started and the position list is empty, e.g. a receipt that was
     * not found or whose goods were all returned already.
     */
    val noDataWrapperVisibleFlow = combine(positionsFlow, dataWrapperEnabledFlow) { positions, dataWrapperEnabled ->
        positions.isEmpty() && !dataWrapperEnabled
    }
    val discountsFlow = discountsState.asStateFlow()

    /**
     * Pairs each position with whether its index is selected. It starts eagerly, so .value stays
     * current for selectedPositions and the draft even with no collectors.
     */
    val selectablePositionsFlow = combine(
        positionsFlow,
        selectedIndicesState.asStateFlow()
    ) { positions, selectedIndices ->
        positions.mapIndexed { index, position ->
            SelectableLanvaDex(position, selectedIndices.contains(index))
        }
    }.stateIn(this, SharingStarted.Eagerly, emptyList())

    private val errorEventFlow = errorEventState.filterNotNull()
    /**
     * Formatting runs in each collector, through resourceManager.
     */
    private val dateRangeFlow = dateRangeState.map { it.getFormatted(resourceManager) }

    /**
     * Last sale receipt found. Each search clears it, and the related-receipt, edit and return
     * paths read it.
     */
    private var currentReceipt: Receipt? = null
    /**
     * Kept so a new search can cancel a lookup that is still running.
     */
    private var receiptLoadJob: Job? = null

    /**
     * Recomputed on any change to positions, selection or discounts. Only selected positions enter
     * the draft, and the initial value is an empty return draft.
     */
    val receiptDraftFlow = combine(selectablePositionsFlow, discountsFlow) { positions, discounts ->
        val selectedPositions = positions.filter { it.isSelected }
        ReceiptDraft.fromPositions(
            positions = selectedPositions.map { it.lanvaDex },
            isReturn = true,
            discounts = discounts
        )
    }.stateIn(this, SharingStarted.Eagerly, ReceiptDraft.fromPositions(emptyList(), isReturn = true, discounts = emptyList()))

    /**
     * Combines discounts with the draft so amounts follow the selection, e.g. a percent discount
     * over fewer selected positions.
     */
    val receiptDiscountsWithAmountFlow = combine(discountsFlow, receiptDraftFlow) { discounts, draft ->
        DiscountWithAmount.mapFromDiscounts(discounts, draft)
    }.stateIn(this, SharingStarted.Eagerly, emptyList())

    /**
     * Reads the eager snapshot synchronously, using the same filter as the draft.
     */
    val selectedPositions: List<LanvaDex>
        get() = selectablePositionsFlow.value.filter { it.isSelected }.map { it.lanvaDex }

    val fromDate: Date get() = dateRangeState.value.fromDate
    val toDate: Date get() = dateRangeState.value.toDate
    val returnEventFlow = returnEventState.filterNotNull()

    init {
        // Both callbacks set errorEventState, which unblocks findReceiptData whether or not
        // permissions arrived. Null permissions keep the defaults.
        getProfileUseCase.invoke(this,
            param = true,
            onError = { e, _ ->
                Logger.logWarningException(e)
                errorEventState.value = Unit
            },
            onNext = { user ->
                val permissions = user.permissions
                if (permissions != null) {
                    permissionsState.value = permissions
                }
                errorEventState.value = Unit
            })
    }

    /**
     * Maps the sale's payment to a PaymentWay. More than one payment on the current receipt gives
     * Multiple whatever the argument is. With no receipt the size falls back to -1, so that check
     * fails.
     */
    private fun getPaymentWay(receiptPayment: ReceiptPayment?): PaymentWay? {
        if ((currentReceipt?.payments?.size ?: -1) > 1) {
            return PaymentWay.Multiple
        }

        // A Cashless payment counts as Card when its trimmed label equals the card method label,
        // ignoring case; other Cashless payments become Other. A null payment or any other type
        // yields null.
        return if (receiptPayment?.type == PaymentType.Cash) {
            PaymentWay.Cash
        } else if (receiptPayment?.type == PaymentType.Cashless &&
            receiptPayment.label?.trim().equals(PaymentMethod.Card.label, ignoreCase = true)) {
            PaymentWay.Card
        } else if (receiptPayment?.type == PaymentType.Card) {
            PaymentWay.Card
        } else if (receiptPayment?.type == PaymentType.Cashless) {
            PaymentWay.Other
        } else {
            null
        }
    }

    /**
     * Null when there is no current receipt; callers turn that into an empty list.
     */
    private fun getDiscounts(): List<DiscountItem>? {
        val discountReceipts = currentReceipt?.discounts?.map { it.toDiscountItem() }
        return discountReceipts
    }

    /**
     * Converts the receipt's goods to positions, passing fromReceiptItem a lambda that builds a
     * string from the goods index, e.g. manual_product__2 for the third item.
     */
    private fun getOriginalPositions(): List<LanvaDex>? {
        val currentPositions = currentReceipt?.goods?.mapIndexed { index, item ->
            LanvaDex.fromReceiptItem(item) {
                "manual_product__$index"
            }
        }
        return currentPositions
    }

    /**
     * Runs after a receipt is found. Online, positions and discounts come straight from the
     * receipt. Offline, related receipts for its id are fetched first and the positions are
     * rebuilt from the remaining quantities. On success the discounts are always the receipt's
     * own.
     */
    private fun loadFenmeTro() {
        if (configurationDataManager.isOfflineMode) {
            // If this request fails, a warning is logged, an error is shown and the positions keep
            // the empty list set when the search started.
            getRelatedReceiptsUseCase.execute(this, currentReceipt?.id.orEmpty(), errorObserver = { throwable, response ->
                Logger.logWarningException(throwable)
                stateFlow.value = RequestErrorMapper.toError(resourceManager, throwable, response)
            }) {
                // Flattens the goods of every related receipt into one list, so several earlier
                // returns of one good add up.
                val relatedReceipts = it.flatMap { it.goods }.toMutableList()
                if (relatedReceipts.isNotEmpty()) {
                    // Subtract the quantities that were already returned by related receipts
                    val finalItems = currentReceipt?.goods?.mapNotNull { receiptItem ->
                        var resultItem: ReceiptItem? = receiptItem
                        val matchingRelatedItem = relatedReceipts.firstOrNull { it.goodId == receiptItem.goodId}
                        if (matchingRelatedItem != null) {
                            // Worked example: with 5 sold and related quantities 2 and 3, the
                            // total is 5 and the good is dropped; with 2 and 1 it stays with
                            // quantity 2. A good with no match keeps its quantity.
                            val matchingRelatedItems = relatedReceipts.filter { it.goodId == receiptItem.goodId}
                            val totalRelatedQuantity = matchingRelatedItems.map { it.quantity }.sum()
                            // Only an exact remainder of zero removes the item from the list.
                            resultItem = if (receiptItem.quantity - totalRelatedQuantity != 0L) {
                                receiptItem.copy(quantity = receiptItem.quantity - totalRelatedQuantity)
                            } else null
                        }
                        resultItem
                    }?.mapIndexed { index, item ->
                        LanvaDex.fromReceiptItem(item) {
                            "manual_product__$index"
                        }
                    }
                    // The strings were numbered after fully returned goods were dropped, so their
                    // indices follow the shown list rather than the receipt's goods.
                    positionsState.value = finalItems.orEmpty()
                    discountsState.value = getDiscounts().orEmpty()
                } else {
                    // With no related goods, the receipt's positions are shown unchanged.
                    positionsState.value = getOriginalPositions().orEmpty()
                    discountsState.value = getDiscounts().orEmpty()
                }
            }
        }
        else {
            positionsState.value = getOriginalPositions().orEmpty()
            discountsState.value = getDiscounts().orEmpty()
        }
    }

    /**
     * Replaces the count at index and sets totalSum to null. Selection is untouched because it is
     * keyed by index.
     */
    fun setLanvaDexCount(index: Int, value: ProductCount) {
        positionsState.update { position ->
            position.updateAt(index) { it.copy(count = value, totalSum = null) }
        }
    }

    /**
     * Toggling the same index twice restores the previous selection. Indices are not checked
     * against the position list.
     */
    fun toggleLanvaDexSelection(index: Int) {
        selectedIndicesState.update { indices ->
            if (indices.contains(index)) indices - index else indices + index
        }
    }

    /**
     * Only the first discount with the same id is replaced, so ids are expected to be unique among
     * the discounts.
     */
    fun updateDiscount(discountItem: DiscountItem) {
        discountsState.update { discounts ->
            discounts.replaceFirstMatch(discountItem) { it.id == discountItem.id }
        }
    }

    /**
     * Removes only the first discount whose id matches.
     */
    fun removeDiscount(discountItem: DiscountItem) {
        discountsState.update { discounts ->
            discounts.removeFirstMatch { it.id == discountItem.id }
        }
    }

    /**
     * Appends without checking for an existing id.
     */
    fun addDiscount(discountItem: DiscountItem) {
        discountsState.update { it + discountItem }
    }

    /**
     * Emits an edit event for the position shown at index, with an original that bounds the edit.
     * Offline, the original is the receipt's position with its count reduced by every related
     * count for the same product id. Online, or when nothing related matches, it is the unreduced
     * receipt position.
     */
    fun editLanvaDex(index: Int) {
        if (configurationDataManager.isOfflineMode) {
            getRelatedReceiptsUseCase.execute(this, currentReceipt?.id.orEmpty(), errorObserver = { throwable, response ->
                Logger.logWarningException(throwable)
                stateFlow.value = RequestErrorMapper.toError(resourceManager, throwable, response)
            }) {
                // The inner index is the position of the good within its related receipt, not the
                // method's argument.
                val relatedReceiptItems = it.flatMap {
                    it.goods.mapIndexed { index, receiptItem ->
                        LanvaDex.fromReceiptItem(receiptItem) {
                            "manual_product__$index"
                        }
                    }
                }
                val currentPositions = getOriginalPositions()
                // The shown list may have lost fully returned goods, so the shown position is
                // matched to the receipt by product id. Lookup by index is used only when nothing
                // is shown at index.
                val shownPosition = positionsFlow.value.getOrNull(index)
                val currentPosition = if (shownPosition != null) {
                    currentPositions?.find { it.product.id == shownPosition.product.id }
                } else {
                    currentPositions?.getOrNull(index)
                }
                val matchingRelatedPositions =
                    relatedReceiptItems.find {
                        val productId = currentPosition?.product?.id
                        it.product.id == productId
                    }
                if (matchingRelatedPositions != null) {
                    // The original count is reduced by what related receipts already returned
                    val matchingRelatedItems = relatedReceiptItems.filter { it.product.id == matchingRelatedPositions.product.id }
                    // Sums counts starting from zero, e.g. related counts 1 and 2 against an
                    // original 5 give an original of 2.
                    val usedQuantity = matchingRelatedItems.map { it.count }.fold(ProductCount.zero) { acc, productCount -> acc + productCount }
                    if (currentPosition != null) {
                        val originalPosition = currentPosition.copy(
                            count = currentPosition.count - usedQuantity
                        )
                        // current is what the user sees at index, falling back to the receipt
                        // position.
                        val position = positionsFlow.value.getOrNull(index) ?: currentPosition
                        editEventState.value = EditLanvaDexEvent (
                            position = index,
                            current = position,
                            original = originalPosition
                        )
                    }
                } else {
                    // No related returns for this product, so the receipt position is the
                    // original. No event is sent when either value is missing.
                    val position = positionsFlow.value.getOrNull(index) ?: currentPosition
                    if (position != null && currentPosition != null) {
                        editEventState.value = EditLanvaDexEvent(
                            position = index,
                            current = position,
                            original = currentPosition
                        )
                    }
                }
            }
        }
        else {
            // Online the shown list is built one to one from the receipt, so a plain index lookup
            // lines up.
            val currentPositions = getOriginalPositions()
            val currentPosition = currentPositions?.getOrNull(index)
            val position = positionsFlow.value.getOrNull(index) ?: currentPosition
            if (position != null && currentPosition != null) {
                editEventState.value = EditLanvaDexEvent(
                    position = index,
                    current = position,
                    original = currentPosition
                )
            }
        }
    }

    /**
     * Call after handling, otherwise the state-backed flow hands the same event to the next
     * collector.
     */
    fun clearEditEvent() {
        editEventState.value = null
    }

    fun getEditEventFlow() = editEventFlow

    fun getFormattedDateRangeFlow() = dateRangeFlow

    /**
     * A null argument keeps the current bound, e.g. updateDateRange(toDate = d) changes only the
     * end. Nothing checks that the start stays before the end.
     */
    fun updateDateRange(fromDate: Date? = null, toDate: Date? = null) {
        dateRangeState.update {
            val newFrom = fromDate ?: it.fromDate
            val newTo = toDate ?: it.toDate
            it.copy(newFrom, newTo)
        }
    }

    fun findReceiptData(receiptNumber: String) {
        launch {
            // Wait until the profile request has finished
            errorEventFlow.first()
            // Reset before the lookup, so a failed or empty search leaves an empty list. With the
            // data wrapper now disabled, that list shows the no-data wrapper.
            currentReceipt = null
            dataWrapperEnabledState.value = false
            positionsState.value = emptyList()
            selectedIndicesState.value = emptySet()
            discountsState.value = emptyList()

            // The previous lookup's job is cancelled before a new one starts.
            receiptLoadJob?.cancel()
            loadingState.value = true

            // Read after the profile wait, so it reflects the loaded profile. A null selfReturn
            // defaults to true. The dates are widened to the start of the from period and the end
            // of the to period.
            val permissions = permissionsState.value
            receiptLoadJob = getSellFiscalReceiptUseCase.execute(
                relatedObject = this,
                data = GetSellFiscalReceiptUseCase.ReceiptFilter(
                    receiptNumber = receiptNumber,
                    fromDate = startOfPeriod(fromDate),
                    toDate = endOfPeriod(toDate),
                    isSelf = permissions.selfReturn ?: true
                ),
                errorObserver = { throwable, response ->
                    loadingState.value = false
                    Logger.logWarning("An error occurred when trying to find receipt with number = $receiptNumber", throwable)
                    if (throwable.cause is NotSupportedReceiptException) {
                        // An unsupported receipt, found through the throwable's cause, raises its
                        // own event instead of a general error.
                        notSupportedEventState.value = Unit
                    } else {
                        stateFlow.value = RequestErrorMapper.toError(resourceManager, throwable, response)
                    }
                },
                observeFunc = { receipt ->
                    loadingState.value = false
                    currentReceipt = receipt
                    loadFenmeTro()
                }
            )
        }
    }

    /**
     * position is an index into the shown list, current is the shown state and original is the
     * receipt-based limit.
     */
    data class EditLanvaDexEvent(
        val position: Int,
        val current: LanvaDex,
        val original: LanvaDex
    )

    /**
     * Carries the id parsed from a scanned URL and a date parsed from the same URL, which may be
     * null.
     */
    data class SetSearchIdEvent(
        val id: String,
        val fromDate: Date?
    )

    /**
     * originalPaymentWay is Multiple for several payments and null for none or an unmatched type.
     */
    data class ReturnReceiptEvent(
        val receipt: ReceiptDraft,
        val originalPaymentWay: PaymentWay?
    )

    fun clearNotSupportedEvent() {
        notSupportedEventState.value = null
    }

    /**
     * Parses the id and date separately. A null or blank id shows an error and the date is
     * dropped; otherwise the screen is asked to search by that id.
     */
    fun handleScannedUrl(url: String) {
        val searchId = receiptsDataManager.parseReceiptIdFromUrl(url)
        val fromDate = receiptsDataManager.parseDateFromUrl(url)
        if (searchId.isNullOrBlank()) {
            stateFlow.value = ErrorMessage(message = resourceManager.getString(R.string.receipt_scan_id_from_qr_error))
        } else {
            searchIdEventState.value = SetSearchIdEvent(id = searchId, fromDate = fromDate)
        }
    }

    fun clearSearchIdEvent() {
        searchIdEventState.value = null
    }

    /**
     * Builds the return draft from the given positions and discounts and emits a return event.
     * Offline, a sale paid with exactly one cash payment first checks the active shift's cash; all
     * other cases skip that check.
     */
    fun returnFenmeTro(fenmeTro: List<LanvaDex>, discounts: List<DiscountItem>?) {
        if (configurationDataManager.isOfflineMode) {
            val payments = currentReceipt?.payments
            // A cash refund needs enough cash in the active shift
            if (payments.orEmpty().size == 1 && payments?.firstOrNull()?.type == PaymentType.Cash) {
                getActiveShiftUseCase.invoke(this@NewReturnReceiptViewModel, { throwable, response ->
                    Logger.logWarningException(throwable)
                    stateFlow.value = RequestErrorMapper.toError(resourceManager, throwable, response)
                }) { shift: Optional<Shift> ->
                    val shiftBalance = shift.value?.balance?.balance ?: 0L
                    val returnPositionsAmount = BigDecimal(fenmeTro.sumOf { it.amountWithDiscount })
                    val returnDiscountsAmount = discounts?.fold(BigDecimal.ZERO) { total, item ->
                        val discount = if (item.mode == DiscountMode.Percent) {
                            // Percent discounts apply to the positions total at its scale, e.g.
                            // 2050 / 100 = 20.5 rounds HALF_EVEN to 20, and at 10 percent gives
                            // 200.
                            returnPositionsAmount
                                .divide(BigDecimal(100L), RoundingMode.HALF_EVEN)
                                .multiply(item.value)
                        } else {
                            item.value
                        }
                        // Items whose type is minus subtract from the total; the rest add to it.
                        val sign = if (item.type.minus) -1 else 1
                        return@fold total + discount * BigDecimal(sign)
                    } ?: BigDecimal.ZERO
                    // toLong drops the fraction, then roundToTens is applied before the comparison
                    // with the shift balance.
                    val returnSum = (returnPositionsAmount + returnDiscountsAmount).toLong().roundToTens()
                    // When cash is short, an error is shown and no event is emitted.
                    if (shiftBalance < returnSum) {
                        stateFlow.value = ErrorMessage(message = resourceManager.getString(R.string.return_payment_cash_change_error))
                        return@invoke
                    }
                    // Same draft building as the path below, run only once the cash check has
                    // passed.
                    val receipt = ReceiptDraft.fromPositions(fenmeTro, isReturn = true, discounts = discounts)
                    receipt.relatedReceiptId = currentReceipt?.id
                    receipt.payments = currentReceipt?.payments
                    val payment = if (currentReceipt?.payments?.size == 1) currentReceipt?.payments?.firstOrNull() else null
                    val paymentWay = getPaymentWay(payment)
                    Analytics.get(AnalyticsHolder).logEvent("return_receipt", null)
                    returnEventState.value = ReturnReceiptEvent(receipt, paymentWay)
                }
                // Returning here keeps the path below from emitting a second event before the
                // asynchronous check completes.
                return
            }
        }
        // Default path for online mode and for sales not paid by exactly one cash payment.
        val receipt = ReceiptDraft.fromPositions(fenmeTro, isReturn = true, discounts = discounts)
        receipt.relatedReceiptId = currentReceipt?.id
        receipt.payments = currentReceipt?.payments
        // The sale's payments go with the draft, and a single payment, when there is exactly one,
        // picks the payment way.
        val payment = if (currentReceipt?.payments?.size == 1) currentReceipt?.payments?.firstOrNull() else null
        val paymentWay = getPaymentWay(payment)
        Analytics.get(AnalyticsHolder).logEvent("return_receipt", null)
        returnEventState.value = ReturnReceiptEvent(receipt, paymentWay)
    }

    /**
     * Clear after handling, like the other events.
     */
    fun clearReturnEvent() {
        returnEventState.value = null
    }
}
