package com.fennerex.application.data.database.rro.datasource

import app.offline.api.ProductsApi
import com.fennerex.application.domain.models.product.DataProduct
import com.fennerex.application.domain.models.product.toEntityModel
import data.ProductDao
import app.logging.Logger
import app.domain.model.OfflineProductMapper
import io.reactivex.schedulers.Schedulers
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Every lookup and write passes userId, so product rows are read and written per user.
 */
class OfflineProductsDataSource(private val dao: ProductDao) : ProductsApi {

    /**
     * isAsc is only logged here; the DAO applies the sort direction.
     */
    override fun getAllByName(userId: String, isAsc: Boolean, page: Int, size: Int): Single<List<DataProduct>> {
        Logger.debug("isAsc $isAsc")
        return dao.getAllByName(userId, isAsc, page, size)
            .x(Schedulers.io())
            .q { list -> list.map { OfflineProductMapper.toDataProduct(it) } }
    }

    override fun getAllBySearch(userId: String, search: String, page: Int, size: Int): Single<List<DataProduct>> {
        // The search text is wrapped in % on both sides, so the DAO gets a contains-style pattern
        // rather than the raw text.
        return dao.getAllBySearch(userId, "%${search}%", page, size)
            .x(Schedulers.io())
            .q { list -> list.map { OfflineProductMapper.toDataProduct(it) } }
    }

    override fun getAllByCode(
        userId: String,
        isAsc: Boolean,
        page: Int,
        size: Int
    ): Single<List<DataProduct>> {
        Logger.debug("isAsc $isAsc")
        return dao.getAllByCode(userId, isAsc, page, size)
            .x(Schedulers.io())
            .q { list -> list.map { OfflineProductMapper.toDataProduct(it) } }
    }

    override fun getAll(userId: String, page: Int, size: Int): Single<List<DataProduct>> {
        Logger.debug("~~~ getAll")
        return dao.getAll(userId, page, size)
            .x(Schedulers.io())
            .q { list -> list.map { OfflineProductMapper.toDataProduct(it) } }
    }

    override fun getById(id: String, userId: String): Maybe<DataProduct> {
        Logger.debug("~~~ getById $id")
        return dao.getById(id, userId)
            .g { OfflineProductMapper.toDataProduct(it) }
    }

    override fun update(product: DataProduct, userId: String): io.reactivex.Completable {
        Logger.debug("~~~ update")
        return io.reactivex.Completable.fromAction {
            // Update the stored product if it already exists, otherwise insert it
            if (dao.getById(product.id, userId).c() != null) {
                dao.update(product.toEntityModel(userId))
            } else {
                dao.insert(product.toEntityModel(userId))
            }
        }
    }

    override fun getByBarcode(barcode: String, userId: String): Maybe<DataProduct> {
        Logger.debug("~~~ getByBarcode $barcode")
        return dao.getByBarcode(barcode, userId)
            .g { OfflineProductMapper.toDataProduct(it) }
    }
}
