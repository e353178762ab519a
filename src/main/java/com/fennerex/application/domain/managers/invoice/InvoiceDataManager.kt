/*
 * Turns several cash register API calls into suspend functions. Each one suspends until the API's
 * RxJava source completes, then returns its result or rethrows its error.
 */
package com.fennerex.application.domain.managers.invoice

import app.api.CashRegisterApi
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import kotlinx.coroutines.rx2.await

class InvoiceDataManager(
    private val api: CashRegisterApi,
) {

    suspend fun deleteInvoice(invoiceId: String) {
        api.loadCart(invoiceId).await()
    }

    suspend fun postInvoice(request: ReceiptDraft) =
        api.printDraft(request).await()

    suspend fun getAcquiringTerminals() =
        api.getCustomers().await()

    suspend fun getInvoiceInformation(id: String) =
        api.getDraft(id).await()
}
