/*
 * Fetches one page of pre-payments that match a search text, an optional filter and a date range.
 * Callers bundle the arguments into a GetPrePaymentsRequest, and perform hands it to doWork.
 * doWork unpacks the fields into PrePaymentsDataManager.getPrePayments and returns that
 * ListResponse as it is. Nothing is stored between calls.
 */
package com.fennerex.application.domain.usecase.prepayment

import com.fennerex.application.domain.managers.prepayment.PrePaymentsDataManager
import com.fennerex.application.domain.models.ListResponse
import com.fennerex.application.domain.models.prepayment.PrePayment
import com.fennerex.application.domain.models.prepayment.PrePaymentFilter
import com.fennerex.common.usecase.UseCaseWithData
import kotlinx.coroutines.CoroutineScope
import java.util.Date

/**
 * Use case for getting pre-payments.
 *
 */
class GetPrePaymentsUseCase(
    private val prePaymentsDataManager: PrePaymentsDataManager,
) : UseCaseWithData<GetPrePaymentsUseCase.GetPrePaymentsRequest, ListResponse<PrePayment>>() {

    /**
     * Delegates to doWork, so perform and doWork return the same response.
     */
    override suspend fun perform(scope: CoroutineScope, input: GetPrePaymentsRequest) = doWork(scope, input)

    /**
     * Gets pre-payments.
     */
    suspend fun doWork(
        scope: CoroutineScope,
        request: GetPrePaymentsRequest
    ): ListResponse<PrePayment> {
        // Arguments are passed by position. fromDate and toDate are both Date, and page and
        // pageSize are both Int, so a swapped pair would still compile.
        return prePaymentsDataManager.getPrePayments(request.search, request.filter, request.fromDate, request.toDate, request.page, request.pageSize)
    }

    /**
     * Holds the query arguments. Only filter may be null, so search text and both date bounds must
     * always be supplied.
     */
    class GetPrePaymentsRequest(
        val search: String,
        val filter: PrePaymentFilter?,
        val fromDate: Date,
        val toDate: Date,
        val page: Int,
        val pageSize: Int
    )
}
