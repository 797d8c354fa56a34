/*
 * Wraps one feedback list entry as a type string plus a payload. It is built by
 * FeedbackItemDeserializer through @JsonAdapter instead of Gson's field mapping. The companion
 * holds the type names, the JSON keys "type" and "data", and two alignment values.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.JsonAdapter
import java.io.Serializable

@JsonAdapter(FeedbackItemDeserializer::class)
data class FeedbackItem(val type: String?, val data: Any?) : Serializable {
    companion object {
        const val MEDIA_ITEM = "MEDIA"
        const val REVIEW_ITEM = "REVIEW_TEXT"
        const val REVIEW_ITEM_V2 = "REVIEW_TEXT_V2"
        const val TYPE = "type"
        const val DATA = "data"
        const val SEPARATOR = "SEPARATOR"
        /**
         * The deserializer has no class for this type, so such entries keep their type but carry
         * null data.
         */
        const val SEPARATOR_SECTION = "SEPARATOR_SECTION"
        const val PO_REVIEW_TAGS = "PO_REVIEW_TAGS"
        const val PO_SUB_SECTION = "PO_SUB_SECTION"
        const val PO_SECTION = "PO_SECTION"
        const val PO_ITEM = "PO_ITEM"
        const val EMPTY_REVIEWS_SECTION = "EMPTY_REVIEWS_SECTION"
        const val TAP_TO_RATE = "TAP_TO_RATE"

        /**
         * Alignment values, not entry types, so the deserializer never matches them.
         */
        const val RIGHT_ALIGN = "right_align"
        const val BOTTOM_ALIGN = "bottom_align"
    }
}
