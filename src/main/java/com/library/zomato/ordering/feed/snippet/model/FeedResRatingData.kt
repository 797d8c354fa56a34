/*
 * Holds a rating as a type string plus untyped data, and Gson builds it through
 * RatingJsonDeserializer instead of its default reflection.
 */
package com.library.zomato.ordering.feed.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.feed.snippet.util.RatingJsonDeserializer
import java.io.Serializable

@JsonAdapter(RatingJsonDeserializer::class)
data class FeedResRatingData(
    @Expose @SerializedName(RATING_TYPE) val type: String? = null,
    @Expose @SerializedName(RATING_DATA) val data: Any? = null
): Serializable{
        /**
         * These keys are const so they can be used as SerializedName annotation arguments.
         */
        companion object{
        const val RATING_TYPE = "type"
        const val RATING_DATA = "rating_data"
    }
}
