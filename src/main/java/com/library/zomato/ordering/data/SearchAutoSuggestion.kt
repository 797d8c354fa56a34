/*
 * Wraps a mutable ArrayList of Suggestions parsed from the "suggestions" key, which is null when
 * absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SearchAutoSuggestion(
    @Expose
    @SerializedName("suggestions")
    val suggestions: ArrayList<Suggestions>? = null
): Serializable
