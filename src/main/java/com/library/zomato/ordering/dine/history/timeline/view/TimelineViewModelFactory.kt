/*
 * Builds the timeline view model and its dependencies for ViewModelProvider: a fetcher over a
 * DineApiService created by ZomatoNetworkHelper, and a repository holding the init model and a
 * TimelineMapperImpl.
 */
package com.library.zomato.ordering.dine.history.timeline.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.dine.DineApiService
import com.library.zomato.ordering.dine.history.timeline.data.DineTimelineFetcherImpl
import com.library.zomato.ordering.dine.history.timeline.data.DineTimelineInitModel
import com.library.zomato.ordering.dine.history.timeline.data.DineTimelineRepoImpl
import com.library.zomato.ordering.dine.history.timeline.domain.DineTimelineViewModelImpl
import com.library.zomato.ordering.dine.history.timeline.domain.TimelineMapperImpl

class TimelineViewModelFactory(private val initModel: DineTimelineInitModel) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val dineApiService: DineApiService = ZomatoNetworkHelper.createService(DineApiService::class.java)
        val fetcher = DineTimelineFetcherImpl(dineApiService)
        val mapper = TimelineMapperImpl()
        val repo = DineTimelineRepoImpl(
            initModel,
            mapper
        )

        // The requested modelClass is ignored and a DineTimelineViewModelImpl is always returned;
        // the unchecked cast holds because DineTimelineFragment asks for exactly that class.
        return DineTimelineViewModelImpl(
            fetcher,
            repo
        ) as T
    }
}
