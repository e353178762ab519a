/*
 * Coroutine wrappers around prepayment API calls. Each method picks the API through selectApi,
 * then suspends on await until the Rx result arrives. An error from that source is thrown from the
 * suspending call.
 */
package com.fennerex.application.domain.managers.prepayment

import api.ApiRepository
import app.zalbevan.ApiSelector
import com.fennerex.application.domain.models.prepayment.PrePaymentFilter
import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.application.domain.models.ListResponse
import com.fennerex.application.domain.models.prepayment.PrePaymentRelation
import com.fennerex.application.domain.models.prepayment.PrePaymentRelationSearch
import kotlinx.coroutines.rx2.await
import java.util.Date

class PrePaymentsDataManager(
    apiResolver: ApiSelector
) : ApiRepository(apiResolver) {

    suspend fun getPrePayment(receiptId: String?): PrePaymentRelation {
        return selectApi().getPrePayment(receiptId).await()
    }

    /**
     * Arguments are passed through unchanged, and the nullable filters and dates go on to the API
     * as they are.
     */
    suspend fun getPrePayments(
        receiptId: String?,
        filter: PrePaymentFilter?,
        dateFrom: Date?,
        dateTo: Date?,
        offset: Int,
        limit: Int
    ): ListResponse<PrePaymentRelationSearch> {
        return selectApi().searchPrePayments(receiptId, filter, dateFrom, dateTo, limit, offset).await()
    }

    suspend fun returnPrePayment(receiptId: String?, receiptDraft: ReceiptDraft?): List<Receipt> {
        return selectApi().returnPrePayment(receiptDraft, receiptId).await()
    }

}
