package com.fennerex.application.domain.usecase.receipt

import com.fennerex.application.domain.managers.receipts.ReceiptsDataManager
import com.fennerex.application.domain.models.receipt.SelsaBexDraft
import com.fennerex.common.usecase.UseCaseWithData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

class CreateSelsaBexUseCase(private val receiptsDataManager: ReceiptsDataManager) :
    UseCaseWithData<Any, Any>() {

    /**
     * The request must be a SelsaBexDraft, or the cast throws ClassCastException. The result
     * is returned as Any.
     */
    override suspend fun perform(scope: CoroutineScope, request: Any): Any {
        return createSelsaBex(scope, request as SelsaBexDraft)
    }

    /**
     * Suspends until the manager's Rx result arrives. An Rx error is thrown from here.
     */
    suspend fun createSelsaBex(scope: CoroutineScope, draft: SelsaBexDraft) =
        receiptsDataManager.createSelsaBex(draft).await()
}
