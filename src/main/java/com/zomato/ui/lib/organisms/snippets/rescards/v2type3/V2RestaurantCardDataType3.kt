/*
 * Holds the data for one restaurant card snippet. Gson fills it from a JSON payload, and other
 * code then reads it through the many card interfaces it implements, so code working through one
 * interface sees only the members that interface declares. Properties annotated with
 * @SerializedName are bound to fixed JSON keys. The rest carry layout, rating, animation and pager
 * values that start from their defaults and are assigned in code. The var properties, such as
 * colours, span config and page positions, are shared mutable state that callers can change after
 * parsing, while the class adds only one animation counter and one toggle lookup.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.zomato.ui.lib.organisms.snippets.rescards.Subtitle2Provider
import com.zomato.ui.lib.organisms.snippets.rescards.SeparatorColorProvider
import com.zomato.ui.lib.organisms.snippets.rescards.SpacingProvider
import com.application.zomato.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.snippets.SnippetDefaults
import com.zomato.ui.atomiclib.snippets.SnippetTrackingProvider
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.data.MultiTagData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.TextStripData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.data.map.MapData
import com.zomato.ui.lib.data.tooltip.ToolTip
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.BottomImageSubtitleHolder
import com.zomato.ui.lib.organisms.snippets.rescards.HorizontalSubtitlesProvider
import com.zomato.ui.lib.organisms.snippets.rescards.PagerCardData
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardActionHolder
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardCarouselHolder
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardCircularIconHolder
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardColorHolder
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardHighlightHolder
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardPagerState
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardRatingHolder
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardRatingSource
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSpanHolder
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSubtitleHolder
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardTextStripHolder
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardTitleHolder
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardToggleHolder
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.BaseAnimData
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.BaseAnimDataHolder

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can build the object through. A key missing from the JSON therefore keeps the listed
 * default, so shouldDisableBottomResAnim stays false, but an explicit JSON null still overwrites
 * it with null. Several keys differ from their property names: subtitle1 feeds subtitle,
 * top_right_tag feeds imageTopTagText, and right_button feeds rightToggleButton. Renaming a
 * property leaves parsing unchanged, but editing a key string changes which JSON field is read.
 * The Int spacing and size defaults are dimension resource ids, not pixel values.
 */
