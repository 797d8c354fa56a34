/*
 * Turns a JSON object into a concrete BaseReviewSectionItemData subtype chosen by its "type"
 * field, so Gson can parse the generic section wrappers with the right item type. deserialize
 * checks the input and reads the type. It then asks getTypeToken for a full generic Type and
 * parses the same JSON again with the Gson instance from ZomatoNetworkHelper.getGson2.
 */
package com.library.zomato.ordering.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.library.mediakit.reviews.display.model.TagPill
import java.lang.reflect.Type

class ReviewSectionItemDataDeserializer : JsonDeserializer<BaseReviewSectionItemData> {
    /**
     * Maps a type string to a parameterized wrapper type. The anonymous TypeToken subclasses keep
     * the generic argument that erasure would otherwise drop. An unknown or null string gives
     * null.
     */
    private fun getTypeToken(type: kotlin.String?): Type? {
        if (type == BaseReviewSectionItemData.BaseReviewSectionItemDataTypes.TYPE_RH_SCORE.type) {
            return object : TypeToken<ReviewSectionSingleItemData<RHScoreItemData>>() {}.type
        } else if (type == BaseReviewSectionItemData.BaseReviewSectionItemDataTypes.TYPE_TAG_PILL.type) {
            return object : TypeToken<ReviewSectionSingleItemData<TagPill>>() {}.type
        } else if (type == BaseReviewSectionItemData.BaseReviewSectionItemDataTypes.TYPE_RESTAURANT_RATING.type) {
            return object : TypeToken<ReviewSectionMultipleItemData<RestaurantMultiRatingData>>() {}.type
        }
        return null
    }

    /**
     * Gives null for a non-object, a missing "type" key or an unrecognised type.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BaseReviewSectionItemData? {
        if (json !is JsonObject) {
            return null
        }

        val jsonObject = json
        if (!jsonObject.has("type")) {
            return null
        }

        val sectionType = jsonObject.get("type").asString
        val reviewDataItemType = getTypeToken(sectionType)
        return if (reviewDataItemType == null) {
            null
        } else ZomatoNetworkHelper.getGson2().fromJson<BaseReviewSectionItemData>(
            json,
            reviewDataItemType as Type?
        )
    }
}
