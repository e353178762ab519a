/*
 * Builds the parameters for downloading a receipt's file: it asks the receipts data manager for
 * the request parameter of the receipt's id, then pairs that value with the receipt's fiscalCode
 * in a FileDownloadParameters and suspends until the result arrives.
 */
package com.fennerex.application.domain.usecase.receipt

import com.fennerex.application.domain.managers.receipts.ReceiptsDataManager
import com.fennerex.application.domain.models.file.download.FileDownloadParameters
import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.common.usecase.UseCaseWithData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

class GetReceiptFileDownloadParametersUseCase(private val receiptsDataManager: ReceiptsDataManager) :
    UseCaseWithData<Any, FileDownloadParameters>() {

    /**
     * A request of any type other than Receipt makes the cast throw ClassCastException.
     */
    override suspend fun perform(scope: CoroutineScope, request: Any): FileDownloadParameters {
        return getDownloadParameters(scope, request as Receipt)
    }

    suspend fun getDownloadParameters(scope: CoroutineScope, receipt: Receipt) =
        receiptsDataManager.getReceiptFileRequestParameter(receipt.id)
            .map { FileDownloadParameters(it, receipt.fiscalCode) }
            .await()
}
