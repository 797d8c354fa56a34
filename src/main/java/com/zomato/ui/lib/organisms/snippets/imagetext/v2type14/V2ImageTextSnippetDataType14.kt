/*
 * Holds the data for one image-text snippet. Gson fills the annotated properties from JSON keys.
 * The implemented interfaces let shared list and snippet code read its title, subtitle, tag and
 * click actions without knowing this class. The nested CustomTrackingData groups extra values
 * carried with the snippet.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type14

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.TagAware
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.IconTagData
import com.zomato.ui.lib.snippets.ZIconWithTextData

import java.io.Serializable

/**
 * Some JSON keys differ from their property names: "subtitle1" fills subtitleData, "tag2" fills
 * iconTagData and "subtitles_list" fills verticalSubtitle. Every property defaults to null, so a
 * missing key leaves it null. layoutConfig, subtitleTailButton and customTrackingData have no Gson
 * annotations and are vars, so code can assign them after the object is built.
 */
data class V2ImageTextSnippetDataType14(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("image2") val image2Data: ImageData? = null,
    @Expose @SerializedName("tag") override val tagData: TagData? = null,
    @Expose @SerializedName("tag2") val iconTagData: IconTagData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("subtitles_list") val verticalSubtitle: List<ZIconWithTextData>? = null,
    @Expose @SerializedName("gradient") val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    var layoutConfig: LayoutConfigData? = null,
    var subtitleTailButton: ButtonData? = null,
    var customTrackingData: CustomTrackingData? = null,
    @Expose @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
) :
    InteractiveBaseSnippetData(), HasRightIcon, BgColorHolder, TagAware, UniversalRvData,
    DecorationMarker, TitleDataProvider, SubtitleDataProvider {

    /**
     * Implements java.io.Serializable, so it can go through Java serialization. orderType is a var
     * and can change after construction, while resId, voucherCode and index are fixed once set.
     * All four are nullable and default to null.
     */
    data class CustomTrackingData(
        var orderType: String? = null,
        val resId: Int? = null,
        val voucherCode: String? = null,
        val index: Int? = null
    ) : Serializable
}
