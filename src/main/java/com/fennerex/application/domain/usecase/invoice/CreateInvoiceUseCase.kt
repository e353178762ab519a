/*
 * Creates an invoice for a receipt draft. It loads the acquiring terminals, takes the first one
 * whose acquiring type matches the request, and posts a copy of the draft that carries that
 * terminal's id. If no terminal matches, first throws NoSuchElementException and nothing is
 * posted.
 */
package com.fennerex.application.domain.usecase.invoice

import com.fennerex.application.domain.managers.invoice.InvoiceDataManager
import com.fennerex.application.domain.models.acquiring.AcquiringType
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.common.usecase.UseCaseWithData
import kotlinx.coroutines.CoroutineScope

class CreateInvoiceUseCase(
    private val invoiceDataManager: InvoiceDataManager
) : UseCaseWithData<CreateInvoiceUseCase.ReceiptWithAcquiringType, com.fennerex.application.domain.models.invoice.FiscalizedInvoiceInformation>() {

    // Picks the first terminal of the requested acquiring type and posts the receipt bound to it.
    override suspend fun perform(scope: CoroutineScope, data: ReceiptWithAcquiringType) =
        invoiceDataManager.getAcquiringTerminals()
            .first { it.acquiringType == data.acquiringType }
            .let { selectedTerminal ->
                invoiceDataManager.postInvoice(data.receipt.copy(terminalId = selectedTerminal.id))
            }

    /**
     * Pairs the draft with the wanted acquiring type, because perform receives a single data
     * value.
     */
    class ReceiptWithAcquiringType(val receipt: ReceiptDraft, val acquiringType: AcquiringType)
}
