/*
 * Fetches a page of products and converts each one into a ProductUiModel. The caller fills a
 * FetchProductsRequest with code, name, active flag, paging, sort field, sort order and group id.
 * doWork passes these to ProductsDataManager.fetchProducts and maps the returned ListResponse with
 * ModelMappers.toProductUiModel.
 */
package com.fennerex.application.domain.usecase.products

import com.fennerex.application.domain.managers.products.ProductsDataManager
import com.fennerex.application.domain.models.ListResponse
import com.fennerex.common.usecase.UseCaseWithData
import kotlinx.coroutines.CoroutineScope
import app.norsalia.di.ProductListItem.ProductUiModel
import app.norsalia.di.ModelMappers

/**
 * Use case for fetching products.
 *
 */
class FetchProductsUseCase(
    private val productsDataManager: ProductsDataManager,
    ) : UseCaseWithData<FetchProductsUseCase.FetchProductsRequest, ListResponse<ProductUiModel>>() {

    /**
     * Delegates to doWork, so perform and doWork return the same result.
     */
    override suspend fun perform(scope: CoroutineScope, input: FetchProductsRequest) = doWork(scope, input)

    /**
     * Fetches products.
     */
    suspend fun doWork(
        scope: CoroutineScope,
        request: FetchProductsRequest
    ): ListResponse<ProductUiModel> {
        // Arguments follow the request's own field order. That order differs from fetchGroups, and
        // sortBy and sortOrder are adjacent nullable Strings, so a swap between them would still
        // compile.
        return productsDataManager.fetchProducts(request.code, request.name, request.active, request.page, request.pageSize, request.sortBy,
            request.sortOrder , request.groupId).map(ModelMappers::toProductUiModel)
    }

    /**
     * active is the only required filter. groupId may be null along with the other text and sort
     * fields.
     */
    class FetchProductsRequest(
        val code: String?,
        val name: String?,
        val active: Boolean,
        val page: Int,
        val pageSize: Int,
        val sortBy: String?,
        val sortOrder: String?,
        val groupId: String?,
    )
}
