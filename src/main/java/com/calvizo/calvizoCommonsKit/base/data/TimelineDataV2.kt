/*
 * Wraps the order status timeline, a nullable list of CrystalSnippetItemsData with no default
 * value, read from order_status_timeline_data.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TimelineDataV2(
    @SerializedName("order_status_timeline_data")
    @Expose
    val orderStatusTimelineData: List<CrystalSnippetItemsData>?
) : Serializable
