package com.library.zomato.ordering.dine.history

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One page of the dine-in visit timeline. hasMore 1 means another page follows, fetched from
 * startCount.
 */
data class DineTimelinePageData(
    @SerializedName("navigation_header") @Expose val navigationHeader: DineNavigationHeader? = null,
    @SerializedName("items") @Expose val timelineItems: List<DineTimelineItem>? = null,
    @SerializedName("has_more") @Expose val hasMore: Int? = null,
    @SerializedName("start_count") @Expose val startCount: Int? = null
) : Serializable
