/*
 * Turns one rating item JSON object into a RatingSnippetItemData that holds its type string and
 * its parsed payload. The "type" value is matched against RATING_SNIPPET_ITEM_TYPE names to pick a
 * data class, and the payload is parsed with the Gson instance obtained from
 * ResourceHelper.logger. An unknown or missing type, or a missing logger or Gson, gives a null
 * payload instead of an error, and the type string is still kept.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.StarRatingData
import com.zomato.ui.atomiclib.data.TagData
import java.lang.reflect.Type

class RatingItemJsonDeserializer : JsonDeserializer<Any?> {
    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?,
    ): Any {

        // asJsonObject throws when the element is not a JSON object, so an array or primitive item
        // fails here.
        val objectRoot = json?.asJsonObject
        val typeStr = objectRoot?.get("type")?.asString
        val dataJson = json?.asJsonObject

        // For {"type":"bar","bar":{...}} this picks BarRatingData, and the object under "bar" is
        // parsed into it.
        val clazz = when (objectRoot?.get("type")?.asString) {
            RATING_SNIPPET_ITEM_TYPE.stars.toString() -> RatingData::class.java
            RATING_SNIPPET_ITEM_TYPE.tag.toString() -> TagData::class.java
            RATING_SNIPPET_ITEM_TYPE.tag_v2.toString() -> V2TagRatingData::class.java
            RATING_SNIPPET_ITEM_TYPE.text.toString() -> TextRatingItemData::class.java
            RATING_SNIPPET_ITEM_TYPE.block.toString() -> BlockRatingItemData::class.java
            RATING_SNIPPET_ITEM_TYPE.bar.toString() -> BarRatingData::class.java
            RATING_SNIPPET_ITEM_TYPE.solo_star.toString() -> StarRatingData::class.java
            else -> null
        }

        // The item payload sits under the key named by "type"
        val itemData =
            clazz?.let { ResourceHelper.logger?.getGson()?.fromJson(dataJson?.get(typeStr), it) }

        return RatingSnippetItemData(typeStr, itemData)
    }
}
