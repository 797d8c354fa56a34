/*
 * Turns a rating JSON object into FeedResRatingData. It reads the object's "type" string and, for
 * the balloon type only, parses the nested object stored under a key equal to that type string
 * into BaloonRatingData. Any other or missing type still yields a FeedResRatingData that carries
 * the type with null rating data.
 */
package com.library.zomato.ordering.feed.snippet.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.library.zomato.commonskit.CommonsKit
import com.library.zomato.ordering.feed.snippet.model.FeedResRatingData
import java.lang.reflect.Type

class RatingJsonDeserializer : JsonDeserializer<Any> {
    companion object {
        private const val BALLOON_RATING_TYPE = "balloon"
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any {
        val jsonObject = json?.asJsonObject

        val ratingType = jsonObject?.get("type")
        // A missing "type" or null json gives a null string here, which ends up as
        // FeedResRatingData(null, null).
        val ratingTypeAsString = CommonsKit.getGson().fromJson(ratingType, String::class.java)

        // The match ignores case, so "Balloon" and "balloon" both select the balloon token.
        val objectType = when(ratingTypeAsString?.lowercase()) {
            BALLOON_RATING_TYPE -> BalloonRatingTypeToken().type
            else -> null
        }

        var ratingData: Any? = null
        if(objectType != null) {
            // The key is the type string as received, not lowercased, so a type of "Balloon" reads
            // the "Balloon" field.
            val feedRatingJsonElement: JsonElement? = jsonObject?.get(ratingTypeAsString)
            ratingData = CommonsKit.getGson().fromJson(feedRatingJsonElement, objectType)
        }

        return FeedResRatingData(ratingTypeAsString, ratingData)
    }
}
