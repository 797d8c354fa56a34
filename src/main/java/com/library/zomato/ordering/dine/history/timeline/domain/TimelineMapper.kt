/*
 * Turns timeline page data into view data: an optional title and a list of header items.
 */
package com.library.zomato.ordering.dine.history.timeline.domain

import com.library.zomato.ordering.dine.history.DineTimelinePageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.library.zomato.ordering.dine.commons.snippets.timelineHeader.ZDineTimelineHeaderData

interface TimelineMapper {
    fun mapTitle(data: DineTimelinePageData): ZTextData?
    fun mapItems(data: DineTimelinePageData): ArrayList<ZDineTimelineHeaderData>
}
