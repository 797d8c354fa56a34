/*
 * Search header model parsed from JSON: snippet results, colours, banner and collapsed header,
 * plus the shared header fields it inherits from SearchSnippetHeaderData.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * snippetList is the only field with no Gson annotations and it has no default. Like bannerData,
 * it is a var, so it can be set after parsing alongside the raw items.
 */
data class SearchHeaderData(
    @Expose @SerializedName("results") val items: List<SnippetResponseData>?,
    @Expose @SerializedName("status_bar_color") val statusBarColor: ColorData?,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("banner") var bannerData: BannerData? = null,
    @Expose @SerializedName("collapsed_navigation_header") val collapsedNavigationHeaderData: SearchCollapsedNavigationHeaderData? = null,
    var snippetList: List<UniversalRvData>?
) : SearchSnippetHeaderData()
