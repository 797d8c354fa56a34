package com.application.zomato.tabbed.ui.listfetchers.positionallistfetcher

import androidx.paging.PagedList
import androidx.paging.PositionalDataSource

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * A paged list source: subclasses load the first page and later ranges, and the host builds a
 * LivePagedListBuilder from dataSourceFactory, config, boundaryCallback and executor. Each
 * invalidate makes the factory create a fresh data source that loads again through this fetcher.
 */
abstract class PositionalListFetcher<ITEM_TYPE> {

    /** Loads run here, one at a time, so subclasses may make blocking requests. */
    val executor: Executor = Executors.newSingleThreadExecutor()

    /** Pages of 10 without placeholders, since loads report no total count. */
    val config: PagedList.Config = PagedList.Config.Builder()
        .setPageSize(10)
        .setEnablePlaceholders(false)
        .build()

    /** No callback unless a subclass supplies one. */
    open val boundaryCallback: PagedList.BoundaryCallback<ITEM_TYPE>? = null

    val dataSourceFactory: PositionalDataSourceFactory<ITEM_TYPE> =
        object : PositionalDataSourceFactory<ITEM_TYPE>(executor) {
            override fun loadInitialPage(params: PositionalDataSource.LoadInitialParams, callback: PositionalDataSource.LoadInitialCallback<ITEM_TYPE>) {
                loadInitial(params, callback)
            }

            override fun loadRangePage(params: PositionalDataSource.LoadRangeParams, callback: PositionalDataSource.LoadRangeCallback<ITEM_TYPE>) {
                loadRange(params, callback)
            }
        }

    abstract fun loadInitial(params: PositionalDataSource.LoadInitialParams, callback: PositionalDataSource.LoadInitialCallback<ITEM_TYPE>)

    abstract fun loadRange(params: PositionalDataSource.LoadRangeParams, callback: PositionalDataSource.LoadRangeCallback<ITEM_TYPE>)

    /** Drops the current data source; the paged list then reloads from a new one. */
    fun invalidate() {
        dataSourceFactory.sourceLiveData.value?.invalidate()
    }
}