data class V2RestaurantCardDataType3(
    @Expose
    @SerializedName("is_inactive")
    override val isInActive: Boolean? = null,

    @Expose
    @SerializedName("title")
    override val title: TextData? = null,

    @Expose
    @SerializedName("subtitle1")
    override val subtitle: TextData? = null,

    @Expose
    @SerializedName("subtitle2")
    override val subtitle2: TextData? = null,

    @Expose
    @SerializedName("subtitle3")
    val subtitle3: TextData? = null,

    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,

    @Expose
    @SerializedName("vertical_subtitles")
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,

    @Expose
    @SerializedName("bottom_container_items")
    override val bottomImageSubtitle: List<ResBottomContainer>? = null,

    @SerializedName("top_right_tag")
    @Expose
    override val imageTopTagText: TagData? = null,

    @SerializedName("top_left_tag")
    @Expose
    override val imageTopLeftTag: TagData? = null,

    @SerializedName("top_container")
    @Expose
    val topContainer: TopContainer? = null,

    @Expose
    @SerializedName("bottom_right_tag")
    override val imageBottomRightTag: TagData? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null,

    @Expose
    @SerializedName("top_tags")
    override val topTags: List<TagData>? = null,

    @Expose
    @SerializedName("bottom_tags")
    override val bottomTags: List<TagData>? = null,

    @Expose
    @SerializedName("info_title")
    override val infoTitle: TextData? = null,

    @Expose
    @SerializedName("action_buttons")
    override val actionButtons: List<ButtonData>? = null,

    @Expose
    @SerializedName("map_data")
    val mapData: MapData? = null,

    @Expose
    @SerializedName("rating_snippets")
    override val ratingSnippetItemData: List<RatingSnippetItemData>? = null,

    @Expose
    @SerializedName("multi_tag")
    override val multiTagData: MultiTagData? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("border_color")
    override var borderColor: ColorData? = null,

    @Expose
    @SerializedName("separator_color")
    override val separatorColor: ColorData? = null,

    override val isAd: Boolean? = null,

    override val rating: RatingData? = null,

    override val rightBottomFeatureImage: ImageData? = null,

    @Expose
    @SerializedName("right_button")
    override val rightToggleButton: ToggleButtonData? = null,

    override var ratingSize: String = SnippetDefaults.DEFAULT_RATING_SIZE,

    override var baseAnimData: BaseAnimData? = null,

    @Expose
    @SerializedName("text_strip")
    override val textStripData: TextStripData? = null,

    @Expose
    @SerializedName("image_tag_bottom_container")
    val imageTagBottomContainer: ImageTagBottomContainer? = null,

    @Expose
    @SerializedName("media_carousel")
    val mediaCarousel: List<MediaSnippetType1Data?>? = null,

    @Expose
    @SerializedName("should_disable_bottom_items_animation")
    override val shouldDisableBottomResAnim: Boolean? = false,

    @Expose
    @SerializedName("bottom_horizontal_subtitles")
    override val horizontalSubtitles: List<TextData>? = null,

    @Expose
    @SerializedName("highlight_label")
    val highlightedLabel: TextData? = null,

    @Expose
    @SerializedName("right_circular_icon")
    var circularIconData: IconData? = null,

    @Expose
    @SerializedName("bottom_separator")
    var bottomSeparator: SnippetConfigSeparator? = null,

    @Expose
    @SerializedName("id")
    override var id: String? = null,

    @Expose
    @SerializedName("top_right_button")
    val topRightButton: ButtonData? = null,

    @Expose
    @SerializedName("tooltip")
    override val toolTipData: ToolTip? = null,

    override var verticalSubtitleSpacing: Int = R.dimen.sushi_spacing_mini,

    override var defaultSubtitlePrefixImageSize: Int = R.dimen.dimen_16,

    override var currentSelectedPage: Int? = 0,

    var nextSelectedPage: Int? = 0,

    var pagerScrollState: Int? = null,

    override var carouselData: ZCarouselGalleryRvData? = null,

    var enableScrolling: Boolean? = null,

    var lastPageDependentDataPosition: Int? = null

) : BaseSnippetData(), ZResCardBaseData, VerticalSubtitlesProvider, BottomImageSubtitleHolder, ResCardRatingSource, ResCardCarouselHolder, ResCardCircularIconHolder,
    ResCardPagerState, HorizontalSubtitlesProvider, Identifiable, SpanLayoutHolder, ResCardRatingHolder, ResCardColorHolder, ResCardSpanHolder,
    SnippetTrackingProvider, ResCardActionHolder, LifecycleStateListenerData, CompletelyVisibleScrollListener, BaseAnimDataHolder, ResCardSubtitleHolder,
    ResCardToggleHolder, ResCardTitleHolder, ResCardTextStripHolder, PagerCardData, ToggleButtonProvider, ResCardHighlightHolder, ToolTipDataProvider,
    Subtitle2Provider, SeparatorColorProvider, SpacingProvider {

    // Declared in the class body rather than the constructor, so the data class equals, hashCode,
    // toString and copy leave it out. Two cards that differ only here compare equal, and copy()
    // gives the new instance 0 again. Being a var, it can be changed on a shared instance, and
    // such changes never affect equality checks between cards.
    override var currentAnimationState: Int = 0

    // The type argument is ignored: every call returns rightToggleButton, the value parsed from
    // right_button. Through this method the card therefore exposes at most one toggle, and the
    // result is null whenever that key was absent or null in the payload.
    override fun getToggleButton(type: String?) = rightToggleButton
}
