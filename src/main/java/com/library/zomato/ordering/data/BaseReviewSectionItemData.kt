/*
 * Base for review section items, which Gson builds through ReviewSectionItemDataDeserializer and
 * which are keyed by their type string.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ReviewSectionItemDataDeserializer::class)
open class BaseReviewSectionItemData {

    enum class BaseReviewSectionItemDataTypes(val type: String) {
        TYPE_RH_SCORE("RH_SCORE"),
        TYPE_TAG_PILL("TAG_PILL"),
        TYPE_RESTAURANT_RATING("REVIEW_MULTI_RATING")
    }

    companion object {
        const val TYPE = "type"
        /**
         * Checks every enum entry and compares type by exact, case-sensitive content against the
         * type strings, not the enum names. "REVIEW_MULTI_RATING" is valid, while
         * "TYPE_RESTAURANT_RATING" and "tag_pill" are not.
         */
        fun isAValidType(type: String): Boolean {
            for (valueType in BaseReviewSectionItemDataTypes.values()) {
                if (valueType.type.contentEquals(type)) {
                    return true
                }
            }
            return false
        }

    }

    @SerializedName("type")
    @Expose
    var type: String? = null

}
