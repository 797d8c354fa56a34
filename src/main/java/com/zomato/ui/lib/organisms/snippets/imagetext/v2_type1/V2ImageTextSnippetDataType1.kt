/*
 * Holds the parsed content of one image-and-text snippet card: an image, title and two subtitles,
 * ratings, tags at the card's corners, toggle buttons, click actions and background settings. Gson
 * fills each constructor property from the JSON key named in its @SerializedName. Missing keys
 * stay null. The interfaces the class implements let shared card code read the title, subtitle,
 * background, toggle button and span layout without knowing this concrete type. The five mutable
 * properties can be changed by that code after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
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
import com.zomato.ui.lib.data.MultiTagData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardHighlightHolder
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSubtitleHolder
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider

data class V2ImageTextSnippetDataType1(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("right_toggle_button")
    @Expose
    override val rightToggleButton: ToggleButtonData? = null,
    @SerializedName("top_right_toggle_button")
    @Expose
    val topRightToggleButton: ToggleButtonData? = null,
    @SerializedName("vertical_subtitles")
    @Expose
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("rating")
    @Expose
    val rating: RatingData? = null,
    @SerializedName("rating_snippets")
    @Expose
    val ratingData: List<RatingSnippetItemData>? = null,
    @SerializedName("bottom_rating_snippet")
    @Expose
    val bottomRatingData: RatingSnippetItemData? = null,
    @SerializedName("multi_tag")
    @Expose
    override val multiTagData: MultiTagData? = null,
    @SerializedName("top_left_tag")
    @Expose
    val topLeftTag: TagData? = null,
    @SerializedName("tag")
    @Expose
    val topTag: TagData? = null,
    @SerializedName("bottom_right_tag")
    @Expose
    val bottomRightTag: TagData? = null,
    @SerializedName("bottom_left_tag")
    @Expose
    val bottomLeftTag: TagData? = null,
    @SerializedName("bottom_left_image")
    @Expose
    val bottomLeftImage: ImageData? = null,
    @SerializedName("top_left_image")
    @Expose
    val topLeftImage: ImageData? = null,
    @SerializedName("no_of_items_horizontal")
    @Expose
    var noOfItemsHorizontal: Double? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("image_tag_bottom_container")
    @Expose
    val imageTagBottomContainer: ImageTagBottomContainer? = null,
    @SerializedName("bg_gradient")
    @Expose
    val bgGradient: GradientColorData? = null,
    @SerializedName("tag1")
    @Expose
    val tag1Data: TagData? = null,
    @SerializedName("subtitle2")
    @Expose
    val truncatedSubtitle: TextData? = null,
    @SerializedName("should_add_margin")
    @Expose
    val shouldAddMargin: Boolean? = null,
    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Int? = null
) : InteractiveBaseSnippetData(), UniversalRvData, BgColorHolder, ResCardSubtitleHolder, HasRightIcon, DecorationMarker, BgColorAware, SpanLayoutHolder, VerticalSubtitlesProvider, ToggleButtonProvider, ResCardHighlightHolder, TitleDataProvider, SubtitleDataProvider {
    // Declared in the body, so it is left out of equals and hashCode, and copy() does not carry it
    // over; a copied item starts again at 0.
    override var currentAnimationState: Int = 0

    // Falls back to the top-right toggle when no right toggle is set, whatever the requested type.
    override fun getToggleButton(type: String?): ToggleButtonData? = rightToggleButton ?: topRightToggleButton
}
