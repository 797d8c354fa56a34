/*
 * Gson model pairing the up and down recommendation entries, and exposing the up entry's count as
 * thumbsUp.
 */
package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RecommendationStatus(
        @Expose @SerializedName("up") var upType: RecommendationType?,
        @Expose @SerializedName("down") var downType: RecommendationType?): Serializable {

    var thumbsUp: Int
        get() = upType?.count ?: 0
        set(value) {
            // When upType is null, the write is dropped and reads give 0.
            upType?.count = value
        }
}
