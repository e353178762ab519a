package com.fennerex.application.data.database.rro.datasource

import com.fennerex.application.domain.models.tax.Tax
import com.fennerex.application.domain.models.tax.toEntityModel
import app.cashregister.data.TaxDao
import app.offline.api.TaxesApi
import entities.toTax
import zn.a_2
import zn.u_2

class TaxesDataSource(
    private val dao: TaxDao,
) : TaxesApi {
    override fun getAll(): u_2<List<Tax>> =
        dao
            .findAll()
            .x(vo.a_2.c())
            .q { taxes -> taxes.map { it.toTax() } }

    /**
     * Each tax becomes one entity model, and all go to the dao in a single insertAll call.
     */
    override fun saveTaxes(taxes: List<Tax>): a_2 = a_2.r { insertTaxes(taxes) }

    /**
     * An empty list is still passed to insertAll.
     */
    private fun insertTaxes(taxes: List<Tax>) {
        dao.insertAll(taxes.map { it.toEntityModel() })
    }
}
