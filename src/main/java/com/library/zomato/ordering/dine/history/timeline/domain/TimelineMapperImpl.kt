/*
 * Builds the title from the navigation header's page title and wraps each timeline item as header
 * data.
 */
package com.library.zomato.ordering.dine.history.timeline.domain

import com.library.zomato.ordering.dine.commons.snippets.timelineHeader.ZDineTimelineHeaderData
import com.library.zomato.ordering.dine.history.DineTimelinePageData
import com.zomato.ui.atomiclib.data.text.ZTextData

class TimelineMapperImpl : TimelineMapper {
    override fun mapTitle(data: DineTimelinePageData): ZTextData? =
        ZTextData.create(
            26,
            data.navigationHeader?.pageTitle
        )

    override fun mapItems(data: DineTimelinePageData): ArrayList<ZDineTimelineHeaderData> {
        return arrayListOf<ZDineTimelineHeaderData>().apply {
            // A null or empty item list yields an empty list, so callers never get null.
            data?.timelineItems?.takeIf { it.isNotEmpty() }?.forEach {
                add(ZDineTimelineHeaderData.create(it, true))
            }
        }
    }
}
