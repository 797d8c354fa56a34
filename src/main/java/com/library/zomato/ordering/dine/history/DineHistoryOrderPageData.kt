package com.library.zomato.ordering.dine.history

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.dine.commons.DinePageSection
import java.io.Serializable

/** The details page of one past dine-in order: its header card and its sections. */
data class DineHistoryOrderPageData(
    @SerializedName("navigation_header") @Expose val navigationHeader: DineNavigationHeader? = null,
    @SerializedName("order_header") @Expose val orderHeader: DineTimelineItem? = null,
    @SerializedName("items") @Expose val orderItems: List<DinePageSection>? = null
) : Serializable
