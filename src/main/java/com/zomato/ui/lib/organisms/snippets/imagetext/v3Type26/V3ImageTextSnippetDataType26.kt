/*
 * Holds the content of one image-text snippet. Gson fills each @Expose field from its JSON key.
 * Span layout, background colour and title minimum lines have no key, so code has to set them
 * after parsing. The interfaces it implements let shared list, decoration and click code read
 * these values without knowing this type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * Generic snippet helpers read the fields that override interface members, such as image, click
 * action, title, subtitle, secondary actions, span config and background colour. bottomButton, tag
 * and overlayContainer are reachable only through this type. titleMinLines starts at
 * Int.MIN_VALUE, which is not a line count, until code assigns a value.
 */
data class V3ImageTextSnippetDataType26(
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? =null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData? =null,

    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? =null,

    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData?=null,

    @Expose
    @SerializedName("tag")
    val tag:TagData?=null,

    @Expose
    @SerializedName("overlay_container")
    var overlayContainer:OverlayContainerData?=null,

    override var spanLayoutConfig:SpanLayoutConfig?=null,

    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,

    var titleMinLines:Int=Int.MIN_VALUE,
) : InteractiveBaseSnippetData(), UniversalRvData, BgColorHolder,HasRightIcon,
 DecorationMarker, BgColorAware,SpanLayoutHolder, TitleDataProvider, SubtitleDataProvider {

    /**
     * Nested block read from the overlay_container key, with its own title, subtitle and click
     * action. Extending BaseTrackingData gives it whatever tracking fields that base type carries.
     */
    data class OverlayContainerData(
        @Expose
        @SerializedName("title")
        var titleData: TextData?,

        @Expose
        @SerializedName("subtitle")
        var subtitleData: TextData?,

        @Expose
        @SerializedName("click_action")
        var clickAction:ActionItemData?,

        ): BaseTrackingData()


}
