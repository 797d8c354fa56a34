/*
 * Holds the Gson-mapped data for the type 18 image-text snippet: title, image, two subtitles,
 * background and border colours, a primary click action and secondary click actions, an inactive
 * flag, a border type string and an elevation. Every default is null except isInActive, which
 * defaults to false. V2ImageTextType18Listener receives this type when the snippet is clicked.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * Properties marked override fulfil members of InteractiveBaseSnippetData or the listed
 * interfaces. bgColor is the only var, so it can be reassigned after parsing. The subtitle1 key
 * maps to subtitleData and subtitle2 maps to secondarySubtitleData.
 */
data class V2ImageTextSnippetDataType18(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("subtitle2")
    val secondarySubtitleData: TextData? = null,
    @Expose
    @SerializedName("is_inactive")
    val isInActive: Boolean? = false,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("border_type")
    val borderType: String? = null,
    @Expose
    @SerializedName("elevation")
    val elevation: Float? = null,
) : InteractiveBaseSnippetData(), UniversalRvData, DecorationMarker, BgColorHolder, HasRightIcon, BgColorAware, TitleDataProvider, SubtitleDataProvider {

    /**
     * Lists all eleven constructor properties in declaration order.
     */
    override fun toString(): String =
        "V2ImageTextSnippetDataType18(" +
                "titleData=$titleData, " +
                "imageData=$imageData, " +
                "subtitleData=$subtitleData, " +
                "bgColor=$bgColor, " +
                "clickAction=$clickAction, " +
                "borderColor=$borderColor, " +
                "secondarySubtitleData=$secondarySubtitleData, " +
                "isInActive=$isInActive, " +
                "secondaryClickActions=$secondaryClickActions, " +
                "borderType=$borderType, " +
                "elevation=$elevation)"
}
