/*
 * Settings for prefetching search results, mapped from JSON by Gson annotations: a disable flag, a
 * time-to-live, prefetch counts for edge and middle tabs, and a list of forced prefetch ids.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor, and a missing key leaves the
 * flag and id list null and the numbers 0.
 */
data class ResultPreFetchConfig(
    @SerializedName("should_disable_prefetching")
    @Expose
    val shouldDisablePrefetching: Boolean? = null,
    @SerializedName("ttl")
    @Expose
    val resultTtl: Long? = 0,
    @SerializedName("edge_tab_next_prefetch_count")
    @Expose
    val edgeTabPrefetchCount: Int? = 0,
    @SerializedName("mid_tab_prev_next_prefetch_count")
    @Expose
    val midTabPrefetchCount: Int? = 0,
    @SerializedName("force_prefetch_ids")
    @Expose
    val forcedPreFetchIds: List<String>? = null
): Serializable
