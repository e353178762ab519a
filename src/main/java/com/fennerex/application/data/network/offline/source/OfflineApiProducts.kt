/*
 * Serves product lookups, product pages and organization settings from the offline store for the
 * signed-in user, converting between data and domain product models. Each call reads the current
 * user id from the authorization provider and passes it to the repository along with its own
 * arguments. Product reads and writes return RxJava types, while organization settings are exposed
 * as a coroutine Flow.
 */
package com.fennerex.application.data.network.offline.source

import com.fennerex.application.domain.managers.auth.AuthorizationProvider
import com.fennerex.application.domain.models.ListResponse
import com.fennerex.application.domain.models.ResponseMeta
import com.fennerex.application.domain.models.organization.OrganizationSettings
import com.fennerex.application.domain.models.product.DataProduct
import com.fennerex.application.domain.models.product.Product
import com.fennerex.application.domain.models.product.toDataModel
import com.fennerex.application.domain.models.product.toDomainModel
import com.fennerex.application.ui.dialogs.productsort.SortEnum
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.domain.model.OrganizationSettingsEntity
import app.domain.model.OrganizationSettingsMapper
import app.offline.api.OrganizationSettingsApi
import app.offline.api.ProductsApi
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

class OfflineApiProducts(
    offlineProductsRepository: ProductsApi,
    authorizationProvider: AuthorizationProvider,
    orgSettingsRepository: OrganizationSettingsApi
) {

    private val productsRepository = offlineProductsRepository
    private val authProvider = authorizationProvider
    private val orgSettingsRepository = orgSettingsRepository

    /**
     * Looks a product up by barcode through findProductPrice and maps any hit to the domain model;
     * the !! throws at call time, before any Maybe exists, when no user id is present.
     */
    fun findProductByBarcode(barcode: String): Maybe<Product> {
        return productsRepository
            .findProductPrice(barcode, authProvider.getCurrentUserId()!!)
            .map { it.toDomainModel() }
    }

    fun findProductById(id: String): Maybe<Product> {
        return productsRepository
            .findProduct(id, authProvider.getCurrentUserId()!!)
            .map { it.toDomainModel() }
    }

    /**
     * Suspends until a user id is available, then mirrors the repository's settings stream. Null
     * entities and null mapper results are both dropped, so despite the nullable type no null is
     * ever emitted, and a stream that only yields nulls emits nothing.
     */
    fun getOrganizationSettings(): Flow<OrganizationSettings?>  = flow {
        val currentUserId: String = authProvider.awaitCurrentUserId()
        val entityFlow: Flow<OrganizationSettingsEntity?> = orgSettingsRepository.observeOrganizationSettings(currentUserId)

        val domainFlow: Flow<OrganizationSettings?> = entityFlow
            .filterNotNull()
            .map { entity: OrganizationSettingsEntity ->
                OrganizationSettingsMapper.toOrganizationSettings(entity)
            }
            .filterNotNull()
        emitAll(domainFlow)
    }

    private fun getProductsByAvailable(available: Boolean, offset: Int, limit: Int): Single<List<DataProduct>> {
        return productsRepository.fetchProductsFiltered(authProvider.getCurrentUserId()!!, available, offset, limit)
    }

    private fun getProductsByActive(active: Boolean, offset: Int, limit: Int): Single<List<DataProduct>> {
        return productsRepository.fetchProducts(authProvider.getCurrentUserId()!!, active, offset, limit)
    }

    private fun getProductsByStock(stock: Boolean, offset: Int, limit: Int): Single<List<DataProduct>> {
        return productsRepository.fetchProductsFiltered(authProvider.getCurrentUserId()!!, stock, offset, limit)
    }

    private fun getProductsBySearch(search: String, offset: Int, limit: Int): Single<List<DataProduct>> {
        return productsRepository.searchProducts(authProvider.getCurrentUserId()!!, search, offset, limit)
    }

    /**
     * Chooses exactly one query in a fixed priority: a non-empty search, then activeSort, then
     * availableSort, then stockSort, and otherwise a plain page. Only the first match counts, so a
     * search of "abc" with activeSort set ignores the sort, while an empty search string falls
     * through like null. Each sort flag becomes true only when it equals SortEnum.ASC.type; any
     * other non-null text gives false rather than skipping the filter.
     */
    fun getProducts(
        search: String?,
        activeSort: String?,
        stockSort: String?,
        availableSort: String?,
        offset: Int,
        limit: Int
        ): Single<ListResponse<Product>> {
            val productListFlowable: Single<List<DataProduct>>

            if (!search.isNullOrEmpty()) {
                productListFlowable = getProductsBySearch(search, offset, limit)
            }
            else if (activeSort != null) {
                productListFlowable = getProductsByActive(activeSort == SortEnum.ASC.type, offset, limit)
            }
            else if (availableSort != null) {
                productListFlowable = getProductsByAvailable(availableSort == SortEnum.ASC.type, offset, limit)
            }
            else if (stockSort != null) {
                productListFlowable = getProductsByStock(stockSort == SortEnum.ASC.type, offset, limit)
            }
            else {
                // Reached only when the search is null or empty and all three sort arguments are
                // null.
                productListFlowable = productsRepository.fetchProductPage(authProvider.getCurrentUserId()!!, offset, limit)
            }

            // The meta holds the requested offset and limit no matter how many items came back. For
            // example, offset 20 and limit 10 stay 20 and 10 even when only 3 products remain.
            return productListFlowable
                .map { list ->
                    ListResponse(
                        meta = ResponseMeta(limit = limit, offset = offset),
                        results = list.map { it.toDomainModel() }
                    )
                }
    }

    /**
     * Converts the domain product to its data model and hands it to the repository under the
     * current user id; completion and any failure come from that call.
     */
    fun saveProduct(product: Product): Completable {
        return productsRepository.saveProduct(product.toDataModel(), authProvider.getCurrentUserId()!!)
    }

}
