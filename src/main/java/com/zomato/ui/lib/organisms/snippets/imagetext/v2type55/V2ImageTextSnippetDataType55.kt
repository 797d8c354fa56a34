/*
 * Describes one type-55 image-text snippet as it arrives in JSON. Gson annotations bind keys such
 * as "title", "subtitle1", "subtitle2" and "bottom_separator" to properties. The view never reads
 * this class directly. ZV2ImageTextSnippetDataType55.fromV2Data copies its fields into the
 * view-side model, wraps the three text fields in ZTextData and carries the base tracking data
 * across.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type55

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.data.BackgroundStyleData

open class V2ImageTextSnippetDataType55(
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("bottom_separator")
    @Expose
    val separator: SnippetConfigSeparator? = null,

    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,

    @SerializedName("bottom_button")
    @Expose
    open val bottomButton: ButtonData? = null,

    @SerializedName("subtitle2")
    @Expose
    val bottomLeftText: TextData? = null,

    @SerializedName("bg_color")
    @Expose
    override val bgColor: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    override val borderColor: ColorData? = null,

    @SerializedName("corners")
    @Expose
    override var cornerRadiusModel: CornerRadiusData? = null,

    @SerializedName("show_margin")
    @Expose
    override var shouldShowMargin: Boolean? = null,

    @SerializedName("gradient")
    @Expose
    override val gradientColorData: GradientColorData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    override var hasElevation: Boolean? = null,

    override var cornerRadius: Int? = null

) : InteractiveBaseSnippetData(), BgColorHolder, BackgroundStyleData, UniversalRvData, DecorationMarker, TitleDataProvider, SubtitleDataProvider
