/*
 * PositionalDataSource whose two load entry points are final. Each one first stores a lambda that
 * repeats the same call with the same params and callback, then passes the work to an abstract
 * page loader that subclasses implement.
 */
package com.application.zomato.tabbed.ui.listfetchers.positionallistfetcher

import androidx.paging.PositionalDataSource

import java.util.concurrent.Executor

abstract class InternalDataSource<ITEM_TYPE>(val retryExecutor: Executor) : PositionalDataSource<ITEM_TYPE>() {

    /**
     * Holds only the latest load request, because each later loadInitial or loadRange call
     * replaces it.
     */
    var retryAction : (() -> Unit)? = null

    final override fun loadInitial(params: PositionalDataSource.LoadInitialParams, callback: PositionalDataSource.LoadInitialCallback<ITEM_TYPE>) {
        retryAction = { loadInitial(params, callback) }
        loadInitialPage(params, callback)
    }

    final override fun loadRange(params: PositionalDataSource.LoadRangeParams, callback: PositionalDataSource.LoadRangeCallback<ITEM_TYPE>) {
        retryAction = { loadRange(params, callback) }
        loadRangePage(params, callback)
    }

    abstract fun loadInitialPage(params: PositionalDataSource.LoadInitialParams, callback: PositionalDataSource.LoadInitialCallback<ITEM_TYPE>)

    abstract fun loadRangePage(params: PositionalDataSource.LoadRangeParams, callback: PositionalDataSource.LoadRangeCallback<ITEM_TYPE>)
}
