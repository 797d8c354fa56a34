/*
 * Gson deserializer that turns a JSON object into a ReviewSectionItem by reading its type string.
 * That string picks the model class used to parse the data field. Any items array is parsed as a
 * list of further section items. Elements that are not objects, or that have no type, yield null.
 */
package com.zomato.library.mediakit.reviews

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import java.lang.reflect.Type

class ReviewSectionItemParser : JsonDeserializer<ReviewSectionItem> {
    override fun deserialize(
        element: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ReviewSectionItem? {
        return if (element is JsonObject) {
            val jsonObject = element
            if (jsonObject.has("type")) {
                val type = jsonObject.get("type").asString
                // Each known type string maps to a type token. An unknown string gives null, so
                // the item keeps its type but no data is parsed.
                val dataType: Type? = when (type) {
                    "MEDIA" -> MediaTypeToken().type
                    "TAG" -> ReviewTagTypeToken().type
                    "TAP_TO_RATE" -> RatingItemTypeToken().type
                    "RATING_SCALE" -> RatingPageItemTypeToken().type
                    "LOTTIE_IMAGE" -> LottieLargeImageTypeToken().type
                    "TAG_QUESTION" -> TagQuestionTypeToken().type
                    "PAGE_HEADER" -> PageHeaderTypeToken().type
                    "REVIEW_TEXT" -> ReviewTextTypeToken().type
                    "LABEL" -> LabelTypeToken().type
                    "UNRATED_O2_ORDER" -> DeliveryOrderTypeToken().type
                    "TOGGLE_OBJECT" -> ToggleObjectTypeToken().type
                    "TOAST" -> ReviewToastTypeToken().type
                    "SUBMIT_BUTTON" -> SubmitButtonTypeToken().type
                    else -> null
                }
                val sectionItem = ReviewSectionItem()
                sectionItem.type = type
                // Data is parsed only when its type is known and the field exists; a TAG element,
                // for example, yields a ReviewTagItemData from the Gson returned by
                // ZomatoNetworkHelper.
                if (dataType != null && jsonObject.has("data")) {
                    sectionItem.data = ZomatoNetworkHelper.getGson().fromJson(jsonObject.get("data"), dataType)
                }
                if (jsonObject.has("items")) {
                    // Children are read with the list type token, so each is typed as a
                    // ReviewSectionItem.
                    sectionItem.items = ZomatoNetworkHelper.getGson()
                        .fromJson(jsonObject.get("items"), ReviewSectionListTypeToken().type)
                }
                sectionItem
            } else {
                null
            }
        } else {
            null
        }
    }
}
