/*
 * Turns a receipt draft into a receipt through the receipts data manager, choosing the call by
 * payment format: full payment creates it, prepayment saves it, and postpayment creates it linked
 * to the format's relationId. perform casts its untyped request and hands off to createReceipt,
 * which suspends until the manager's reactive result arrives.
 */
package com.fennerex.application.domain.usecase.receipt

import com.fennerex.application.domain.managers.receipts.ReceiptsDataManager
import com.fennerex.application.domain.models.payment.PaymentFormat
import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.common.usecase.UseCaseWithData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

class CreateReceiptUseCase(
    private val receiptsDataManager: ReceiptsDataManager
) :
    UseCaseWithData<Any, Receipt>() {

    /**
     * A request of any type other than CreateReceiptRequest makes the cast throw
     * ClassCastException.
     */
    override suspend fun perform(scope: CoroutineScope, request: Any): Receipt {
        return createReceipt(scope, request as CreateReceiptRequest)
    }

    suspend fun createReceipt(scope: CoroutineScope, request: CreateReceiptRequest): Receipt =
        when (val paymentFormat = request.paymentFormat) {
            is PaymentFormat.FullPayment ->
                receiptsDataManager.createReceipt(request.receiptDraft).await()
            is PaymentFormat.PrePayment ->
                receiptsDataManager.saveReceipt(request.receiptDraft).await()
            is PaymentFormat.PostPayment ->
                receiptsDataManager.createLinkedReceipt(request.receiptDraft, paymentFormat.relationId).await()
        }

    class CreateReceiptRequest(val receiptDraft: ReceiptDraft, val paymentFormat: PaymentFormat)
}
