/*
 * Looks up a receipt by fiscal number within a date range, with a flag for cancelled receipts, and
 * accepts it only when it is a sell receipt. The companion factory builds the filter from the
 * return screen's names, execute passes that filter and the callbacks to invoke, and perform
 * queries ReceiptsDataManager and awaits the result.
 */
package com.fennerex.application.domain.usecase.receipt

import com.fennerex.application.domain.managers.receipts.ReceiptsDataManager
import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.application.domain.models.receipt.ReceiptType
import com.fennerex.application.exceptions.NotSupportedReceiptException
import com.fennerex.common.usecase.UseCaseWithData
import com.fennerex.common.exceptions.RequestException
import com.fennerex.common.models.ErrorResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.rx2.await
import java.util.Date

class GetSellFiscalReceiptUseCase(private val receiptsDataManager: ReceiptsDataManager) : UseCaseWithData<GetSellFiscalReceiptUseCase.ReceiptFilter2, Receipt>() {

    override suspend fun perform(scope: CoroutineScope, data: ReceiptFilter2): Receipt {
        return receiptsDataManager.getReceiptsByFiscalNumber(data.fiscalNumber, data.fromDate, data.toDate, data.includeCancelled)
            .map {
                // Only sell receipts are supported here
                if (it.type != ReceiptType.Sell)
                    // Throwing inside map fails the Rx stream, so await rethrows
                    // NotSupportedReceiptException. A receipt of any type other than
                    // ReceiptType.Sell therefore never comes back from perform.
                    throw NotSupportedReceiptException()
                // A sell receipt passes through map unchanged.
                it
            }
            .await()
    }

    /** The return screen's call form: the found sell receipt goes to observeFunc. */
    fun execute(
        relatedObject: CoroutineScope,
        data: ReceiptFilter2,
        errorObserver: (RequestException, ErrorResponse?) -> Unit,
        observeFunc: (Receipt) -> Unit
    ): Job = invoke(relatedObject, data, onError = errorObserver, onResult = observeFunc)

    /**
     * isSelf is passed positionally into includeCancelled, so the argument order here must match
     * ReceiptFilter2's constructor.
     */
    companion object {
        /** The return screen's names for the filter: the receipt number is the fiscal number. */
        fun ReceiptFilter(receiptNumber: String, fromDate: Date, toDate: Date, isSelf: Boolean) =
            ReceiptFilter2(receiptNumber, fromDate, toDate, isSelf)
    }

    /**
     * Holds the query arguments; perform passes each field, in this order, to
     * getReceiptsByFiscalNumber.
     */
    class ReceiptFilter2(
        val fiscalNumber: String,
        val fromDate: Date,
        val toDate: Date,
        val includeCancelled: Boolean
    )
}
