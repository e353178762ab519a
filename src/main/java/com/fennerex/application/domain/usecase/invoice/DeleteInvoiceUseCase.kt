/*
 * Deletes an invoice by passing the given string to InvoiceDataManager.deleteInvoice. No checks
 * are made, so empty or unknown values reach the manager unchanged.
 */
package com.fennerex.application.domain.usecase.invoice

import com.fennerex.application.domain.managers.invoice.InvoiceDataManager
import com.fennerex.common.usecase.UseCaseWithData
import kotlinx.coroutines.CoroutineScope

class DeleteInvoiceUseCase(
    private val invoiceDataManager: InvoiceDataManager
) : UseCaseWithData<String, Unit>() {

    override suspend fun perform(scope: CoroutineScope, data: String) {
        invoiceDataManager.deleteInvoice(data)
    }
}
