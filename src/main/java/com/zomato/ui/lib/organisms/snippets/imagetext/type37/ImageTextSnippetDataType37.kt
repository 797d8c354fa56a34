/*
 * Holds the Gson-parsed content of a type-37 image-text card: text, images, rating, buttons,
 * toggle, tag, timer, border colour and gradient, plus the click actions and a postback string.
 * Each annotated property takes its value from the JSON key in @SerializedName. Several keys
 * differ from the property name: subtitle1 feeds subtitleData, subtitle3 feeds
 * secondarySubtitleData and image_big feeds imageBigData. Many properties are overrides, so the
 * same object can be read through the title, subtitle, background-colour, span-layout, card-UI and
 * gradient interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type37

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.application.zomato.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.data.TimerData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.data.interfaces.CardUIHolder

/**
 * Fourteen parameters have no default, so Kotlin callers must pass each one, although every one of
 * them accepts null. layoutConfig, spanLayoutConfig, bgColor, shouldShowSeparator and
 * hasTimerEnded have no JSON key. Because they are vars, like id and gradientColorData, they can
 * be changed after construction. The default layoutConfig sets only paddingEnd, and it sets it to
 * a dimension resource id rather than a pixel size. isInActive, shouldShowSeparator and
 * hasTimerEnded default to false but are nullable, so readers must handle null. Because this is a
 * data class, equals and copy also cover these mutable fields.
 */
data class ImageTextSnippetDataType37(
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData?,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData?,
    @SerializedName("subtitle3")
    @Expose
    val secondarySubtitleData: TextData? = null,
    @SerializedName("image")
    @Expose
    val imageData: ImageData?,
    @SerializedName("left_image")
    @Expose
    val leftImageData: ImageData? = null,
    @SerializedName("rating")
    @Expose
    val ratingData: RatingData?,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData?,
    @SerializedName("toggle_button")
    @Expose
    val toggleButton: ToggleButtonData?,
    @SerializedName("id")
    @Expose
    var id: String?,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,
    @SerializedName("postback_params")
    @Expose
    val postbackParams: String?,
    @SerializedName("right_button2")
    @Expose
    val rightButton2: ButtonData?,
    @SerializedName("image_big")
    @Expose
    val imageBigData: ImageData?,
    @SerializedName("tag")
    @Expose
    val tagData: TagData? = null,
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("left_timer")
    @Expose
    val leftTimer: TimerData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("is_inactive")
    @Expose
    val isInActive: Boolean? = false,
    @SerializedName("bg_gradient")
    @Expose
    override var gradientColorData: GradientColorData? = null,
    var layoutConfig: LayoutConfigData = LayoutConfigData(
        paddingEnd = R.dimen.sushi_spacing_micro,
    ),
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    var shouldShowSeparator: Boolean? = false,
    override var cardUIData: CardUIData? = null,
    var hasTimerEnded: Boolean? = false,
) : InteractiveBaseSnippetData(), UniversalRvData, BgColorHolder, DecorationMarker, BgColorAware, SpanLayoutHolder, CardUIHolder, GradientDataProvider, TitleDataProvider, SubtitleDataProvider
