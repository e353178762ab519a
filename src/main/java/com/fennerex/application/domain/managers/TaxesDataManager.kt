package com.fennerex.application.domain.managers

import api.ApiRepository
import app.zalbevan.ApiSelector
import app.offline.api.TaxesApi

/**
 * Taxes returned by getSettings are given to taxesRepository.saveTaxes, and that same list is what
 * B receives.
 */
class TaxesDataManager(
    apiResolver: ApiSelector,
    private val propertiesDataManager: PropertiesDataManager,
    private val taxesRepository: TaxesApi
) : ApiRepository(apiResolver) {

    /**
     * Get all taxes
     */
    fun getAllTaxes() = selectApi().getSettings().m { taxes ->
        taxesRepository.saveTaxes(taxes).B(taxes)
    }

}
