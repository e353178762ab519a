/*
 * Provides coroutine and Rx access to products, groups and organization settings. Remote calls go
 * through `selectApi()` from `ApiRepository`, and settings are observed and saved in a local
 * repository keyed by the current user id. `updateProducts` walks the goods listing in pages of
 * `UPDATE_LIMIT` and saves each product locally before it requests the next page. Calls that need
 * a user either suspend until one is known (observing) or do nothing when none is signed in
 * (saving, updating).
 */
package com.fennerex.application.domain.managers.products

import app.zalbevan.ApiSelector
import app.offline.api.OrganizationSettingsApi
import app.offline.api.ProductsApi
import api.ApiRepository
import com.fennerex.application.domain.managers.PropertiesDataManager
import com.fennerex.application.domain.managers.auth.AuthorizationProvider
import com.fennerex.application.domain.models.organization.OrganizationSettings
import app.domain.model.toOrganizationSettings
import com.fennerex.application.domain.models.product.toDataModel
import io.reactivex.Completable
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class ProductsDataManager(
        apiResolver: ApiSelector,
        private val offlineProductsRepository: ProductsApi,
        private val organizationSettingsRepository: OrganizationSettingsApi,
        private val authorizationProvider: AuthorizationProvider,
        private val propertiesDataManager: PropertiesDataManager
) : ApiRepository(apiResolver) {

    /**
     * Suspends on the selected API's Rx call through `await`, so failures are thrown to the caller
     * rather than wrapped as in `fetchOrganizationSettings`.
     */
    suspend fun fetchProducts(
        query: String?,
        groupId: String?,
        includeHidden: Boolean,
        limit: Int,
        offset: Int,
        sortField: String?,
        sortOrder: String?,
        cursor: String?
    ) = selectApi().getGoods(query, groupId, includeHidden, limit, offset, sortField, sortOrder, cursor).await()

    // Loads the settings on the IO dispatcher; any failure is returned inside the result.
    suspend fun fetchOrganizationSettings(): Result<OrganizationSettings> = runCatching {
        val response = withContext(Dispatchers.IO) { selectApi().fetchOrganizationSettings().await() }
        response
    }

    suspend fun fetchGroups(
        query: String?,
        includeHidden: Boolean,
        parentId: String?,
        sortField: String?,
        sortOrder: String?,
        cursor: String?,
        limit: Int,
        offset: Int
    ) = selectApi().getGroups(query, includeHidden, parentId, sortField, sortOrder, cursor, limit, offset).await()

    /**
     * Unlike the fetch methods, this returns the Rx source unawaited, so the caller decides when
     * the lookup runs.
     */
    fun getProductByBarcode(barcode: String) =
        selectApi().findProductWithBarcode(barcode)

    fun observeOrganizationSettings(): Flow<OrganizationSettings> = flow {
        // This suspends inside the flow builder, so nothing is read until a collector starts and a
        // user id is available.
        val currentUserId = authorizationProvider.awaitCurrentUserId()
        // Null entries from the repository are dropped, so collectors only receive mapped
        // settings.
        val flow = organizationSettingsRepository.observeOrganizationSettings(currentUserId)
            .map { it?.toOrganizationSettings() }
            .filterNotNull()
        emitAll(flow)
    }

    suspend fun saveOrganizationSettings(organizationSettings: OrganizationSettings?) {
        // With no signed-in user, the save is skipped silently.
        val currentUserId = authorizationProvider.getCurrentUserId() ?: return
        organizationSettingsRepository.saveOrganizationSettings(currentUserId, organizationSettings)
    }

    /**
     * Stores the organisation's goods, page by page, for the signed-in user in the local database that the offline
     * API's goods are read from (B2).
     */
    fun updateProducts(): Completable {
        // With no signed-in user, the update completes at once without fetching.
        val userId = authorizationProvider.getCurrentUserId() ?: return Completable.complete()
        return updateProducts(userId, 0)
    }

    /**
     * Each call fetches one page at `offset` and saves its products one after another, then chains
     * the next page. With 250 goods it fetches offsets 0, 100 and 200, and the last page holds 50,
     * which is fewer than 100, so the chain ends. An exactly full final page costs one extra,
     * empty request.
     */
    private fun updateProducts(userId: String, offset: Int): Completable =
        selectApi().getGoods(null, null, false, UPDATE_LIMIT, offset, null, null, null).flatMapCompletable { page ->
            Observable.fromIterable(page.results)
                .concatMapCompletable { offlineProductsRepository.saveProduct(it.toDataModel(), userId) }
                .andThen(Completable.defer {
                    // The deferral builds the next request only after this page's saves finish.
                    if (page.results.size < UPDATE_LIMIT) Completable.complete() else updateProducts(userId, offset + UPDATE_LIMIT)
                })
        }

    companion object {
        private const val UPDATE_LIMIT = 100
    }
}
