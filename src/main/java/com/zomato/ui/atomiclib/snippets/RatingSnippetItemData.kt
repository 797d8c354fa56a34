package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.JsonAdapter
import java.io.Serializable

/**
 * One rating shown by RatingSnippetItem: ratingType is a RATING_SNIPPET_ITEM_TYPE name and
 * ratingData its payload (RatingData, TagData, V2TagRatingData, BarRatingData ...). Read from JSON
 * by RatingItemJsonDeserializer, which picks the payload class from "type".
 */
@JsonAdapter(RatingItemJsonDeserializer::class)
data class RatingSnippetItemData(
    var ratingType: String? = null,
    var ratingData: Any? = null
) : Serializable
