/*
 * Gson model for the type 26 image-text snippet. Annotated properties map the JSON keys title,
 * subtitle1, image, click_action, right_icon, tags, bg_color, secondary_click_actions and
 * corner_radius_data. Every property defaults to null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type26

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder

data class ImageTextSnippetDataType26(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("right_icon")
    @Expose
    val iconData: IconData? = null,

    @SerializedName("tags")
    @Expose
    val tags: List<TagData>? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null,

    @SerializedName("corner_radius_data")
    @Expose
    override var cornerRadiusData: CornerRadiusData? = null
) : InteractiveBaseSnippetData(), UniversalRvData, HasRightIcon, BgColorHolder, DecorationMarker,
    BgColorAware, SpanLayoutHolder, CornerRadiusHolder, TitleDataProvider, SubtitleDataProvider
