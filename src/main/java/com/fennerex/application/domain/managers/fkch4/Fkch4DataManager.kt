/*
 * Turns the cash register API's cash-withdrawal receipt call into a suspend function by awaiting
 * its RxJava result.
 */
package com.fennerex.application.domain.managers.fkch4

import app.api.CashRegisterApi
import com.fennerex.application.domain.models.receipt.SelsaBexDraft
import kotlinx.coroutines.rx2.await

class Fkch4DataManager(
    private val api: CashRegisterApi,
) {
    suspend fun createCashWithdrawalReceipt(receipt: SelsaBexDraft) =
        api.createCashWithdrawalReceipt(receipt).await()
}
