/*
 * Holds recommendation settings parsed from JSON: tooltip and search flags, a card type, item and
 * rail count limits, and a title, background colour and list of recommended items.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Each field is a read-only val that starts as null, so values arrive only through Gson's
 * reflective writes from the keys below. A key missing from the JSON leaves its field null.
 * cardType is a plain String, not a ForCardType.
 */
class ForRecommendationData : Serializable {
    @Expose
    @SerializedName("show_tooltip")
    val showTooltip: Boolean? = null

    @Expose
    @SerializedName("card_type")
    val cardType: String? = null

    @Expose
    @SerializedName("minimum_required_item_count")
    val minItemRequiredCount: Int? = null

    @Expose
    @SerializedName("max_rail_count")
    val maxRailCount: Int? = null

    @Expose
    @SerializedName("title")
    val title: TextData? = null

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null

    @Expose
    @SerializedName("items")
    val recommendedItems: MutableList<RecommendedItemsList>? = null

    @Expose
    @SerializedName("should_show_fow_on_search")
    val shouldShowFowOnSearch: Boolean? = null
}
