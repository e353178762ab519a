/*
 * Loads every preliminary receipt as a list from the preliminary receipts data manager, suspending
 * until its reactive result arrives; no request is needed.
 */
package com.fennerex.application.domain.usecase.receipt

import com.fennerex.application.domain.managers.receipts.PreliminaryReceiptsDataManager
import com.fennerex.common.usecase.UseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

class GetAllPreliminaryReceiptsUseCase(
    private val preliminaryReceiptsDataManager: PreliminaryReceiptsDataManager
) : UseCase<List<com.fennerex.application.domain.models.receipt.PreliminaryReceipt>>() {
    /**
     * An error from the manager is rethrown here by await.
     */
    override suspend fun load(scope: CoroutineScope) =
        preliminaryReceiptsDataManager.getAllReceipts().await()
}
