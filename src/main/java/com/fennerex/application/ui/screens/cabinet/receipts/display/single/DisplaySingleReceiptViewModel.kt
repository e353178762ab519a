/*
 * Holds one displayed receipt and works out whether its return button shows. showReceipt stores
 * the receipt, the caller's return flag and the print flag. Each non-null receipt that reaches the
 * flow starts a profile request, and that request's permission result feeds returnsAllowed. The
 * visibility flow combines all three states and emits nothing until a receipt is set, because the
 * initial null is filtered out.
 */
package com.fennerex.application.ui.screens.cabinet.receipts.display.single

import app.di.profile.ObservableProfileUseCase
import app.logging.Logger
import app.navigation.CoroutineViewModel
import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.application.domain.models.receipt.ReceiptType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DisplaySingleReceiptViewModel(
    private val getProfileUseCase: ObservableProfileUseCase
) : CoroutineViewModel() {

    /**
     * Starts as null, so getReceipt only works after showReceipt has run.
     */
    private val receiptState = MutableStateFlow<Receipt?>(null)
    private val receiptFlow: Flow<Receipt> = receiptState.filterNotNull()

    /**
     * Starts true, so returns stay allowed until a profile arrives, and also when the profile's
     * permissions or returns value is null.
     */
    private val returnsAllowed: MutableStateFlow<Boolean> = MutableStateFlow(true)
    private val flagState = MutableStateFlow(true)

    // Return is only offered for sell receipts that are not tied to a prepayment
    val isReturnButtonVisibleFlow: Flow<Boolean> = combine(
        receiptFlow,
        returnsAllowed,
        flagState
    ) { receipt, isReturnAllowedFromProfile, isReturnAllowedFromArguments ->
        isReturnAllowedFromProfile && isReturnAllowedFromArguments &&
            receipt.type == ReceiptType.Sell && receipt.prePaymentRelationId == null
    }

    private val returnVisibleState = MutableStateFlow(false)
    private val returnVisible: StateFlow<Boolean> = returnVisibleState.asStateFlow()

    var isPrintAllowed = false
        private set

    init {
        // Calls getProfile for every receipt reaching the flow and subscribes within this view
        // model's scope.
        receiptFlow.onEach { getProfile() }.launchIn(this)
    }

    private fun getProfile() {
        getProfileUseCase(
            scope = this,
            true,
            onError = { e, _ -> Logger.logWarningException(e) },
            onNext = { user -> returnsAllowed.value = user.permissions?.returns ?: true }
        )
    }

    /**
     * Throws a NullPointerException if no receipt has been set yet.
     */
    fun getReceipt(): Receipt = receiptState.value!!

    fun showReceipt(receipt: Receipt, allowReturn: Boolean, allowPrint: Boolean) {
        this.receiptState.value = receipt
        this.flagState.value = allowReturn
        this.isPrintAllowed = allowPrint
    }

}
