package com.fennerex.application.domain.usecase.receipt

import com.fennerex.application.domain.managers.receipts.ReceiptsDataManager
import com.fennerex.common.usecase.UseCaseWithData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

class GetReceiptUseCase(private val receiptsDataManager: ReceiptsDataManager) : UseCaseWithData<Any, Any>() {

    /**
     * The request must be a String, which is passed on as s. Other types throw ClassCastException.
     */
    override suspend fun perform(scope: CoroutineScope, request: Any): Any =
        getReceipt(scope, request as String)

    suspend fun getReceipt(scope: CoroutineScope, s: String) =
        receiptsDataManager.getReceipt(s).await()
}
