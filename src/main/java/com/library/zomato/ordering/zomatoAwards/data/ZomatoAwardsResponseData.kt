/*
 * Awards page content: an optional header snippet, a list of result snippets, a has_more flag and
 * a postback string, plus inherited tracking data.
 */
package com.library.zomato.ordering.zomatoAwards.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData

data class ZomatoAwardsResponseData(
    @Expose
    @SerializedName("header_data")
    val headerData : SnippetResponseData? = null,
    @Expose
    @SerializedName("has_more")
    val hasMore : Boolean? = false,
    @Expose
    @SerializedName("postback_params")
    val postBackParams: String? = null,
    @Expose
    @SerializedName("results")
    val results : List<SnippetResponseData>? = null
) : BaseTrackingData()
