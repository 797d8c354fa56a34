/*
 * Parsed response that carries a filter card, a list of snippet results and optional tab data, and
 * is Serializable.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData

import java.io.Serializable

/**
 * Filter info comes from filter_info_card, not the filter_info key that SearchAPIResponse reads.
 * Only tabData has a default.
 */
class SearchBlankStateAPIResponse(
    @SerializedName("filter_info_card")
    @Expose
    val filterInfo: SearchData.FilterInfo?,
    @SerializedName("results")
    @Expose
    val results: List<SnippetResponseData>?,
    @SerializedName("tab_data")
    @Expose
    val tabData: SearchTabData? = null
): Serializable
