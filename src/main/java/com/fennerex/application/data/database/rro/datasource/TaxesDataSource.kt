/*
 * Connects the tax DAO to TaxesApi: loading reads every stored tax and maps each to a domain Tax,
 * and saving converts domain taxes to entities and inserts them in one batch.
 */
package com.fennerex.application.data.database.rro.datasource

import com.fennerex.application.domain.models.tax.Tax
import com.fennerex.application.domain.models.tax.toEntityModel
import app.cashregister.data.TaxDao
import app.offline.api.TaxesApi
import app.domain.model.TaxMapperKt.toTax
import io.reactivex.Completable
import io.reactivex.Single

class TaxesDataSource(
    private val dao: TaxDao,
) : TaxesApi {
    /**
     * subscribeOn runs the DAO query on the io scheduler, and the map that follows runs on that
     * thread too.
     */
    override fun loadTaxes(): Single<List<Tax>> =
        dao
            .findAll()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map { taxes -> taxes.map { toTax(it) } }

    /**
     * fromAction waits until subscription to insert, and an exception thrown during the insert is
     * delivered as onError.
     */
    override fun saveTaxes(taxes: List<Tax>): Completable = Completable.fromAction { insertTaxes(taxes) }

    private fun insertTaxes(taxes: List<Tax>) {
        dao.insertAll(taxes.map { it.toEntityModel() })
    }
}
