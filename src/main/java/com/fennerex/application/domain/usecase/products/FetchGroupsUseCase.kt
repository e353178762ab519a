/*
 * Fetches a page of product groups and converts each one into a GroupUiModel for the UI layer. The
 * caller fills a FetchGroupsRequest with search, active flag, parent id, sort order, name, code
 * and paging values. doWork passes these to ProductsDataManager.fetchGroups and maps the returned
 * ListResponse with ModelMappers.toGroupUiModel.
 */
package com.fennerex.application.domain.usecase.products

import com.fennerex.application.domain.managers.products.ProductsDataManager
import com.fennerex.application.domain.models.ListResponse
import com.fennerex.common.usecase.UseCaseWithData
import kotlinx.coroutines.CoroutineScope
import app.norsalia.di.ProductListItem.GroupUiModel
import app.norsalia.di.ModelMappers

/**
 * Use case for fetching product groups.
 *
 */
class FetchGroupsUseCase(
    private val productsDataManager: ProductsDataManager,
    ) : UseCaseWithData<FetchGroupsUseCase.FetchGroupsRequest, ListResponse<GroupUiModel>>() {

    /**
     * Delegates to doWork with the request as it was given.
     */
    override suspend fun perform(scope: CoroutineScope, input: FetchGroupsRequest) = doWork(scope, input)

    /**
     * Fetches product groups.
     */
    suspend fun doWork(
        scope: CoroutineScope,
        request: FetchGroupsRequest
    ): ListResponse<GroupUiModel> {
        // parentId, sortOrder, name and code are adjacent nullable Strings passed by position, so
        // mixing them up would still compile.
        return productsDataManager.fetchGroups(request.search, request.active, request.parentId, request.sortOrder, request.name, request.code, request.page, request.pageSize) .map(ModelMappers::toGroupUiModel)
    }

    /**
     * active is a non-null Boolean, so every group query carries an active flag. The text filters
     * may be null.
     */
    class FetchGroupsRequest(
        val search: String?,
        val active: Boolean,
        val parentId: String?,
        val sortOrder: String?,
        val name: String?,
        val code: String?,
        val page: Int,
        val pageSize: Int
    )
}
