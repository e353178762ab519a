/*
 * Retrieves the full tax list from TaxesDataManager. load suspends until the Rx call emits,
 * returns the list unchanged and lets any error propagate as an exception.
 */
package com.fennerex.application.domain.usecase.tax

import com.fennerex.application.domain.managers.TaxesDataManager
import com.fennerex.application.domain.models.tax.Tax
import com.fennerex.common.usecase.UseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

class GetAllTaxesUseCase(
    private val taxesDataManager: TaxesDataManager
) : UseCase<List<Tax>>() {

    override suspend fun load(scope: CoroutineScope): List<Tax> {
        return taxesDataManager.getAllTaxes().await()
    }
}
