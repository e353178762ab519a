/*
 * Ties the shared online-payment logic to the INTERNET acquiring type, sending each non-null
 * receipt draft to createInvoice and calling startPolling whenever pageUrlFlow emits; both
 * collections run in this view model's own scope.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.online.internet

import com.fennerex.application.domain.models.acquiring.AcquiringType
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.application.ui.screens.cabinet.payment.way.online.OnlinePaymentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class InternetPaymentViewModel : OnlinePaymentViewModel() {

    override val acquiringType: AcquiringType = AcquiringType.INTERNET

    init {
        // flowOn moves the null filter and the createInvoice call onto the IO dispatcher, so a
        // null draft never reaches submitDraft.
        receiptDraftState
            .filterNotNull()
            .onEach(::submitDraft)
            .flowOn(Dispatchers.IO)
            .launchIn(this)

        pageUrlFlow.onEach {
            refreshState()
        }.launchIn(this)
    }

    private fun submitDraft(receiptDraft: ReceiptDraft) {
        createInvoice(receiptDraft)
    }

    private fun refreshState() {
        startPolling()
    }
}
