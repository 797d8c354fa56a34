package com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * One suggested keyword of the search page (widget 140). A tap searches for keywordTitle's text;
 * position is the keyword's index in the widget.
 */
data class ImageTextSnippetDataTypeSuggestedKeywords(
    @Expose @SerializedName("title") val titleData: TextData?,
    @Expose @SerializedName("subtitle") val subtitleData: TextData?,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("image") val imageData: ImageData?,
    @Expose @SerializedName("searched_query") val searchedQuery: String?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("type") val type: String?,
    @Expose @SerializedName("keyword") val keywordTitle: TextData?,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : InteractiveBaseSnippetData(), UniversalRvData, SpanLayoutHolder, DecorationMarker, BgColorAware
