/*
 * Per-tab search config: which results the tab shows, prefetch settings, tab snippet, cache
 * lifetime and tab layout.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class SearchTabData(
    @Expose @SerializedName("results_for_tab") val resultTabId: String? = null,
    @Expose @SerializedName("prefetch_config") val prefetchConfig: ResultPreFetchConfig? = null,
    @Expose @SerializedName("tab_snippet") val tabSnippet: SnippetResponseData? = null,
    @Expose @SerializedName("ttl") val resultTtl: Long? = 0,
    @Expose @SerializedName("tab_config") val tabConfig: TabConfig? = null
) : Serializable
