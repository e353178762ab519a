/*
 * Loads one Receipt by its id from the receipts data manager; perform takes the id as a typed
 * String, so no cast is needed, and delegates to getReceipt.
 */
package com.fennerex.application.domain.usecase.receipt

import com.fennerex.application.domain.managers.receipts.ReceiptsDataManager
import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.common.usecase.UseCaseWithData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

class GetReceiptUseCase(private val receiptsDataManager: ReceiptsDataManager) : UseCaseWithData<String, Receipt>() {

    /**
     * The request is the receipt id, passed on as s.
     */
    override suspend fun perform(scope: CoroutineScope, request: String): Receipt =
        getReceipt(scope, request)

    /**
     * await suspends the caller until the manager's result arrives.
     */
    suspend fun getReceipt(scope: CoroutineScope, s: String) =
        receiptsDataManager.getReceipt(s).await()
}
