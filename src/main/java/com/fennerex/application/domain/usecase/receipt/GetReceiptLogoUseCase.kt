/*
 * Fetches the receipt logo as an Android Bitmap from the receipts data manager, suspending until
 * the reactive result arrives; no request is needed.
 */
package com.fennerex.application.domain.usecase.receipt

import com.fennerex.application.domain.managers.receipts.ReceiptsDataManager
import com.fennerex.common.usecase.UseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

class GetReceiptLogoUseCase(
    private val receiptsDataManager: ReceiptsDataManager
) :
    UseCase<android.graphics.Bitmap>() {
    override suspend fun load(scope: CoroutineScope) =
        receiptsDataManager.getReceiptLogo().await()
}
