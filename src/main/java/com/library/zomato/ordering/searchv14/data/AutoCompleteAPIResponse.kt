/*
 * Gson model for an autocomplete response, wrapping the object found under the
 * search_auto_complete_data key.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AutoCompleteAPIResponse(@Expose @SerializedName("search_auto_complete_data") val searchAutoCompleteData : SearchAutoCompleteData? = null) : Serializable
