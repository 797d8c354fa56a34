/*
 * Suspending page fetch, whose query map already carries the deeplink parameters and the start
 * offset.
 */
package com.library.zomato.ordering.dine.history.timeline.domain

import com.library.zomato.ordering.dine.history.DineTimelinePageData

interface TimelineFetcher {
    suspend fun fetchTimelinePage(queryMap: HashMap<String, String>) : DineTimelinePageData
}
