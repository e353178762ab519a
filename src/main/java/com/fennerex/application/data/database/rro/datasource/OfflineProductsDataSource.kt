/*
 * Serves product data from the local database through the ProductsApi interface: each read passes
 * the user id, and paging or search values where it has them, to a ReceiptDao query and converts
 * each returned row with OfflineProductMapper.toDataProduct. The list queries are subscribed on
 * the io scheduler, while the single-item lookups and the save leave threading to the caller.
 * saveProduct looks the product up by id and user first to choose between update and insert.
 */
package com.fennerex.application.data.database.rro.datasource

import app.offline.api.ProductsApi
import com.fennerex.application.domain.models.product.DataProduct
import com.fennerex.application.domain.models.product.toEntityModel
import app.cashregister.data.ReceiptDao
import app.logging.Logger
import app.domain.model.OfflineProductMapper
import io.reactivex.schedulers.Schedulers
import io.reactivex.Maybe
import io.reactivex.Single

class OfflineProductsDataSource(private val dao: ReceiptDao) : ProductsApi {

    /**
     * The DAO receives the page size ahead of the page index, the reverse of this method's
     * parameter order; the other paged queries below pass them the same way.
     */
    override fun fetchProducts(userId: String, isAsc: Boolean, page: Int, size: Int): Single<List<DataProduct>> {
        Logger.debug("isAsc $isAsc")
        return dao.observeByFilterA(userId, isAsc, size, page)
            .subscribeOn(Schedulers.io())
            .map { list -> list.map { OfflineProductMapper.toDataProduct(it) } }
    }

    override fun searchProducts(userId: String, search: String, page: Int, size: Int): Single<List<DataProduct>> {
        // The search term is wrapped in % on both sides, so "milk" is sent as "%milk%", a pattern
        // that matches the term anywhere in the value.
        return dao.observeByFilterB(userId, "%${search}%", size, page)
            .subscribeOn(Schedulers.io())
            .map { list -> list.map { OfflineProductMapper.toDataProduct(it) } }
    }

    override fun fetchProductsFiltered(
        userId: String,
        isAsc: Boolean,
        page: Int,
        size: Int
    ): Single<List<DataProduct>> {
        Logger.debug("isAsc $isAsc")
        return dao.observeByFilterC(userId, isAsc, size, page)
            .subscribeOn(Schedulers.io())
            .map { list -> list.map { OfflineProductMapper.toDataProduct(it) } }
    }

    override fun fetchProductPage(userId: String, page: Int, size: Int): Single<List<DataProduct>> {
        Logger.debug("~~~ getAll")
        return dao.observeByFilterD(userId, size, page)
            .subscribeOn(Schedulers.io())
            .map { list -> list.map { OfflineProductMapper.toDataProduct(it) } }
    }

    /**
     * No scheduler is applied, so the lookup runs wherever the caller subscribes; an empty Maybe
     * passes through the map untouched and completes with no value.
     */
    override fun findProduct(id: String, userId: String): Maybe<DataProduct> {
        Logger.debug("~~~ getById $id")
        return dao.findByPair(id, userId)
            .map { OfflineProductMapper.toDataProduct(it) }
    }

    override fun saveProduct(product: DataProduct, userId: String): io.reactivex.Completable {
        Logger.debug("~~~ update")
        // fromAction defers the work until subscription; blockingGet on the Maybe yields null when
        // no row matches, which sends the product to the insert branch, and both the check and the
        // write run on the subscribing thread.
        return io.reactivex.Completable.fromAction {
            // Update the stored product if it already exists, otherwise insert it
            if (dao.findByPair(product.id, userId).blockingGet() != null) {
                dao.updateReceipt(product.toEntityModel(userId))
            } else {
                dao.insertReceipt(product.toEntityModel(userId))
            }
        }
    }

    /**
     * Any row found is mapped the same way as in findProduct; when nothing is found the Maybe
     * completes empty.
     */
    override fun findProductPrice(barcode: String, userId: String): Maybe<DataProduct> {
        Logger.debug("~~~ getByBarcode $barcode")
        return dao.deleteByPair(barcode, userId)
            .map { OfflineProductMapper.toDataProduct(it) }
    }
}
