/*
 * Turns one JSON entry into a FeedbackItem. It reads the entry's "type" string, picks the payload
 * class mapped to it, and parses the entry's "data" member into that class with the Gson instance
 * from ResourceHelper.logger. For example, {"type":"MEDIA","data":{"heading":"x"}} becomes
 * FeedbackItem("MEDIA", FeedbackMediaItem(heading = "x")). The type string is always kept, even
 * when no payload can be built.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable
import java.lang.reflect.Type

class FeedbackItemDeserializer : JsonDeserializer<FeedbackItem> {
    private fun deserializeJson(itemJson: JsonObject?, type: String?): Serializable? {
        type ?: return null
        // An unmapped type string gives a null class and therefore null data.
        val clazz = when (type) {
            FeedbackItem.EMPTY_REVIEWS_SECTION -> ReviewSectionEmptyData::class.java
            FeedbackItem.MEDIA_ITEM -> FeedbackMediaItem::class.java
            FeedbackItem.REVIEW_ITEM -> FeedbackReviewInputItem::class.java
            FeedbackItem.PO_SUB_SECTION -> FeedbackPOSubSection::class.java
            FeedbackItem.PO_REVIEW_TAGS -> FeedbackPOReviewTags::class.java
            FeedbackItem.SEPARATOR -> SnippetConfigSeparator::class.java
            FeedbackItem.PO_SECTION -> FeedbackPOSection::class.java
            FeedbackItem.PO_ITEM -> FeedbackPOItem::class.java
            FeedbackItem.REVIEW_ITEM_V2 -> FeedbackReviewInputV2Item::class.java
            FeedbackItem.TAP_TO_RATE -> FeedbackRatingItem::class.java
            else -> null
        }
        val dataJson = itemJson?.get(FeedbackItem.DATA)
        clazz ?: return null
        // Null when the logger or its Gson is null. The deserialization context passed to
        // deserialize is not used.
        return ResourceHelper.logger?.getGson()?.fromJson(dataJson, clazz)
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?,
        context: JsonDeserializationContext?): FeedbackItem {
        // Gson's asJsonObject throws if the element is not a JSON object, so every entry must be
        // an object.
        val feedbackItem = json?.asJsonObject
        val feedbackItemTypeObj = feedbackItem?.get(FeedbackItem.TYPE)
        val type = feedbackItemTypeObj?.asString

        val data = deserializeJson(json?.asJsonObject, feedbackItemTypeObj?.asString)

        return FeedbackItem(type, data)
    }
}
