/*
 * Pages through product groups and their products. The path of opened groups is kept on a stack
 * whose top is the group being listed. Every fetch goes through load(), which picks the groups or
 * products request by mode, and each successful page is merged into the items flow by buildItems.
 * Search, sort, group clicks and navigateUp restart paging, while loadMore fetches the next page
 * in the same mode. Loading and emptiness go to viewState and loadingFlow, and errors go to the
 * inherited stateFlow.
 */
package com.fennerex.application.ui.screens.cabinet.products.selector.group

import androidx.lifecycle.LiveData

import app.bundle.StringResources
import app.logging.Logger
import app.navigation.CoroutineViewModel
import app.norsalia.di.ProductListItem
import app.norsalia.di.toGroup

import com.fennerex.application.domain.managers.PropertiesDataManager
import com.fennerex.application.domain.models.group.Group
import com.fennerex.application.domain.usecase.products.FetchGroupsUseCase
import com.fennerex.application.domain.usecase.products.FetchProductsUseCase
import com.fennerex.application.exceptions.NoConnectivityException
import com.fennerex.application.ui.dialogs.productsort.SortEnum
import com.fennerex.application.ui.screens.cabinet.products.selector.product.ReceiptsFilter

import error.ErrorMessage

import livedata.SelectedGroupHolder

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ua.`in`.checkbox.R

import java.util.Stack

