/*
 * Holds the parsed content and settings of one info rail snippet, read from JSON by Gson through
 * the @Expose and @SerializedName keys. The interfaces it implements let shared helpers reach its
 * title, subtitle, background colour, click actions, sticky view and load animation without
 * knowing the concrete type. Three properties are var, so they can change after parsing. As
 * constructor properties of a data class, they also count in equals, hashCode and copy.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type5

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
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
import com.zomato.ui.lib.organisms.snippets.helper.StickOnTopProvider
import com.zomato.ui.lib.organisms.snippets.helper.StickyViewDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.AnimationLoadState
import com.zomato.ui.lib.snippets.SnippetResponseData

data class InfoRailType5Data(
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("right_image") val rightImageData: ImageData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("bg_color") override val bgColor: ColorData? = null,
    @Expose @SerializedName("gradient") val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("bottom_item") val bottomItem: SnippetResponseData? = null,
    @Expose @SerializedName("top_separator") val topSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("should_animate_on_load") override var shouldAnimateOnLoad: Boolean? = false,
    @Expose @SerializedName("should_stick_on_top") override val shouldStickOnTop: Boolean? = false,
    @Expose @SerializedName("sticky_view") override val stickyViewData: SnippetResponseData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    override var isAlreadyAnimated: Boolean = false,
    var viewPossibleHeight: Int? = Int.MIN_VALUE,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(),
    BgColorHolder,
    StickOnTopProvider,
    StickyViewDataProvider,
    DecorationMarker,
    AnimationLoadState,
    UniversalRvData, SubtitleDataProvider, TitleDataProvider
