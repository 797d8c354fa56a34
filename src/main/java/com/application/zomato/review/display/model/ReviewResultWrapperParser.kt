/*
 * Turns a JSON section object into a ReviewResultWrapper. It first reads the shared fields, then
 * picks the class for data by matching the type string. Each field is parsed on its own through
 * NetworkHelper.getGson2(), not through the deserialization context Gson passes in. The result is
 * null for anything that is not an object with a type key.
 */
package com.application.zomato.review.display.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.library.zomato.commonskit.NetworkHelper
import com.library.zomato.ordering.data.AdsData
import com.library.zomato.ordering.data.BaseReviewSectionItemData
import com.library.zomato.ordering.data.ResPillConfig
import com.library.zomato.ordering.data.ResTabsHeaderData
import com.library.zomato.ordering.data.RestaurantMultiRatingData
import com.zomato.library.mediakit.reviews.display.model.TagPill
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.zdatakit.restaurantModals.Review
import java.lang.reflect.Type

/**
 * Builds a [ReviewResultWrapper] whose "data" is parsed according to its "type" field.
 */
class ReviewResultWrapperParser : JsonDeserializer<Any> {

    /**
     * Returns Any? so Gson gets null in place of sections it cannot use. The typeOfT and context
     * arguments are ignored.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? {
        if (json is JsonObject) {
            if (json.has("type")) {
                val wrapper = ReviewResultWrapper()
                wrapper.type = json.get("type").asString
                // Gson's fromJson returns null for a null element, so a missing title, subtitle,
                // bg_color, pill_config or separator leaves that field null.
                wrapper.title = NetworkHelper.getGson2()
                    .fromJson<TextData>(json.get("title"), TextData::class.java)
                wrapper.subtitle = NetworkHelper.getGson2()
                    .fromJson<TextData>(json.get("subtitle"), TextData::class.java)
                wrapper.bgColor = NetworkHelper.getGson2()
                    .fromJson<ColorData>(json.get("bg_color"), ColorData::class.java)
                wrapper.pillConfig = NetworkHelper.getGson2()
                    .fromJson<ResPillConfig>(json.get("pill_config"), ResPillConfig::class.java)
                wrapper.separator = NetworkHelper
                    .getGson2().fromJson<Int>(json.get("separator"), Int::class.java)

                // The match is exact and case-sensitive. For example, type "Review" puts a Review
                // in data, while "REVIEW" or any unlisted value leaves data null but still returns
                // the wrapper. The list cases need TypeToken subclasses to keep their element
                // types. TAB_DATA, HISTOGRAM and SEPARATOR all decode to SnippetResponseData, and
                // only the type string tells them apart.
                when (wrapper.type) {
                    "MULTI_RATING" -> wrapper.data = NetworkHelper
                        .getGson2().fromJson<List<RestaurantMultiRatingData>> (
                            json.get("data"), MultiRatingListType().type)
                    "RH_SCORES" -> wrapper.data= NetworkHelper
                        .getGson2().fromJson<List<BaseReviewSectionItemData>>(
                            json.get("data"),
                            ReviewSectionItemListType().type)
                    "PAGE_HEADER" -> wrapper.data = NetworkHelper
                        .getGson2().fromJson<ResTabsHeaderData> (
                            json.get("data"), ResTabsHeaderType().type)
                    "TAGS_PILLS" -> wrapper.data = NetworkHelper
                        .getGson2().fromJson<List<TagPill>>(json.get("data"), TagPillListType().type)
                    "Review" -> wrapper.data = NetworkHelper
                        .getGson2().fromJson<Review>(json.get("data"), Review::class.java)
                    "Ads" -> wrapper.data = NetworkHelper
                        .getGson2().fromJson<AdsData>(json.get("data"), AdsData::class.java)
                    "TAB_DATA" -> wrapper.data = NetworkHelper
                        .getGson2().fromJson<SnippetResponseData>(
                            json.get("data"), SnippetResponseType().type)
                    "HISTOGRAM" -> wrapper.data = NetworkHelper
                        .getGson2().fromJson<SnippetResponseData>(
                            json.get("data"), HistogramSnippetResponseType().type)
                    "SEPARATOR" -> wrapper.data = NetworkHelper
                        .getGson2().fromJson<SnippetResponseData>(
                            json.get("data"), SeparatorSnippetResponseType().type)
                }
                // A wrapper is returned whenever type was present, even if every other field
                // stayed null.
                return wrapper
            }
        }
        // Reached for null input, for any JSON value that is not an object, and for objects with
        // no type key.
        return null
    }
}
