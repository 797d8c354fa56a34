package com.zomato.ui.lib.organisms.snippets.imagetext.v3type1

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * data class of card with left image, title, subtitle, right title + button and bottom container where title and button can be displayed.
 * Bottom container and right button are optional.
 */
data class V3ImageTextSnippetType1Data(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,

    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData? = null,

    @SerializedName("right_title")
    @Expose
    val rightTitle: TextData? = null,

    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainer? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), UniversalRvData, DecorationMarker, SpacingConfigurationHolder, HasRightButton, BgColorAware, SubtitleDataProvider
