/*
 * Contract the timeline screen uses: observe pageModel, call loadPage for a given offset, and call
 * loadMore for the next page while hasMoreData returns true.
 */
package com.library.zomato.ordering.dine.history.timeline.domain

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.dine.history.timeline.data.DineTimelinePageModel
import com.zomato.android.zcommons.baseClasses.RequestType

interface TimelineViewModel {
    val pageModel: LiveData<DineTimelinePageModel>
    fun hasMoreData(): Boolean?
    fun loadMore()
    fun loadPage(startCount: Int, requestType: RequestType)
}
