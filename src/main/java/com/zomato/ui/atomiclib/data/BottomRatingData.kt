/*
 * Pairs a title text with a numeric rating that Gson reads from the title and rating keys.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Neither property has a default, so Kotlin callers must pass both, though either may be null.
 */
data class BottomRatingData (
        @SerializedName("title")
        @Expose
        val textData: TextData?,
        @SerializedName("rating")
        @Expose
        val value: Double?) : Serializable {
        override fun toString(): String {
                return "BottomRatingData(textData=$textData, value=$value)"
        }
}
