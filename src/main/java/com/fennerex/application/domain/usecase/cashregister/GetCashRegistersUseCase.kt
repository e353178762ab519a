package com.fennerex.application.domain.usecase.cashregister

import com.fennerex.application.domain.managers.ProfileDataManager
import com.fennerex.application.domain.models.cashregister.toListInfo
import com.fennerex.common.usecase.UseCaseWithData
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

    class CashRegisterQuery(
        val fiscalNumber: String,
        val test: Boolean,
        val page: Int,
        val pageSize: Int
    )

}
