package com.library.zomato.ordering.dine.history.timeline.data

import com.library.zomato.ordering.dine.DineApiService
import com.library.zomato.ordering.dine.history.DineTimelinePageData
import com.library.zomato.ordering.dine.history.timeline.domain.TimelineFetcher

/** Fetches one page of the dine-in visit timeline; errors of the call reach the caller. */
class DineTimelineFetcherImpl(private val service: DineApiService) : TimelineFetcher {
    override suspend fun fetchTimelinePage(queryMap: HashMap<String, String>): DineTimelinePageData =
        service.fetchOrderHistory(queryMap)
}
