/*
 * Backs a prepayment details screen. loadPrePayment fetches a relation into relationFlow, from
 * which receiptsFlow derives a merged receipt list and observeRelation emits once it is non-null.
 * Both requests set loadingFlow around the call and pass failures through RequestErrorMapper into
 * stateFlow. The navigation methods and returnReceipt read relation, so they must run only after a
 * load has succeeded.
 */
package com.fennerex.application.ui.screens.cabinet.prepayments.info

import app.bundle.StringResources
import app.common.util.RequestErrorMapper
import app.navigation.BaseNavigationViewModel
import com.fennerex.application.domain.models.prepayment.PrePaymentRelation
import com.fennerex.application.domain.models.prepayment.PrePaymentRelationSearch
import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.application.ui.screens.cabinet.payment.way.select.paymentformat.DesiredPaymentFormat
import com.fennerex.common.exceptions.RequestException
import com.fennerex.common.models.ErrorResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import prepayment.GetPrePaymentByIdUseCase
import prepayment.GetPrePaymentsForReceiptUseCase
import java.util.UUID

class PrePaymentInfoViewModel(
    private val getPrePaymentUseCase: GetPrePaymentByIdUseCase,
    private val returnPrePaymentUseCase: GetPrePaymentsForReceiptUseCase,
    private val resourceManager: StringResources
) : BaseNavigationViewModel() {

    data class PrePaymentReturnedEvent(
        val receipts: List<Receipt>
    )

    private val relationFlow = MutableStateFlow<PrePaymentRelation?>(null)
    private val loadingFlow = MutableStateFlow(false)
    /**
     * Keeps the last return result until clearReturnedEvent sets it back to null. A state flow
     * skips a value equal to the current one, so an equal event set again without clearing would
     * not be emitted again.
     */
    private val returnedEventFlow = MutableStateFlow<PrePaymentReturnedEvent?>(null)

    /**
     * Non-null assertion: reading this before a successful load throws NullPointerException.
     */
    val relation: PrePaymentRelation
        get() = relationFlow.value!!

    // Receipts of the relation's chain, newest first
    val receiptsFlow: Flow<List<Receipt>> = relationFlow.map {
        // A null chain yields an empty list; otherwise the after-payment receipt, when present, is
        // put together with the prepayment receipts before sorting.
        it?.receiptsChain?.let {
            buildList {
                it.afterPaymentReceipt?.let(::add)
                it.prePaymentReceipts?.let(::addAll)
            }.sortedByDescending { receipt -> receipt.fiscalDate }
        } ?: emptyList()
    }

    val loading: StateFlow<Boolean> = loadingFlow.asStateFlow()

    private var returnJob: Job? = null

    fun loadPrePayment(prePayment: PrePaymentRelationSearch) = loadRelation(prePayment)

    fun observeRelation(): Flow<PrePaymentRelation> = relationFlow.filterNotNull()
    fun observeReturnedEvent(): Flow<PrePaymentReturnedEvent> = returnedEventFlow.filterNotNull()

    /**
     * Only the search's relationId is sent; on success the new relation replaces any earlier one
     * and feeds receiptsFlow.
     */
    private fun loadRelation(search: PrePaymentRelationSearch) {
        loadingFlow.value = true
        getPrePaymentUseCase.execute(this, search.relationId, on = { e: RequestException, response: ErrorResponse? ->
            loadingFlow.value = false
            stateFlow.value = RequestErrorMapper.toError(resourceManager, e, response)
        }, onSuccess = { prePaymentRelation: PrePaymentRelation ->
            loadingFlow.value = false
            relationFlow.value = prePaymentRelation
        })
    }

    fun navigateToPaymentFormat() {
        // A missing leftToPay becomes 0L, so in that case the post-payment format is requested
        // with a zero amount.
        val action = PrePaymentInfoDirections.actionToInitPaymentFormat(
            DesiredPaymentFormat.PostPayment(relation.leftToPay?: 0L, relation.relationId)
        )
        mutableState.value = BaseNavigationViewModel.NavigationEvent(action)
    }

    fun navigateToPrePaymentActions() {
        val action = PrePaymentInfoDirections.actionToPrePaymentActions(relation.relationId)
        mutableState.value = BaseNavigationViewModel.NavigationEvent(action)
    }

    fun clearReturnedEvent() {
        returnedEventFlow.value = null
    }

    /**
     * Sends the relation id with a fresh return draft; the receipts that come back are sorted
     * newest first by fiscalDate before being published as the event.
     */
    fun returnReceipt() {
        // Any earlier return job is cancelled first, so repeated calls do not leave two return
        // requests running at once.
        returnJob?.cancel()
        loadingFlow.value = true
        returnJob = returnPrePaymentUseCase.execute(this,
            GetPrePaymentsForReceiptUseCase.PrePaymentRequest(
                relation.relationId,
                createReceiptDraft(isReturn = true)
            ), on = { e: RequestException, response: ErrorResponse? ->
                loadingFlow.value = false
                stateFlow.value = RequestErrorMapper.toError(resourceManager, e, response)
            }, onSuccess = { receipts: List<Receipt> ->
                loadingFlow.value = false
                returnedEventFlow.value = PrePaymentReturnedEvent(
                    receipts.sortedByDescending { it.fiscalDate }
                )
            })
    }

    /**
     * Each call draws a new random UUID as the draft id, so repeated calls give distinct draft
     * ids.
     */
    fun createReceiptDraft(isReturn: Boolean): ReceiptDraft {
        return ReceiptDraft(
            id = UUID.randomUUID().toString(),
            isReturn = isReturn
        )
    }

}
