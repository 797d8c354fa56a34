/*
 * Holds the data for one image-text snippet as parsed from JSON by Gson: each property with
 * @Expose and @SerializedName is filled from the key named in its annotation, and every property
 * has a default of null or 0, so a missing key leaves it unset. The class overrides properties
 * from several UI interfaces, so list and snippet code can read the title, subtitle, background
 * color, toggle button, span config, gradient and animation state through those interfaces. The
 * last three constructor properties have no Gson annotations. With a Gson instance that skips
 * unexposed fields, they keep their defaults until code sets them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.AnimationStateAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardHighlightHolder
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData2

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the var
 * ones, so changing bgColor, snippetGradient, spanLayoutConfig, currentAnimationState or
 * gradientColorData after parsing changes equality.
 */
data class V3ImageTextSnippetDataType24(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("left_button") val leftButton: ButtonData? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
    @Expose @SerializedName("media_content") val mediaContent: Media? = null,
    @Expose @SerializedName("top_image") val topImage: ImageData? = null,
    @Expose @SerializedName("right_toggle_button") override val rightToggleButton: ToggleButtonData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("snippet_gradient") var snippetGradient: GradientColorData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") val secondaryClickActions: List<ActionItemData?>? = null,
    @Expose @SerializedName("border_color") val borderColorData: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var currentAnimationState: Int = 0,
    override var gradientColorData: GradientColorData? = null
) : BaseSnippetData(),
    BgColorAware,
    UniversalRvData,
    HasRightButton,
    AnimationStateAware,
    GradientDataProvider,
    ResCardData2,
    ResCardHighlightHolder,
    DecorationMarker,
    SpanLayoutHolder, SubtitleDataProvider
