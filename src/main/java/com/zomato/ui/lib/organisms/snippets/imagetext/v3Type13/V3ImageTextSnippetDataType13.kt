package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Network model of the V3 image text snippet type 13, turned into [ZV3ImageTextSnippetDataType13]
 * by [ZV3ImageTextSnippetDataType13.fromV3Type]. Keys follow V3ImageTextSnippetDataType33.
 */
data class V3ImageTextSnippetDataType13(
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("top_container") val topContainer: TopContainer? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("image1") val image1: ImageData? = null,
    @Expose @SerializedName("tag") val tagData: TagData? = null,
    @Expose @SerializedName("bottom_tag") val bottomTagData: TagData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1Data: TextData? = null,
    @Expose @SerializedName("icon") val subtitle1IconData: IconData? = null,
    @Expose @SerializedName("right_title") val rightTitle1Data: TextData? = null,
    @Expose @SerializedName("right_subtitle") val rightTitle2Data: TextData? = null,
    @Expose @SerializedName("right_subtitle_1") val rightTitle3Data: TextData? = null,
    @Expose @SerializedName("should_hide_right_subtitle1") val shouldHideRightSubtitle1: Boolean? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("button2") val button2: ButtonData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("bg_gradient") val bgGradient: GradientColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null
) : InteractiveBaseSnippetData(), UniversalRvData
