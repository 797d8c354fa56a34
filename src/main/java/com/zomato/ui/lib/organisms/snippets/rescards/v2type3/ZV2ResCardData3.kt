/*
 * Holds the state of one restaurant card snippet in mutable, mostly nullable properties. The many
 * holder and provider interfaces let shared card code read each part of the card through a narrow
 * type. Values come from the constructor or from setFromNetworkData, which copies fields from a
 * V2RestaurantCardDataType3 and then extracts tracking data from that same object. Pager
 * positions, scroll state, spacing dimensions, the loader flag, the animation state and the
 * preload flag are never assigned from network data, so they keep their constructor or initial
 * values unless something else sets them.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.application.zomato.R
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
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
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
import com.zomato.ui.lib.organisms.snippets.rescards.SeparatorColorProvider
import com.zomato.ui.lib.organisms.snippets.rescards.SpacingProvider
import com.zomato.ui.lib.organisms.snippets.rescards.Subtitle2Provider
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
 * Constructor defaults are null except in a few places: shouldDisableBottomResAnim starts false,
 * both page indices start at 0, ratingSize starts at SnippetDefaults.DEFAULT_RATING_SIZE, and the
 * two spacing fields start as R.dimen resource ids. Those two fields hold resource ids, not pixel
 * sizes, so anything that reads them must resolve them through Android resources. The class and
 * several properties are open, so a subclass can replace them.
 */
