/*
 * Holds one snippet's content as parsed from JSON, with one text, image, colour, action and layout
 * value per property. Gson fills the properties whose @SerializedName key appears in the payload,
 * such as "subtitle1" for subtitleData or "border_width" for strokeWidth. The view-side settings
 * have no @Expose: the min-line counts, shouldShowImage2 and spanLayoutConfig. They are vars, so
 * they can be set after parsing, and a Gson built to require @Expose never fills them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type34

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. That
 * lets Gson create the object, and any key missing from the JSON keeps its default: null, false or
 * Int.MIN_VALUE. The override properties fill the contracts of the listed interfaces, and bgColor
 * and spanLayoutConfig are vars so they can be replaced later. Being a data class, equals and
 * hashCode compare every constructor property, the mutable min-line fields included.
 */
data class V2ImageTextSnippetDataType34(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData? = null,
    @SerializedName("subtitle4")
    @Expose
    val subtitle4Data: TextData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("border_width")
    @Expose
    val strokeWidth: Float? = null,
    @SerializedName("image2")
    @Expose
    val image2Data: ImageData? = null,
    @SerializedName("gradient")
    @Expose
    val imageGradientData: GradientColorData? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float? = null,
    @SerializedName("rating_snippets")
    @Expose
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: V2ImageTextSnippetDataType34BottomContainer? = null,
    var titleMinLines: Int = Int.MIN_VALUE,
    var subtitleMinLines: Int = Int.MIN_VALUE,
    var subtitle2MinLines: Int = Int.MIN_VALUE,
    var subtitle3MinLines: Int = Int.MIN_VALUE,
    var subtitle4MinLines: Int = Int.MIN_VALUE,
    var shouldShowImage2: Boolean = false,
    override var spanLayoutConfig: SpanLayoutConfig? = null
 ): InteractiveBaseSnippetData(), UniversalRvData, HasRightIcon, BgColorHolder,
    BgColorAware, DecorationMarker, SpanLayoutHolder, TitleDataProvider, SubtitleDataProvider
