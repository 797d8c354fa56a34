/*
 * Wraps the single snippet returned under "result" by the similar-restaurants call.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData

class SimilarRestaurantAPIResponse(@Expose @SerializedName("result") val results: SnippetResponseData?)
