/*
 * Fetches the receipts related to a receipt id from ReceiptsDataManager by awaiting its Rx result
 * inside a coroutine. execute hands the id and both callbacks to the base class's invoke and
 * returns the Job it gives back.
 */
package com.fennerex.application.domain.usecase.receipt

import com.fennerex.application.domain.managers.receipts.ReceiptsDataManager
import com.fennerex.common.usecase.UseCaseWithData
import com.fennerex.common.exceptions.RequestException
import com.fennerex.common.models.ErrorResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.rx2.await

class GetRelatedReceiptsUseCase(private val receiptsDataManager: ReceiptsDataManager) : UseCaseWithData<String, List<com.fennerex.application.domain.models.receipt.Receipt>>() {
    /**
     * await suspends until the Rx source from getRelatedReceipts yields a value or an error, and
     * an error is thrown out of perform.
     */
    override suspend fun perform(scope: CoroutineScope, data: String) = receiptsDataManager.getRelatedReceipts(data).await()

    /** The return screen's call form: the receipts related to the receipt id go to observeFunc. */
    fun execute(
        scope: CoroutineScope,
        data: String,
        errorObserver: (RequestException, ErrorResponse?) -> Unit,
        observeFunc: (List<com.fennerex.application.domain.models.receipt.Receipt>) -> Unit
    ): Job = invoke(scope, data, onError = errorObserver, onResult = observeFunc)
}
