package com.fennerex.application.domain.usecase.receipt

import com.fennerex.application.domain.managers.receipts.ReceiptsDataManager
import com.fennerex.common.usecase.UseCaseWithData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

class GetReceiptTextUseCase(private val receiptsDataManager: ReceiptsDataManager) :
    UseCaseWithData<Any, Any>() {
    /**
     * The request must be a String, which is passed on as s. Any other type throws
     * ClassCastException.
     */
    override suspend fun perform(scope: CoroutineScope, request: Any) =
        getReceiptText(scope, request as String)

    suspend fun getReceiptText(scope: CoroutineScope, s: String) =
        receiptsDataManager.getReceiptDocument(s).await()
}
