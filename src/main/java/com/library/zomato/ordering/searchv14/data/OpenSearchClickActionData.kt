/*
 * Carries what is needed to open the search screen: header state, the search APIs to call,
 * blank-state snippets, a placeholder and an initial query.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData

import java.io.Serializable

/**
 * Only placeholder, tracking params and the initial query are var, so callers can change them
 * after parsing. The other fields stay fixed.
 */
data class OpenSearchClickActionData(
    @Expose @SerializedName("header_data") val headerData: AutoSuggestionStateProviderData? = null,
    @Expose @SerializedName("search_apis") val searchApis: List<APIData>? = null,
    @Expose @SerializedName("blank_state_items") val defaultItems: List<SnippetResponseData>? = null,
    @Expose @SerializedName("placeholder") var placeHolder: TextData? = null,
    @Expose
    @SerializedName("additional_tracking_params")
    var additionalTrackingParams: String? = null,
    @Expose @SerializedName("initial_search_query") var searchKeyword: String? = null
) : Serializable
