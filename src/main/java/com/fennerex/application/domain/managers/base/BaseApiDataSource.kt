/*
 * Base paging source: subclasses fetch a page by limit and offset in loadItems. This class maps
 * Paging's initial and range loads onto that method and reports load states to an optional
 * listener. An initial load reports Loading(true), then Empty or Idle. A range load reports
 * Loading(false), then Idle.
 */
package com.fennerex.application.domain.managers.base

import app.api.CashRegisterApi
import app.logging.Logger
import app.state2.LoadState
import app.state2.StateListener
import app.common.util.SchedulersProvider
import androidx.paging.PositionalDataSource

abstract class BaseApiDataSource<T : Any> (
    val api : CashRegisterApi,
    val schedulersProvider: SchedulersProvider,
    var stateListener : StateListener?
) : PositionalDataSource<T>() {

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<T>) {
        Logger.debug("loadInitial==$params")

        // The requested start is used as both the fetch offset and the result position. For
        // example, start 40 with size 20 fetches items 40 to 59 and places them at index 40.
        val offset = params.requestedStartPosition
        stateListener?.onStateChanged(LoadState.Loading(true))
        loadItems(params.requestedLoadSize, offset) {
            // Empty is reported only here. An empty range load still reports Idle.
            if (it.isEmpty())
                stateListener?.onStateChanged(LoadState.Empty.INSTANCE)
            else stateListener?.onStateChanged(LoadState.Idle.INSTANCE)
            callback.onResult(it, offset)
        }
    }


    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<T>) {

        val offset = params.startPosition
        val limit = params.loadSize
        stateListener?.onStateChanged(LoadState.Loading(false))
        loadItems(limit, offset) {
            stateListener?.onStateChanged(LoadState.Idle.INSTANCE)
            callback.onResult(it)
        }

    }

    /**
     * Sets the listener the load states are reported to; a data source has one listener, so this
     * replaces a listener set before.
     */
    fun addStateListener(listener: StateListener) {
        stateListener = listener
    }

    /**
     * Implementations must call onLoaded, with an empty list if there is nothing. The paging
     * callback and the Idle or Empty state are delivered only from there.
     */
    protected abstract fun loadItems(limit: Int, offset: Int, onLoaded :(MutableList<T>) -> Unit )

}
