/*
 * Holds a suggestion pill's name and rank as a Serializable value, mapped to the JSON keys name
 * and rank, with defaults of an empty string and 0.
 */
package com.library.zomato.ordering.menucart.models.tracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SuggestionPillMiniModel(
        @Expose
        @SerializedName("name")
        val name: String = "",

        @Expose
        @SerializedName("rank")
        val rank: Int = 0

) : Serializable
