/*
 * Describes a menu review snippet that Gson fills from the JSON keys "title", "subtitle1",
 * "click_action", "bg_color", "images" and "secondary_click_actions", and exposes through the
 * shared snippet, recycler-view, decoration, background and span interfaces.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * spanLayoutConfig and bgColor have no JSON key and are var, so they are set in code; "bg_color"
 * fills bgColorData, not the bgColor that BgColorAware overrides.
 */
data class MenuReviewItemData(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitleData: TextData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("bg_color") @Expose val bgColorData: ColorData? = null,
    @SerializedName("images") @Expose val userProfileImages: List<ImageData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), UniversalRvData, HasRightButton, DecorationMarker, BgColorAware, SpanLayoutHolder {
    /**
     * The qualified super call picks SpanLayoutHolder's default getItemSpan over any other
     * supertype's version.
     */
    override fun getItemSpan(currentSpanCount: Int): Int = super<SpanLayoutHolder>.getItemSpan(currentSpanCount)
}
