/*
 * Fetches the receipt document text for a receipt id from the receipts data manager, suspending
 * until its reactive result arrives and returning it as a String.
 */
package com.fennerex.application.domain.usecase.receipt

import com.fennerex.application.domain.managers.receipts.ReceiptsDataManager
import com.fennerex.common.usecase.UseCaseWithData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

class GetReceiptTextUseCase(private val receiptsDataManager: ReceiptsDataManager) :
    UseCaseWithData<String, String>() {
    /**
     * The request is the receipt id, passed on as s.
     */
    override suspend fun perform(scope: CoroutineScope, request: String) =
        getReceiptText(scope, request)

    /**
     * An error from the manager is rethrown here by await.
     */
    suspend fun getReceiptText(scope: CoroutineScope, s: String) =
        receiptsDataManager.getReceiptDocument(s).await()
}
