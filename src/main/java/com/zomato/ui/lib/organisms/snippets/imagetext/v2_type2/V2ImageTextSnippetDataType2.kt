/*
 * Holds the Gson-parsed fields of an image-text list item: two images, a click action, two tags, a
 * right toggle button, vertical subtitles, a title, a subtitle, a rating and a list of rating
 * snippets. It exposes them through the interfaces it implements, so shared list code can read
 * them without knowing this type. Annotated fields name their JSON keys; for example, subtitleData
 * reads "subtitle1" and imageData reads "image". spanLayoutConfig, bgColor and shouldShowSeparator
 * carry no Gson annotations and are mutable vars that code can change after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData2
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor and Gson keeps these
 * defaults for missing keys. Absent fields stay null, and shouldShowSeparator stays true. As a
 * data class, equals, hashCode and copy cover every constructor field, including the mutable vars.
 */
@Suppress("RedundantNullableReturnType")
data class V2ImageTextSnippetDataType2(
    @Expose
    @SerializedName("image")
    override val imageData : ImageData? = null,
    @Expose
    @SerializedName("image2")
    val imageData2 : ImageData? = null,
    @Expose
    @SerializedName("click_action")
    val actionitemData : ActionItemData? = null,
    @Expose
    @SerializedName("tag1")
    val tag1 : TagData? = null,
    @Expose
    @SerializedName("tag2")
    val tag2 : TagData? = null,
    @Expose
    @SerializedName("right_toggle_button")
    override val rightToggleButton: ToggleButtonData? = null,
    @Expose
    @SerializedName("vertical_subtitles")
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @Expose
    @SerializedName("title")
    override val titleData : TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData : TextData? = null,
    @Expose
    @SerializedName("rating")
    val rating : RatingData? = null,
    @Expose
    @SerializedName("rating_snippets")
    val ratingData : List<RatingSnippetItemData>? = null,
    override var spanLayoutConfig : SpanLayoutConfig? = null,
    override var bgColor : ColorData? = null,
    var shouldShowSeparator:Boolean = true
) : BaseSnippetData(),
    UniversalRvData,
    BgColorHolder,
    HasRightIcon,
    DecorationMarker,
    BgColorAware,
    SpanLayoutHolder,
    VerticalSubtitlesProvider,
    ResCardData2, TitleDataProvider, SubtitleDataProvider
