/*
 * Paging factory that builds a new PositionalListDataSource on every create() and publishes it
 * through sourceLiveData. That source forwards its page loads back to this factory's two abstract
 * methods.
 */
package com.application.zomato.tabbed.ui.listfetchers.positionallistfetcher

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PositionalDataSource

import java.util.concurrent.Executor

abstract class PositionalDataSourceFactory<ITEM_TYPE>(val executor: Executor) : DataSource.Factory<Int,ITEM_TYPE>() {

    var sourceLiveData = MutableLiveData<InternalDataSource<ITEM_TYPE>>()

    final override fun create(): DataSource<Int, ITEM_TYPE> {
        val source = PositionalListDataSource(this.let { it as PositionalDataSourceFactory<Any> }, executor)
        // postValue can be called from the thread that runs create(), and observers receive the
        // source on the main thread.
        sourceLiveData.postValue(source as InternalDataSource<ITEM_TYPE>)
        return source
    }

    abstract fun loadInitialPage(params: PositionalDataSource.LoadInitialParams, callback: PositionalDataSource.LoadInitialCallback<ITEM_TYPE>)

    abstract fun loadRangePage(params: PositionalDataSource.LoadRangeParams, callback: PositionalDataSource.LoadRangeCallback<ITEM_TYPE>)
}
