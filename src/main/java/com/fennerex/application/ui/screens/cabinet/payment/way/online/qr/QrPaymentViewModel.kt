/*
 * Ties the shared online-payment logic to the QR acquiring type, sending each non-null receipt
 * draft from receiptDraftState to createInvoice on the IO dispatcher, in this view model's scope.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.online.qr

import com.fennerex.application.domain.models.acquiring.AcquiringType
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.application.ui.screens.cabinet.payment.way.online.OnlinePaymentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class QrPaymentViewModel : OnlinePaymentViewModel() {

    override val acquiringType: AcquiringType = AcquiringType.QR

    init {
        receiptDraftState
            .filterNotNull()
            .onEach(::submitDraft)
            .flowOn(Dispatchers.IO)
            .launchIn(this)
    }

    private fun submitDraft(receiptDraft: ReceiptDraft) {
        createInvoice(receiptDraft)
    }

    /**
     * Public, since nothing in this class's init starts polling; callers start it through here.
     */
    fun refreshState() {
        startPolling()
    }
}
