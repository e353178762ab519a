package com.fennerex.application.domain.usecase.cashregister

import com.fennerex.application.domain.managers.ProfileDataManager
import com.fennerex.application.domain.models.cashregister.toListInfo
import com.fennerex.common.usecase.UseCaseWithData
import com.fennerex.application.domain.models.ListResponse
import com.fennerex.application.domain.models.cashregister.CashRegisterListInfo
import com.fennerex.common.exceptions.RequestException
import com.fennerex.common.models.ErrorResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

class GetCashRegistersUseCase(
    private val profileDataManager: ProfileDataManager
) : UseCaseWithData<Any?, Any>() {

    /**
     * Only a CashRegisterQuery is accepted; any other data, including null, makes the cast throw.
     */
    override suspend fun perform(scope: CoroutineScope, data: Any?): Any =
        doWork(scope, data as CashRegisterQuery)

    /**
     * Filtering runs after paging, so a page may hold fewer than pageSize items, or none, while
     * later pages still match.
     */
    suspend fun doWork(
        scope: CoroutineScope,
        query: CashRegisterQuery
    ): Any = profileDataManager.getCashRegister(
            query.fiscalNumber, query.page, query.pageSize
        )
        .await()
        // Keep only active registers whose test flag matches the query
        .filter { it.active && it.isTest == query.test }
        .map { it.toListInfo() }

    /**
     * The call form of the cash register list: the typed page of registers goes to onSuccess.
     */
    @Suppress("UNCHECKED_CAST")
    fun execute(
        scope: CoroutineScope,
        query: CashRegisterQuery,
        onError: (RequestException, ErrorResponse?) -> Unit,
        onSuccess: (ListResponse<CashRegisterListInfo>) -> Unit
    ): Job = invoke(scope, query, onError = onError, onResult = { onSuccess(it as ListResponse<CashRegisterListInfo>) })

    class CashRegisterQuery(
        val fiscalNumber: String,
        val test: Boolean,
        val page: Int,
        val pageSize: Int
    ) {
        companion object {
            /** The list screen's names: the search text is the fiscal number, the offset the page. */
            operator fun invoke(query: String, isTest: Boolean, pageSize: Int, offset: Int) =
                CashRegisterQuery(fiscalNumber = query, test = isTest, page = offset, pageSize = pageSize)
        }
    }

}
