/*
 * Describes one delivery order row in a review list: heading texts, a rating snippet and a click
 * action come from JSON, while background colour and span layout are mutable fields without
 * defaults that the list can set. It implements several list interfaces, so one object can be
 * bound, decorated, tinted and sized in a grid. Note the key mapping: JSON title fills infoTitle,
 * subtitle1 fills title and subtitle2 fills subtitle.
 */
package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

data class DeliveryOrderItemData(
    @SerializedName("title")
    @Expose
    val infoTitle: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    val title: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    val subtitle: TextData? = null,

    @SerializedName("rating")
    @Expose
    val ratingSnippet: RatingSnippetItemData? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,

    override var bgColor: ColorData?,

    override var spanLayoutConfig: SpanLayoutConfig?

) : DecorationMarker, BgColorAware, SpanLayoutHolder, UniversalRvData, ReviewItem {
    /**
     * Runs divideSpanBySections with SpanLayoutHolder.SpanUtils as receiver, so the width this row
     * takes comes from spanCount and that helper's rules.
     */
    override fun getItemSpan(spanCount: Int): Int =
        with(SpanLayoutHolder.SpanUtils) { divideSpanBySections(spanCount) }
}
