/*
 * Source that passes both kinds of load straight to the factory that created it. The retry lambdas
 * that InternalDataSource records therefore repeat the factory's own loading logic.
 */
package com.application.zomato.tabbed.ui.listfetchers.positionallistfetcher

import androidx.paging.PositionalDataSource

import java.util.concurrent.Executor

class PositionalListDataSource
constructor(val factory: PositionalDataSourceFactory<Any>, executor: Executor)
    : InternalDataSource<Any>(executor) {

    override fun loadInitialPage(params: PositionalDataSource.LoadInitialParams, callback: PositionalDataSource.LoadInitialCallback<Any>) {
        factory.loadInitialPage(params,callback)
    }

    override fun loadRangePage(params: PositionalDataSource.LoadRangeParams, callback: PositionalDataSource.LoadRangeCallback<Any>) {
        factory.loadRangePage(params,callback)
    }
}
