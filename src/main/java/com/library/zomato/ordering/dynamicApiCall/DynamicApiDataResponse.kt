/*
 * Gson model for a dynamic API reply that maps the "results" array to snippet data. The list may
 * be null.
 */
package com.library.zomato.ordering.dynamicApiCall

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

open class DynamicApiDataResponse (
    @Expose @SerializedName("results")
    val snippetDataList: List<SnippetResponseData>? = null
) : Serializable