open class ZV2ResCardData3(
    override var isInActive: Boolean? = null,
    override var title: TextData? = null,
    override var subtitle: TextData? = null,
    override var infoTitle: TextData? = null,
    override var subtitle2: TextData? = null,
    open var subtitle3: TextData? = null,
    var mediaCarousel: List<MediaSnippetType1Data>? = null,
    override var horizontalSubtitles: List<TextData>? = null,
    var highlightedLabel: TextData? = null,
    override var verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    override var bottomImageSubtitle: List<ResBottomContainer>? = null,
    override var imageTopTagText: TagData? = null,
    override var imageTopLeftTag: TagData? = null,
    var topContainer: TopContainer? = null,
    override var imageBottomRightTag: TagData? = null,
    override var clickAction: ActionItemData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var topTags: List<TagData>? = null,
    override var bottomTags: List<TagData>? = null,
    override var actionButtons: List<ButtonData>? = null,
    open var mapData: MapData? = null,
    override var ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    override var multiTagData: MultiTagData? = null,
    override var bgColor: ColorData? = null,
    override var borderColor: ColorData? = null,
    override var separatorColor: ColorData? = null,
    override var isAd: Boolean? = null,
    override var rating: RatingData? = null,
    override var rightBottomFeatureImage: ImageData? = null,
    override var rightToggleButton: ToggleButtonData? = null,
    override var ratingSize: String = SnippetDefaults.DEFAULT_RATING_SIZE,
    override var baseAnimData: BaseAnimData? = null,
    override var textStripData: TextStripData? = null,
    open var imageTagBottomContainer: ImageTagBottomContainer? = null,
    override var shouldDisableBottomResAnim: Boolean? = false,
    open var circularIconData: IconData? = null,
    var bottomSeparator: SnippetConfigSeparator? = null,
    override var currentSelectedPage: Int? = 0,
    open var nextSelectedPage: Int? = 0,
    open var pagerScrollState: Int? = null,
    override var carouselData: ZCarouselGalleryRvData? = null,
    open var enableScrolling: Boolean? = null,
    open var lastPageDependentDataPosition: Int? = null,
    override var verticalSubtitleSpacing: Int = R.dimen.sushi_spacing_mini,
    override var defaultSubtitlePrefixImageSize: Int = R.dimen.dimen_16,
    override var id: String? = null,
    var topRightButton: ButtonData? = null,
    override var showProgressLoader: Boolean? = null,
    override var toolTipData: ToolTip? = null
) : BaseSnippetData(),
    UniversalRvData,
    ZResCardBaseData,
    VerticalSubtitlesProvider,
    BottomImageSubtitleHolder,
    ResCardRatingSource,
    ResCardCarouselHolder,
    ResCardCircularIconHolder,
    ResCardPagerState,
    Identifiable,
    SpanLayoutHolder,
    ResCardRatingHolder,
    ResCardColorHolder,
    ResCardSpanHolder,
    ToolTipDataProvider,
    SnippetTrackingProvider,
    ResCardActionHolder,
    LifecycleStateListenerData,
    ResCardToggleHolder,
    ProgressLoaderCallback,
    CompletelyVisibleScrollListener,
    BaseAnimDataHolder,
    ResCardSubtitleHolder,
    ResCardTitleHolder,
    ResCardTextStripHolder,
    ToggleButtonProvider,
    ResCardHighlightHolder,
    HorizontalSubtitlesProvider,
    PagerCardData,
    Subtitle2Provider,
    SeparatorColorProvider,
    SpacingProvider {

    // Declared in the body, not the constructor, so it always starts at 0 and setFromNetworkData
    // never resets it.
    override var currentAnimationState: Int = 0

    // Fixed at null for this type, so any reader of imageData through the interface gets no image.
    // An override in a subclass could still supply one, because override members stay open in
    // Kotlin.
    override val imageData: ImageData? = null

    // Starts false. setFromNetworkData does not touch it, so refreshing the card from new network
    // data leaves an earlier true value in place.
    var isPreloadProcessCompleted: Boolean = false

    // The action argument is ignored. Every call returns the single rightToggleButton, or null
    // when none was set.
    override fun getToggleButton(action: String?) = rightToggleButton

    // Each line is a plain assignment, so a null in the network object clears whatever value this
    // card held before; nothing is merged. Fields not listed here, such as currentSelectedPage,
    // enableScrolling and showProgressLoader, survive the call unchanged.
    open fun setFromNetworkData(data: V2RestaurantCardDataType3) {
        isInActive = data.isInActive
        title = data.title
        subtitle = data.subtitle
        subtitle2 = data.subtitle2
        subtitle3 = data.subtitle3
        verticalSubtitles = data.verticalSubtitles
        bottomImageSubtitle = data.bottomImageSubtitle
        imageTopTagText = data.imageTopTagText
        imageTopLeftTag = data.imageTopLeftTag
        topContainer = data.topContainer
        imageBottomRightTag = data.imageBottomRightTag
        clickAction = data.clickAction
        spanLayoutConfig = data.spanLayoutConfig
        topTags = data.topTags
        bottomTags = data.bottomTags
        // infoTitle is assigned here rather than next to title. This is safe because none of these
        // assignments reads another field of this object.
        infoTitle = data.infoTitle
        actionButtons = data.actionButtons
        mapData = data.mapData
        ratingSnippetItemData = data.ratingSnippetItemData
        multiTagData = data.multiTagData
        bgColor = data.bgColor
        borderColor = data.borderColor
        separatorColor = data.separatorColor
        isAd = data.isAd
        rating = data.rating
        rightBottomFeatureImage = data.rightBottomFeatureImage
        rightToggleButton = data.rightToggleButton
        // ratingSize is non-null on both sides, so the SnippetDefaults value applies only at
        // construction; after this call it is always whatever the network object carries.
        ratingSize = data.ratingSize
        baseAnimData = data.baseAnimData
        textStripData = data.textStripData
        imageTagBottomContainer = data.imageTagBottomContainer
        // The constructor default is false, but this assignment can replace it with null when the
        // network object holds null, so readers must handle all three states.
        shouldDisableBottomResAnim = data.shouldDisableBottomResAnim
        horizontalSubtitles = data.horizontalSubtitles
        highlightedLabel = data.highlightedLabel
        circularIconData = data.circularIconData
        bottomSeparator = data.bottomSeparator
        // This is the only field that is transformed rather than copied. Null entries are dropped
        // into a new list, so [a, null, b] becomes [a, b], while a null list stays null through
        // the safe call and an empty list stays empty.
        mediaCarousel = data.mediaCarousel?.filterNotNull()
        id = data.id
        topRightButton = data.topRightButton
        toolTipData = data.toolTipData
        // Runs after every display field has been assigned and receives the same network object.
        // It is the one step in this method that is not a direct field assignment.
        extractAndSaveBaseTrackingData(data)
    }

}
