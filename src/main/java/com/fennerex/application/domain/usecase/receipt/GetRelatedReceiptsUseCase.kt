package com.fennerex.application.domain.usecase.receipt

import com.fennerex.application.domain.managers.receipts.ReceiptsDataManager
import com.fennerex.common.usecase.UseCaseWithData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

class GetRelatedReceiptsUseCase(private val receiptsDataManager: ReceiptsDataManager) : UseCaseWithData<Unit, String, List<ReceiptBrief>>() {
    /**
     * The string is handed unchanged to getRelatedReceipts; await suspends until that Rx source
     * yields, and rethrows its error.
     */
    override suspend fun doWork(scope: CoroutineScope, data: String) = receiptsDataManager.getRelatedReceipts(data).await()
}
