package com.fennerex.application.domain.managers

import api.ApiRepository
import app.zalbevan.ApiSelector
import app.offline.api.TaxesApi

/**
 * Taxes returned by getSettings are given to taxesRepository.saveTaxes, and that same list is what
 * toSingleDefault receives.
 */
class TaxesDataManager(
    apiResolver: ApiSelector,
    private val propertiesDataManager: PropertiesDataManager,
    private val taxesRepository: TaxesApi
) : ApiRepository(apiResolver) {

    /**
     * Get all taxes
     */
    fun getAllTaxes() = selectApi().getSettings().flatMap { taxes ->
        taxesRepository.saveTaxes(taxes).toSingleDefault(taxes)
    }

}