class GroupsViewModel(
    private val fetchGroupsUseCase: FetchGroupsUseCase,
    private val fetchProductsUseCase: FetchProductsUseCase,
    private val resourceManager: StringResources,
    propertiesDataManager: PropertiesDataManager,
) : CoroutineViewModel() {
    companion object {
        private const val GROUP_LIMIT = 20

        // Loading modes: groups first, then products of the current group, then nothing more to load
        private const val MODE_GROUPS = 1
        private const val MODE_PRODUCTS = 2
        /**
         * MODE_FINISH has no branch in load(), so once it is set, load() and loadMore() start no
         * request.
         */
        private const val MODE_FINISH = 3
    }

    /**
     * Start of the next page. It is reset to 0 by reset() and setMode() and advanced by the page
     * size the reply reports: a first request at offset 0 whose reply has meta.limit 20 makes the
     * next request use 20.
     */
    private var offset = 0
    private var loadingMore = false
    /**
     * The request in flight; each load cancels it first so a stale page cannot be merged after a
     * reset.
     */
    private var job2: Job? = null

    val viewState = GroupsViewState()
    private val itemsState = MutableStateFlow<List<ProductListItem>>(emptyList())
    val items: StateFlow<List<ProductListItem>> = itemsState.asStateFlow()
    private val selectedGroupHolder = SelectedGroupHolder<Group?>(null)
    val selectedGroup: LiveData<Group?> = selectedGroupHolder
    private val loadingState = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()

    /**
     * Only products requests use this filter; groups are always requested in ascending order.
     */
    private var sortFilter: ReceiptsFilter = propertiesDataManager.lastSelectedProductsFilter
    /**
     * Path of opened groups; an empty stack means the root.
     */
    private val groupStack = Stack<Group>()

    private var limit = GROUP_LIMIT
    /**
     * Starts true so the first onStart performs the initial load; refresh(false) sets it again to
     * defer reloading to the next onStart.
     */
    private var needsReload = true
    private var mode: Int = MODE_GROUPS // initial mode

    /**
     * A non-empty query skips the groups phase and searches products directly.
     */
    private fun resolveMode(query: String): Int {
        return when {
            query.isEmpty() -> MODE_GROUPS
            else -> MODE_PRODUCTS
        }
    }

    /**
     * Setting empty to true makes the next setLoading(true) show full-screen progress rather than
     * raising loadingFlow.
     */
    private fun reset() {
        limit = GROUP_LIMIT
        offset = 0
        mode = MODE_GROUPS
        itemsState.value = emptyList()
        viewState.empty.set(true)
    }

    private fun load() {
        when (mode) {
            MODE_GROUPS -> loadGroups()
            MODE_PRODUCTS -> loadProducts()
        }
    }

    private fun loadGroups() {
        job2?.cancel()
        // This runs before empty.set(false) so setLoading still sees whether the list was empty.
        setLoading(true)
        with(viewState) {
            empty.set(false)
            job2 = fetchGroupsUseCase.execute(
                this@GroupsViewModel,
                FetchGroupsUseCase.FetchGroupsRequest(
                    searchQuery.value,
                    groupStack.isEmpty(),
                    currentGroup(groupStack)?.id,
                    SortEnum.ASC.type,
                    null,
                    null,
                    limit,
                    offset,
                ),
                doOnError = { e, _ ->
                    Logger.logWarning("An error occurred when trying to load groups (groupLimit = $limit, offset = $offset)", e)
                    showError(e)
                    setLoading(false)
                    loadingMore = false
                },
                doOnSuccess = { response ->
                    offset += response.meta.limit
                    val items = buildItems(response.results)
                    setLoading(false)
                    empty.set(items.isEmpty())
                    itemsState.value = items
                    loadingMore = false
                    if (response.results.isEmpty()) {
                        // An empty page means the groups are exhausted. At the root, paging ends;
                        // inside a group, paging restarts at offset 0 for its products, which
                        // buildItems appends below the listed groups.
                        when {
                            groupStack.isEmpty() -> {
                                setMode(MODE_FINISH)
                            }
                            else -> {
                                setMode(MODE_PRODUCTS)
                            }
                        }
                        // Chains straight into the products request; in MODE_FINISH it does
                        // nothing.
                        load()
                    }
                }
            )
        }
    }

    private fun loadProducts() {
        job2?.cancel()
        setLoading(true)
        with(viewState) {
            empty.set(false)
            job2 = fetchProductsUseCase.execute(
                this@GroupsViewModel,
                FetchProductsUseCase.FetchProductsRequest(
                    searchQuery.value,
                    currentGroup(groupStack)?.id,
                    groupStack.isEmpty(),
                    limit,
                    offset,
                    sortFilter.nameSort?.type,
                    sortFilter.positionSort?.type,
                    sortFilter.codeSort?.type
                ),
                doOnError = { e, _ ->
                    Logger.logWarning("An error occurred when trying to load Products (productLimit = $limit, offset = $offset)", e)
                    showError(e)
                    setLoading(false)
                    loadingMore = false
                },
                doOnSuccess = { response ->
                    offset += response.meta.limit
                    val items = buildItems(response.results)
                    empty.set(items.isEmpty())
                    setLoading(false)
                    itemsState.value = items
                    loadingMore = false
                    if (response.results.isEmpty()) {
                        setMode(MODE_FINISH)
                    }
                }
            )
        }
    }

    /**
     * A missing connection, thrown directly or as the cause, maps to the no-internet text and
     * anything else maps to the generic error; ErrorMessage.resolve receives that text with the
     * exception.
     */
    private fun showError(e: Throwable) {
        val connectionError = when (e) {
            is NoConnectivityException -> resourceManager.getString(R.string.connection_error_no_internet)
            else -> when {
                e.cause is NoConnectivityException -> resourceManager.getString(R.string.connection_error_no_internet)
                else -> resourceManager.getString(R.string.common_error_unexpected)
            }
        }
        stateFlow.value = ErrorMessage.resolve(e, connectionError, resourceManager)
    }

    private fun currentGroup(groupStack: Stack<Group>): Group? = if (groupStack.isEmpty()) null else groupStack.peek()

    /**
     * Without refreshNow, the reload waits for the next onStart.
     */
    private fun refresh(refreshNow: Boolean) {
        if (refreshNow) {
            reset()
            load()
        } else {
            needsReload = true
        }
    }

    /**
     * With an empty list, content is hidden behind progress; otherwise content stays visible and
     * loadingFlow is raised while the next page loads. Finishing always restores content and
     * clears both.
     */
    private fun setLoading(loading: Boolean) {
        if (loading) {
            if (viewState.empty.get() == true) {
                viewState.contentVisible.set(false)
                viewState.progressVisible.set(true)
                loadingState.value = false
            } else {
                viewState.contentVisible.set(true)
                viewState.progressVisible.set(false)
                loadingState.value = true
            }
        } else {
            viewState.contentVisible.set(true)
            viewState.progressVisible.set(false)
            loadingState.value = false
        }
    }

    private fun setMode(mode: Int) {
        this.mode = mode
        limit = GROUP_LIMIT
        offset = 0
    }

    // Appends the new page to the current groups or products section and adds section titles
    private fun buildItems(list: List<ProductListItem>): List<ProductListItem> {
        val items = mutableListOf<ProductListItem>()

        val currentItems = itemsState.value
        // A page joins only the section whose type all its items share, so an empty page adds
        // nothing. For example, current items [groups title, G1, G2] plus page [G3] give [groups
        // title, G1, G2, G3], and a later page [P1] adds a products title and P1. Old titles are
        // filtered out and rebuilt every time.
        val groups = mutableListOf<ProductListItem.GroupUiModel>().apply {
            addAll(currentItems.filterIsInstance<ProductListItem.GroupUiModel>())
            @Suppress("UNCHECKED_CAST")
            if (list.all { it is ProductListItem.GroupUiModel }) {
                addAll(list as List<ProductListItem.GroupUiModel>)
            }
        }.toList()
        val products = mutableListOf<ProductListItem.ProductUiModel>().apply {
            addAll(currentItems.filterIsInstance<ProductListItem.ProductUiModel>())
            if (list.all { it is ProductListItem.ProductUiModel }) {
                @Suppress("UNCHECKED_CAST")
                addAll(list as List<ProductListItem.ProductUiModel>)
            }
        }.toList()

        if (groups.isNotEmpty()) {
            items.add(ProductListItem.TitleUiModel(resourceManager.getString(R.string.groups_groups_title)))
            items.addAll(groups)
        }
        if (products.isNotEmpty()) {
            items.add(ProductListItem.TitleUiModel(resourceManager.getString(R.string.products_goods_title)))
            items.addAll(products)
        }

        return items.toList()
    }

    fun isAtRoot(): Boolean = groupStack.isEmpty()

    fun applySortFilter(sortFilter: ReceiptsFilter, refreshNow: Boolean) {
        this.sortFilter = sortFilter
        refresh(refreshNow)
    }

    fun onSearchChanged() {
        reset()
        // reset() forces groups mode, so the mode is chosen after it.
        mode = resolveMode(viewState.searchQuery.value)
        load()
    }

    fun onStart() {
        if (needsReload) {
            reset()
            load()
            needsReload = false
        }
    }

    /**
     * Pushes the group, publishes it as selected and restarts from its first groups page; the
     * search query still applies.
     */
    fun onGroupClick(groupUiModel: ProductListItem.GroupUiModel) {
        val group = groupUiModel.toGroup()
        selectedGroupHolder.update(group)
        groupStack.add(group)
        reset()
        load()
    }

    fun navigateUp(refreshNow: Boolean) {
        // Stack.pop throws EmptyStackException on an empty stack, so check isAtRoot first. The
        // parent, or null at the root, becomes the selected group.
        groupStack.pop()
        selectedGroupHolder.update(currentGroup(groupStack))
        refresh(refreshNow)
    }

    fun loadMore() {
        if (!loadingMore) {
            // Set before load() so repeated calls during the request are ignored.
            loadingMore = true
            load()
        }
    }
}
