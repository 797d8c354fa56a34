/*
 * Successful page load result, pairing the fetched data with the request type that triggered the
 * load.
 */
package com.library.zomato.ordering.dine.history.timeline.domain

import com.library.zomato.ordering.dine.history.DineTimelinePageData
import com.zomato.android.zcommons.baseClasses.RequestType

sealed class PageResult {
    class PageLoaded(
        val pageData: DineTimelinePageData,
        val ongoingRequestType: RequestType
    ) : PageResult()
}
