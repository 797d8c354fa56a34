/*
 * Gson model of the location search reply, which SearchResultsCallback reads. Suggestions are used
 * only when status equals "success". The empty-result label, retain flag and both snippet lists
 * are passed on in success and non-success replies alike.
 */
package com.library.zomato.ordering.location.search.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.location.model.CountryModel
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field defaults to null, so a reply that lacks any key still parses. Readers must treat
 * null as absent, for example a null shouldRetainResults as false.
 */
data class LocationSearchResultsResponse(@Expose @SerializedName("status") var status: String? = null,
                                         @Expose @SerializedName("location_suggestions") var locationSuggestions: ArrayList<CountryModel>? = null,
                                         @Expose @SerializedName("empty_result_error_label") val emptyResultError: TextData? = null,
                                         @Expose @SerializedName("should_retain_results") val shouldRetainResults: Boolean? = null,
                                         @Expose @SerializedName("top_search_snippets") val topSearchSnippets: List<TopSearchSnippet>? = null,
                                         @Expose @SerializedName("top_search_snippets_v2") val topSearchSnippetsV2: List<TopSearchSnippetV2>? = null) : Serializable
