/*
 * Shows a search-filtered, paged list of cash registers and reports request errors through
 * stateFlow. On creation it reads the cached profile to get the test flag, then resets paging and
 * loads the first page. Each value emitted by the search query also resets paging and reloads.
 * Each page is appended to items, with a single divider kept at the end of the list. Callers ask
 * for further pages through loadIfNeeded, which the loadInProgress flag guards.
 */
package com.fennerex.application.ui.screens.cabinet.settings.list

import androidx.lifecycle.viewModelScope
import app.bundle.StringResources
import app.navigation.CoroutineViewModel
import com.fennerex.application.domain.usecase.cashregister.GetCashRegistersUseCase
import com.fennerex.application.domain.usecase.user.GetCachedProfileUseCase
import cashregister.list.ui.CashRegisterListState
import app.common.util.RequestErrorMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CashRegisterListViewModel(
    private val getCachedProfileUseCase: GetCachedProfileUseCase,
    private val getCashRegistersUseCase: GetCashRegistersUseCase,
    private val resourceManager: StringResources,
) : CoroutineViewModel() {

    /**
     * Handle of the pending page request; every new load cancels it, so only the newest request's
     * callbacks change the list.
     */
    private var loadJob: Job? = null

    private var pageSize: Int = 20
    /**
     * Start position for the next request. It grows by the limit the server reports per page and
     * returns to 0 whenever paging is reset.
     */
    private var offset: Int = 0

    /**
     * Copied from the cached profile and sent with every page request. The list is reloaded from
     * the start once it is known.
     */
    private var isTest: Boolean = false

    val searchQuery: CashRegisterListState = CashRegisterListState()

    private val items = MutableStateFlow<List<CashRegisterListItem>>(emptyList())
    val itemsState: StateFlow<List<CashRegisterListItem>> = items.asStateFlow()

    private var loadInProgress: Boolean = false
    fun loadIfNeeded() {
        // Only a finished request clears this flag, so calls made while a page is pending start no second
        // request.
        if (!loadInProgress) {
            loadInProgress = true
            loadCashRegisters()
        }
    }

    init {
        checkIsTestCashier()

        viewModelScope.launch {
            searchQuery.query
                .onEach {
                    // A new query must start at offset 0 with an empty list, or its results would
                    // be appended after the previous query's pages.
                    resetPaging()
                    loadCashRegisters()
                }
                .launchIn(this)
        }
    }

    private fun resetPaging() {
        pageSize = 20
        offset = 0

        items.value = emptyList()
    }

    private fun loadCashRegisters() {
        // Cancelling first keeps a slower earlier request from appending a page for an older query
        // or offset.
        loadJob?.cancel()

        setLoadingIndicator(isLoading = true)

        loadJob = getCashRegistersUseCase.execute(
            this,
            GetCashRegistersUseCase.CashRegisterQuery(
                query = searchQuery.query.value,
                isTest = this@CashRegisterListViewModel.isTest,
                pageSize = this.pageSize,
                offset = this.offset,
            ),
            onError = { e, response ->
                setLoadingIndicator(isLoading = false)
                loadInProgress = false

                val exceptionData = RequestErrorMapper.toError(
                    resourceManager,
                    e,
                    response,
                )
                stateFlow.value = exceptionData
            },
            onSuccess = { result ->
                setLoadingIndicator(isLoading = false)

                offset += result.meta.limit

                items.update { _ ->
                    buildList {
                        // Only the trailing divider is dropped before the new page is appended.
                        // Example: 20 items plus a divider, then a page of 20, gives 40 items plus
                        // one divider.
                        addAll(itemsState.value.filter { it !is CashRegisterListItem.DividerItem })
                        addAll(result.results.map { CashRegisterListItemMapper.toListItem(it) })

                        // An empty page adds no divider, so the list ends without one once the
                        // results run out.
                        if (result.results.isNotEmpty()) {
                            add(CashRegisterListItem.DividerItem.INSTANCE)
                        }
                    }
                }

                loadInProgress = false
            },
        )
    }

    private fun setLoadingIndicator(isLoading: Boolean) {
        // The indicator shows only while the list is empty, such as on the first load or after a
        // reset. It stays hidden while later pages load.
        searchQuery.loading.set(isLoading && itemsState.value.isEmpty())
    }

    private fun checkIsTestCashier() {
        setLoadingIndicator(isLoading = true)

        // On success the list is reloaded from offset 0 with the correct test flag. On failure
        // only the error is published and no load is started here.
        getCachedProfileUseCase.invoke(
            scope = this,
            onError = { e, response ->
                setLoadingIndicator(isLoading = false)

                stateFlow.value = RequestErrorMapper.toError(
                    resourceManager,
                    e,
                    response,
                )
            },
            onResult = { user ->
                setLoadingIndicator(isLoading = false)

                isTest = user.isTest

                resetPaging()
                loadCashRegisters()
            },
        )
    }

    companion object {
        val className: String = CashRegisterListViewModel::class.java.name
    }
}
