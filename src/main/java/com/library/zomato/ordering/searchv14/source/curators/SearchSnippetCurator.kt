package com.library.zomato.ordering.searchv14.source.curators

import android.graphics.Paint
import android.graphics.Rect
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.utils.countLines
import com.zomato.ui.atomiclib.utils.getFloatResource
import com.zomato.ui.atomiclib.utils.getItemWidth
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.parseMarkdownTextWithDefaults
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.V3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3RendererData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.measureMaxTextWidth
import kotlin.math.max
import kotlin.math.min
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import androidx.recyclerview.widget.PagerSnapHelper
import com.application.zomato.data.AppUtils
import com.library.zomato.ordering.common.OrderPrefsHelper
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.library.zomato.ordering.data.MenuPromoV3Data
import com.library.zomato.ordering.data.OrderPromo
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.utils.HorizontalListLoadMoreHelper
import com.library.zomato.ordering.utils.HostUtils
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.getOrNull
import com.zomato.commons.logging.CrashReporter
import com.zomato.crystal.data.ResourceHelper as CrystalContextProvider
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.AnimatableData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.GridItemAware
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ItemsPerScreenConfigurable
import com.zomato.ui.atomiclib.data.interfaces.PositionAware
import com.zomato.ui.atomiclib.data.interfaces.Selectable
import com.zomato.ui.atomiclib.data.interfaces.TagAware
import com.zomato.ui.atomiclib.data.interfaces.VisibleCardsAware
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Data
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.markdown.MarkdownParser
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.DummyViewData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter.LoadMoreRequestState
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.data.SpanLayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.OffsetRemovalHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.atomiclib.utils.splitTextToLines
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.data.TimerData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.data.textfield.CheckableFormFieldData
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithTextData
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenGalleryActionData
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.TagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.IndicatorPosition
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetType36View
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.V2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.V2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41.V2ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.V2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.V2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.V2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type24.V2ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type24.ZV2ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.V2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.V2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.V2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type78.V2ImageTextSnippetDataType78
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13.V3ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13.ZV3ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.V3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailDataType10
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10ItemData
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8Data
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.models.BottomImageSubtitleRendererData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.MultilineTextSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.promo.type1.PromoRailType1Data
import com.zomato.ui.lib.organisms.snippets.promo.type3.PromoRailType3Data
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.V2RestaurantCardDataType13
import com.zomato.ui.lib.organisms.snippets.savings.type1.SavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.staggeredRvSnippet.type1.StaggeredRvDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetType16Data
import com.zomato.ui.lib.organisms.snippets.ticket.type5.TicketSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.ticket.type5.ZTicketSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.utils.GlobalTimer
import com.zomato.ui.lib.utils.ViewStyleUtils
import com.zomato.ui.lib.utils.rv.data.CircularHorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.data.HorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.zimageloader.ZImageLoader
import java.util.Collections
import kotlin.math.floor

/**
 * A Kotlin object, so every field below is one instance shared by all callers for the life of the
 * process, and every method runs against that same state.
 */
object SearchSnippetCurator {

    /**
     * A mutable list held on the singleton. Anything stored here stays between calls until some
     * caller clears it.
     */
    val cachedItems: ArrayList<Any> = ArrayList()

    /**
     * The snippet responses as list rows (SnippetCurator.convertSnippetListTo); [customCurator]
     * builds the rows of snippet types the converter has no branch for.
     */
    @JvmStatic
    fun curateSnippets(
        snippets: List<Any?>?,
        filterInfo: SearchData.FilterInfo? = null,
        isFirstPage: Boolean = false,
        customCurator: ((SnippetResponseData) -> List<UniversalRvData>?)? = null,
        tabSnippet: BaseTabSnippet? = null,
        tabSnippets: List<BaseTabSnippet?>? = null,
        wrapSnippetDataList: HashMap<String, UniversalRvData>? = null,
        onAdditionalSnippets: ((index: Int) -> Unit)? = null,
        toolTips: List<com.zomato.ui.lib.data.tooltip.ToolTip>? = null,
        isTabbedLayout: Boolean = false
    ): ArrayList<UniversalRvData> = SnippetCurator.convertSnippetListTo(
        snippets, filterInfo, isFirstPage, customCurator, tabSnippet, tabSnippets,
        isTabbedLayout, wrapSnippetDataList, onAdditionalSnippets, toolTips
    )

    /**
     * Returns the largest title line count among the type 43 items, with each item capped at its
     * own maxLines (2 when unset). The width comes from getItemWidth, called with 2 and the
     * per-screen count. Example: titles that measure 3, 1 and 2 lines with maxLines unset give
     * min(3,2)=2, 1 and 2, so the result is 2. An empty list or a font that fails to load gives 0.
     */
    fun getMaxTitleLineCount(
        visibleCards: Float?,
        list: List<ImageTextSnippetDataType43>,
    ): Int {
        // The visible card count sent by the server wins. Without it, the per-screen float from
        // the type 43 dimension resource is used.
        val perScreen = visibleCards ?: getFloatResource(
            R.dimen.items_new_per_screen_image_text_type_43,
            ResourceHelper.getContext(),
        )
        val width =
            getItemWidth(ResourceHelper.getContext(), 2, perScreen)

        // If the medium font cannot be loaded, the method returns 0 at once instead of measuring
        // with a default typeface.
        val typeface = ResourcesCompat.getFont(ResourceHelper.getContext(), R.font.okra_medium) ?: return 0

        var result = 0
        // Each title is measured alone, so one long title cannot raise the count of another. Only
        // the largest capped count survives the loop.
        list.forEach { item ->
            val maxTitleLines = item.titleData?.maxLines ?: 2
            // The result of measureMaxTextWidth is treated as a line count here. min caps it at
            // the item's allowed lines, and max keeps the largest value seen across the items.
            result = max(
                result,
                min(
                    measureMaxTextWidth(
                        context = ResourceHelper.getContext(),
                        texts = listOf(item.titleData?.text.orEmptyString()),
                        defaultMaxLines = Int.MIN_VALUE.toFloat(),
                        letterSpacing = 0f,
                        typeface = typeface,
                        textSize = ResourceHelper.getDimension(
                            R.dimen.sushi_textsize_200,
                        ),
                        width = width.toFloat(),
                    ),
                    maxTitleLines,
                ),
            )
        }
        // Stays 0 for an empty list, because result starts at 0 and max never lowers it.
        return result
    }

    /**
     * Measures all the titles in one call and returns the measurer's result without any maxLines
     * cap. Callers treat that result as a title line count and cap it themselves. The result is
     * Int.MIN_VALUE when the regular font is missing.
     */
    fun measureTextHeight(
        visibleCards: Float?,
        list: List<UniversalRvData?>,
    ): Int {
        val texts: MutableList<String?> = ArrayList()
        // Items that do not implement HasRightButton, or have no title text, add an empty string,
        // so the text list has one entry per input item.
        list.forEach { item ->
            val title = (item as? HasRightButton)?.titleData?.text ?: ""
            texts.add(title)
        }

        val padding = ResourceHelper.getDimension(R.dimen.sushi_spacing_page_side)
        // The server's visible card count, or the v2 type 33 per-screen resource when that count
        // is null.
        val perScreen = visibleCards ?: getFloatResource(
            R.dimen.items_per_screen_image_text_v2_type_33,
            ResourceHelper.getContext(),
        )
        // The width of one card is the screen width minus the page side padding on both sides,
        // divided by the cards per screen. Example: a screen of 1080 with padding 16 and 2.5 cards
        // gives (1080 - 32) / 2.5 = 419.2, truncated to 419.
        val width = ((ViewUtils.getScreenWidth() - 2f * padding) / perScreen).toInt()

        // Int.MIN_VALUE is returned when the font is missing. In applyMinLinesType33 it is never
        // greater than maxLines, so it passes through as the min line count.
        var result = Int.MIN_VALUE
        val typeface = ResourcesCompat.getFont(ResourceHelper.getContext(), R.font.okra_regular)
        if (typeface != null) {
            // The text is measured with femto letter spacing at text size 300, matching the title
            // style that the count is used for.
            result = max(
                result,
                measureMaxTextWidth(
                    context = ResourceHelper.getContext(),
                    texts = texts,
                    defaultMaxLines = Int.MIN_VALUE.toFloat(),
                    letterSpacing = ResourceHelper.getDimension(R.dimen.sushi_spacing_femto),
                    typeface = typeface,
                    textSize = ResourceHelper.getDimension(R.dimen.sushi_textsize_300),
                    width = width.toFloat(),
                ),
            )
        }

        return result
    }

    /**
     * Like measureTextHeight, but the titles are measured in a narrower text box taken from inside
     * the card. Missing titles count as empty strings, and the result is Int.MIN_VALUE when the
     * medium font is missing.
     */
    fun measureTextLines(perScreen: Float?, list: List<UniversalRvData?>): Int {

        val titles: MutableList<String> = ArrayList()
        list.forEach {
            val title: String? = (it as? HasRightButton)?.titleData?.text
            titles.add(title ?: "")
        }

        val padding = ResourceHelper.getDimension(R.dimen.sushi_spacing_page_side)
        val translateX = ResourceHelper.getDimension(R.dimen.sushi_spacing_macro)
        // The server's per-screen count wins; otherwise the v2 type 34 resource is used.
        val visibleCards = perScreen
            ?: getFloatResource(R.dimen.items_per_screen_image_text_v2_type_34, ResourceHelper.getContext())
        // The card width is the screen width minus the page side padding on both sides, divided by
        // the visible cards.
        val itemWidth = (ViewUtils.getScreenWidth() - 2f * padding) / visibleCards
        // The title box is a little over half the card (item width / 1.9) minus the macro spacing
        // on both sides. Example: a card of 400 with macro spacing 8 gives 400 / 1.9 - 16 ≈ 194.5.
        val textViewMaxWidth = itemWidth / 1.9f - 2f * translateX

        var result = Int.MIN_VALUE
        val typeface = ResourcesCompat.getFont(ResourceHelper.getContext(), R.font.okra_medium)
        if (typeface != null) {
            result = max(
                result,
                measureMaxTextWidth(
                    context = ResourceHelper.getContext(),
                    texts = titles,
                    defaultMaxLines = Int.MIN_VALUE.toFloat(),
                    letterSpacing = ResourceHelper.getDimension(R.dimen.sushi_spacing_femto),
                    typeface = typeface,
                    textSize = ResourceHelper.getDimension(R.dimen.sushi_textsize_300),
                    width = textViewMaxWidth,
                ),
            )
        }
        return result
    }

    /**
     * Runs two passes over the type 33 cards. The first pass measures each card and sets that
     * card's own flags when its title or subtitle 1 would wrap, and it records list-wide flags
     * along the way. The second pass gives the list-wide values to every card whose flag is still
     * null, so each card in a rail follows the same truncation choice. A null list does nothing.
     */
    fun applyTextTruncationFlags(
        visibleCard: Float,
        list: List<V3ImageTextSnippetDataType33>?,
    ) {
        // These list-wide flags are only raised, never lowered, while the first pass runs.
        var shouldTruncateText = false
        var shouldTruncateSubtitle = false
        var shouldTruncateTitle = false

        // The horizontal space removed from the card width before subtitle 1 is measured: base
        // spacing twice, plus extra, nano and micro spacing.
        val padding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base) * 2f +
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra) +
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_nano) +
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

        list?.forEach { data ->

            if (data.subtitle4Data != null) {
                // One card with subtitle 4 data is enough to turn the subtitle 4 flag on for every
                // card in the second pass.
                shouldTruncateText = true
            }

            // TITLE
            val rect = Rect()
            // The card width for this visible card count. The title is fitted into this width
            // minus the right-hand column worked out below.
            val width = getItemWidth(ResourceHelper.getContext(), 2, visibleCard)
            // A bold paint at text size 400. countLines below uses it to decide whether the title
            // fits on one line.
            val paint = Paint().apply {
                textSize = ResourceHelper.getDimension(R.dimen.sushi_textsize_400)
                typeface = ResourcesCompat.getFont(ResourceHelper.getContext(), R.font.okra_bold)
                style = Paint.Style.FILL
            }
            paint.getTextBounds("sample title", 0, "sample title".length, rect)

            // SUBTITLE
            val subtitleRect = Rect()
            // A regular paint at text size 300. It is used for the subtitle 1 wrap check further
            // down.
            val subtitlePaint = Paint().apply {
                textSize = ResourceHelper.getDimension(R.dimen.sushi_textsize_300)
                typeface = ResourcesCompat.getFont(ResourceHelper.getContext(), R.font.okra_regular)
                style = Paint.Style.FILL
            }
            val fallbackSubtitle = "Freshly prepared and flown in from Bangalore today"
            subtitlePaint.getTextBounds(fallbackSubtitle, 0, fallbackSubtitle.length, subtitleRect)

            // BUTTON
            var buttonTextWidth = 0
            // Measures whichever button text has more characters. When the texts tie, or the first
            // button has no text, the second button's text is used. A fixed fallback string stands
            // in when the chosen text is null, so button space is always reserved.
            val buttonText =
                if ((data.button?.text?.length ?: 0) > (data.button2?.text?.length ?: 0)) {
                    data.button?.text ?: "Order Now"
                } else {
                    data.button2?.text ?: "Out of Stock"
                }
            Rect().also { buttonRect ->
                val buttonPaint = Paint().apply {
                    textSize = ResourceHelper.getDimension(R.dimen.sushi_textsize_300)
                    typeface = ResourcesCompat.getFont(ResourceHelper.getContext(), R.font.okra_regular)
                    style = Paint.Style.FILL
                }
                // The bounds width of the chosen text at regular size 300 becomes buttonTextWidth.
                buttonPaint.getTextBounds(buttonText, 0, buttonText.length, buttonRect)
                buttonTextWidth = buttonRect.width()
            }

            // RIGHT TITLE 3 DATA
            var rect3Width = 0
            // Right title 3 is measured at text size 100. A fixed sample string is used when it is
            // absent, so this column always has a width.
            val rightTitle3 = data.rightTitle3Data?.text ?: "Only 27 packs left"
            Rect().also { rect3 ->
                val paint3 = Paint().apply {
                    textSize = ResourceHelper.getDimension(R.dimen.sushi_textsize_100)
                    typeface = ResourcesCompat.getFont(ResourceHelper.getContext(), R.font.okra_regular)
                    style = Paint.Style.FILL
                }
                paint3.getTextBounds(rightTitle3, 0, rightTitle3.length, rect3)
                rect3Width = rect3.width()
            }

            // RVT
            val rvtWidth = max(
                buttonTextWidth + 2 * ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                rect3Width,
            ) + ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

            // The right column is as wide as the wider of the padded button (button text plus
            // extra spacing on both sides) and right title 3, plus micro spacing. ttWidth adds
            // base spacing on both sides of it. Example: button 60, extra 12, right title 90,
            // micro 4, base 16 give max(84, 90) + 4 = 94, then 94 + 32 = 126 taken from the card
            // width.
            val ttWidth = rvtWidth + (ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base) * 2f)
            // More than one line means the title would wrap beside the right column. That card's
            // sample title view is set to false, and the whole list is marked for title
            // truncation. A missing title is checked with a sample text, so it can still set the
            // flag.
            if (countLines(
                    data.titleData?.text ?: "sample title",
                    width - ttWidth,
                    paint,
                ) > 1
            ) {
                data.shouldShowSampleTitleTextView = false
                shouldTruncateTitle = true
            }
            // Subtitle 1 is parsed as markdown first, so markup characters do not count toward the
            // width. If it wraps, this card's max-lines flag is set and the list-wide subtitle
            // flag is raised.
            if (countLines(
                    parseMarkdownTextWithDefaults(
                        null,
                        data.subtitle1Data?.text,
                    ).toString(),
                    width - padding,
                    subtitlePaint,
                ) > 1
            ) {
                data.shouldSetSubtitle1MaxNumberOfLines = true
                shouldTruncateSubtitle = true
            }
        }

        // Second pass. Only flags that are still null take the list-wide values, so flags set on a
        // card during the first pass are kept. The subtitle 4 flag is written on every card.
        list?.forEach { data ->
            if (data.shouldShowSampleTitleTextView == null) {
                data.shouldShowSampleTitleTextView = shouldTruncateTitle
            }
            if (data.shouldSetSubtitle1MaxNumberOfLines == null) {
                data.shouldSetSubtitle1MaxNumberOfLines = shouldTruncateSubtitle
            }
            data.shouldShowSampleSubtitle4TextView = shouldTruncateText
        }
    }

    /**
     * Wraps every InfoRailType3 item of the response into one renderer row that carries the
     * layout's visible card count. Items of other types are left out. A null item list still adds
     * a row, with an empty list.
     */
    fun addInfoRailItems(
        snippetData: SnippetItemListResponse<*>,
        data: SnippetResponseData,
        universalList: ArrayList<Any?>,
    ) {
        val visibleCard = data.layoutData?.visibleCards
        universalList.add(
            InfoRailType3RendererData(
                visibleCard,
                data = snippetData.itemList
                    ?.mapNotNull { it as? InfoRailType3 }
                    .orEmpty()
                    .toMutableList(),
            ),
        )
    }

    /**
     * A list held on the singleton and exposed as a Java field. Its contents persist across calls
     * because the object lives for the whole process.
     */
    @JvmField
    val itemList = ArrayList<Any>()

    // Adjusts grid, radius, border and gallery settings of each item and adds the items to
    // addedItems, converted according to their type.
    fun curateSnippetItems(
        it: List<UniversalRvData>,
        addedItems: ArrayList<Any?>,
        sectionCount: Int?,
        spacingMultiplier: Int?,
        maxSnippetCount: Int?,
        config: SnippetConfig?,
        props: TitleRvData?,
        gradientData: GradientColorData?,
        snippet: SnippetResponseData
    ) {
        // First pass: every item is decorated in place before any item is added. Grid, radius,
        // border and animation settings are therefore set even on items that the second pass later
        // skips or converts.
        it.forEachIndexed { index, baseSnippetItem ->
            (baseSnippetItem as? GridItemAware)?.apply {
                this.isGridItem = true
                // maxSnippetCount is the column count here; null is treated as 1. With 5 items and
                // 2 columns, indexes 0 and 1 are first-row items, and every index from 5 - 2 = 3
                // onward is marked last-row.
                this.isFirstRowItem = index < (maxSnippetCount ?: 1)
                this.isLastRowItem = it.size - (maxSnippetCount ?: 1) <= index
                this.totalGridItems = it.size
                // sectionCount on the item stores the column count, or 0 when none was given.
                this.sectionCount = maxSnippetCount ?: 0
            }
            (baseSnippetItem as? PositionAware)?.position = addedItems.size

            (baseSnippetItem as? GradientDataProvider)?.run {
                // An item keeps its own gradient. The section gradient only fills a null one.
                this.gradientColorData = this.gradientColorData ?: gradientData
            }

            (baseSnippetItem as? OffsetRemovalHolder)?.shouldRemoveOffset = config?.shouldRemoveOffset

            (baseSnippetItem as? RadiusHolder)?.apply {
                // Only the first item gets the config's top radius, and only when no title row
                // (props) sits above it, since the title row takes the top radius then. Only the
                // last item gets the bottom radius. Both go through getDensityPixels.
                this.topRadius =
                    if (index == 0 && props == null) config?.topRadius?.getDensityPixels()?.toFloat()
                    else null
                this.bottomRadius =
                    if (index == it.size - 1) config?.bottomradius?.getDensityPixels()?.toFloat()
                    else null
            }

            // The animation id and flag are copied only when the layout sets shouldAnimate (true
            // or false) and also has an id. Items that are not AnimatableData are left untouched.
            snippet.layoutData?.shouldAnimate?.let {
                snippet.layoutData?.id?.let { id ->
                    if (baseSnippetItem is AnimatableData) {
                        baseSnippetItem.id = id
                    }
                    if (baseSnippetItem is AnimatableData) {
                        baseSnippetItem.shouldAnimate = snippet.layoutData?.shouldAnimate
                    }
                }
            }

            (baseSnippetItem as? BorderHolder)?.run {
                // With a configured border, the left and right sides are always drawn. The top is
                // drawn only on the first item when there is no title row, and the bottom only on
                // the last item, so the stacked items form one outline.
                config?.border?.let { border ->
                    this.border =
                        Border(
                            width = border.width,
                            colors = border.colors,
                            radius = border.radius,
                            config = Border.Config(
                                true,
                                index == 0 && props == null,
                                true,
                                index == it.size - 1
                            ),
                            type = border.type
                        )
                }
            }
        }

        // The title row closes the top of the outline and takes the top radius. Its bottom side
        // and bottom radius are set only when there are no items below it.
        if (props != null) {
            config?.border?.let { border ->
                props.border = Border(
                    width = border.width,
                    colors = border.colors,
                    radius = border.radius,
                    config = Border.Config(true, true, true, it.isEmpty()),
                    type = border.type,
                )
            }

            props.topRadius = config?.topRadius?.getDensityPixels()?.toFloat()
            props.bottomRadius =
                if (it.isEmpty()) config?.bottomradius?.getDensityPixels()?.toFloat()
                else null
        }

        (snippet.snippetData as? SnippetItemListResponse<*>)?.run {
            // A list response that has section data is laid out by addSectionPaddedItems, and the
            // return skips the per-type conversion below. Items on that path are therefore added
            // in their network form.
            if (this.sectionData != null) {
                addSectionPaddedItems(
                    this,
                    addedItems
                )
                return
            }
        }

        // Second pass, which adds the items. An index is added only if it is below both
        // sectionCount and spacingMultiplier, and null means no limit. Example: 7 items with
        // sectionCount 4 and spacingMultiplier 6 add only indexes 0 to 3.
        it.forEachIndexed { index, baseSnippetItem ->
            if (index <= (sectionCount ?: Int.MAX_VALUE) - 1) {
                if (index <= (spacingMultiplier ?: Int.MAX_VALUE) - 1) {

                    if (baseSnippetItem is RadiusHolder) {
                        // With more than one column, the snippet config radii replace the values
                        // from the first pass on every added item, so each card gets both its top
                        // and bottom radius.
                        if ((snippet.layoutData?.sectionCount ?: 1) > 1) {
                            baseSnippetItem.topRadius =
                                snippet.snippetConfig?.topRadius?.getDensityPixels()?.toFloat()
                            baseSnippetItem.bottomRadius =
                                snippet.snippetConfig?.bottomradius?.getDensityPixels()?.toFloat()
                        }
                    }

                    // A form field contributes its inner FormFieldData row, not the wrapper.
                    if (baseSnippetItem is FormField && baseSnippetItem.formFieldData is FormFieldData) {
                        addedItems.add(baseSnippetItem.formFieldData as FormFieldData)
                    } else {
                        val baseItem =
                            if (baseSnippetItem is ImageTextSnippetDataType24) baseSnippetItem else null
                        // A type 24 item with an id is dropped when that id is in the dismissed
                        // banner set held in OrderPrefsHelper. A type 24 item without an id falls
                        // through to the branches below and is added.
                        if (baseItem != null && baseItem.id != null) {
                            baseItem.id?.let {
                                if (!OrderPrefsHelper.getDismissedBanners().contains(it)) {
                                    addedItems.add(baseSnippetItem)
                                }
                            }
                        } else if (baseSnippetItem is V2ImageTextSnippetDataType13) {
                            // Type 13 margins depend on whether the item has a separator. Without
                            // one it gets base spacing on all four sides. With one it gets extra
                            // spacing on three sides and femto spacing at the end.
                            baseSnippetItem.layoutConfigData =
                                if (baseSnippetItem.separatorData == null) LayoutConfigData(
                                    marginTop = R.dimen.sushi_spacing_base,
                                    marginBottom = R.dimen.sushi_spacing_base,
                                    marginStart = R.dimen.sushi_spacing_base,
                                    marginEnd = R.dimen.sushi_spacing_base
                                ) else LayoutConfigData(
                                    marginTop = R.dimen.sushi_spacing_extra,
                                    marginBottom = R.dimen.sushi_spacing_extra,
                                    marginStart = R.dimen.sushi_spacing_extra,
                                    marginEnd = R.dimen.sushi_spacing_femto
                                )
                            addedItems.add(baseSnippetItem)
                        } else {
                            // Known network types are swapped for their display models. The else
                            // branch handles gallery items and a second set of types.
                            when (baseSnippetItem) {
                                is TagLayoutItemDataType2 -> {
                                    addedItems.add(
                                        ZTagLayoutItemDataType2.fromNetworkData(
                                            baseSnippetItem
                                        )
                                    )
                                }

                                is V2ImageTextSnippetDataType6 -> {
                                    addedItems.add(
                                        ZV2ImageTextSnippetDataType6.fromNetworkData(
                                            baseSnippetItem
                                        )
                                    )
                                }

                                is V2ImageTextSnippetDataType7 -> {
                                    addedItems.add(ZV2ImageTextSnippetDataType7.fromNetworkData(baseSnippetItem))
                                }

                                else -> {
                                    // Gallery items without images get the images of all items in the list
                                    if (baseSnippetItem is HasRightIcon && baseSnippetItem is ClickActionProvider && baseSnippetItem.clickAction?.actionType == "open_gallery" && (baseSnippetItem.clickAction?.actionData as? OpenGalleryActionData)?.images.isNullOrEmpty()) {
                                        // The gallery index is the action's own index when one is
                                        // set, otherwise the item's position in the input list.
                                        // The images are the image data of every input item with a
                                        // non-empty URL. An index of -1 leaves the images null.
                                        val index =
                                            (baseSnippetItem.clickAction?.actionData as? OpenGalleryActionData)?.index
                                                ?: it.indexOf(baseSnippetItem)

                                        (baseSnippetItem.clickAction?.actionData as? OpenGalleryActionData)?.images =
                                            if (index != -1) {
                                                it.filter {
                                                    (it as? HasRightIcon)?.imageData?.url?.isNotEmpty() == true

                                                }.map {
                                                    (it as? HasRightIcon)?.imageData
                                                }.filterNotNull()
                                            } else null

                                        (baseSnippetItem.clickAction?.actionData as? OpenGalleryActionData)?.index =
                                            index

                                        addedItems.add(baseSnippetItem)

                                    } else {
                                        when (baseSnippetItem) {
                                            is TicketSnippetType5Data -> {
                                                addedItems.add(
                                                    ZTicketSnippetType5Data.convert(
                                                        baseSnippetItem
                                                    )
                                                )
                                            }

                                            is ImageTextSnippetDataType12 -> {
                                                // A non-blank subtitle 3 is parsed as simple
                                                // markdown, and the raw text is then cleared, so
                                                // only markdownSubtitle3Text still carries the
                                                // content.
                                                baseSnippetItem.subtitle3Data?.text?.takeIf { it.isNotBlank() }
                                                    ?.let { markdownText ->
                                                        baseSnippetItem.markdownSubtitle3Text =
                                                            MarkdownParser.parseSimple(
                                                                markdownText
                                                            )
                                                        baseSnippetItem.subtitle3Data?.text = ""
                                                    }
                                                addedItems.add(baseSnippetItem)
                                            }

                                            is ImageTextSnippetDataType31 -> {
                                                // The card at the last visible position (index
                                                // sectionCount - 1) gets a centered white "+N" title
                                                // counting the hidden items, unless it already has a
                                                // title. Example: 9 items with sectionCount 4 label
                                                // index 3 as "+5".
                                                if (sectionCount != null && sectionCount == index + 1 && baseSnippetItem.titleData == null) {
                                                    baseSnippetItem.titleData = TextData(
                                                        "+${it.size - sectionCount}",
                                                        font = TextSizeData("semibold", "800"),
                                                        color = ColorData("white", null),
                                                        alignment = "center"
                                                    )
                                                }

                                                // An open_gallery action with no data is rebuilt
                                                // with a read-only list of the images of every type
                                                // 31 item that has an image URL, plus this item's
                                                // position in the input list.
                                                if (baseSnippetItem.actionitemData?.actionType == "open_gallery") {
                                                    if (baseSnippetItem.actionitemData?.actionData == null) {
                                                        val index = it.indexOf(baseSnippetItem)
                                                        val list: List<ImageData>? =
                                                            if (index != -1) {
                                                                it.filter { item ->
                                                                    (item as? ImageTextSnippetDataType31)?.imageData?.url?.isNotEmpty() == true

                                                                }.map {
                                                                    (it as? ImageTextSnippetDataType31)?.imageData
                                                                }.filterNotNull()
                                                            } else null

                                                        baseSnippetItem.actionitemData =
                                                            ActionItemData(
                                                                "open_gallery",
                                                                OpenGalleryActionData(
                                                                    images = Collections.unmodifiableList(list),
                                                                    index = index
                                                                )
                                                            )
                                                    }
                                                }
                                                addedItems.add(baseSnippetItem)
                                            }

                                            is SavingSnippetDataType1 -> {
                                                // The saving snippet gets page side spacing at its
                                                // start and end, and none at the top or bottom.
                                                val spacingConfig =
                                                    createSpacingConfiguration(
                                                        startSpacingRes = R.dimen.sushi_spacing_page_side,
                                                        endSpacingRes = R.dimen.sushi_spacing_page_side,
                                                    )

                                                addedItems.add(
                                                    ZSavingSnippetDataType1.fromNetwork(
                                                        baseSnippetItem,
                                                        spacingConfig
                                                    )
                                                )
                                            }

                                            is V2ImageTextSnippetDataType24 -> {
                                                addedItems.add(
                                                    ZV2ImageTextSnippetDataType24(
                                                        baseSnippetItem
                                                    )
                                                )
                                            }

                                            is V2ImageTextSnippetDataType22 -> {
                                                addedItems.add(
                                                    ZV2ImageTextSnippetDataType22.fromNetworkData(
                                                        baseSnippetItem
                                                    )
                                                )
                                            }

                                            is V2ImageTextSnippetDataType16 -> {
                                                addedItems.add(
                                                    ZV2ImageTextSnippetDataType16.fromNetworkData(
                                                        baseSnippetItem
                                                    )
                                                )
                                            }

                                            is V2ImageTextSnippetDataType27 -> {
                                                addedItems.add(
                                                    ZV2ImageTextSnippetDataType27.fromNetworkData(
                                                        baseSnippetItem
                                                    )
                                                )
                                            }

                                            is V3ImageTextSnippetDataType32 -> {
                                                addedItems.add(
                                                    ZV3ImageTextSnippetDataType32.fromNetworkData(
                                                        baseSnippetItem
                                                    )
                                                )
                                            }

                                            is V3ImageTextSnippetDataType13 -> {
                                                // Items without an identification id share this
                                                // fallback id, so they share one timer key in
                                                // GlobalTimer.
                                                val id =
                                                    baseSnippetItem.identificationData?.id
                                                        ?: "v3_image_text_snippet_type_13"

                                                // Any timer already kept under this id is cancelled
                                                // before getOrCreateTimer is asked for one.
                                                GlobalTimer.cancelTimer(id)

                                                // A timer is created only for a positive duration.
                                                // Zero, negative or missing durations give null, and
                                                // the display model is built without a timer.
                                                val timer =
                                                    if (baseSnippetItem.topContainer?.timer?.duration != null && baseSnippetItem.topContainer?.timer?.duration!! > 0) {
                                                        GlobalTimer.getOrCreateTimer(
                                                            GlobalTimer.InitModel(
                                                                timerData = TimerData(
                                                                    startTime = baseSnippetItem.topContainer?.timer?.duration?.toLong(),
                                                                ),
                                                                timerType = GlobalTimer.getDefaultTimerType(),
                                                                snippetId = baseSnippetItem.identificationData?.id ?: "v3_image_text_snippet_type_13"
                                                            )
                                                        )
                                                    } else {
                                                        null
                                                    }
                                                addedItems.add(
                                                    ZV3ImageTextSnippetDataType13
                                                        .fromV3Type(baseSnippetItem, timer)
                                                )
                                            }

                                            is V3ImageTextSnippetDataType33 -> {
                                                // Same timer handling as type 13 above, with its own
                                                // fallback id.
                                                val id =
                                                    baseSnippetItem.identificationData?.id
                                                        ?: "v3_image_text_snippet_type_33"

                                                GlobalTimer.cancelTimer(id)

                                                val timer =
                                                    if (baseSnippetItem.topContainer?.timer?.duration != null && baseSnippetItem.topContainer?.timer?.duration!! > 0) {
                                                        GlobalTimer.getOrCreateTimer(
                                                            GlobalTimer.InitModel(
                                                                timerData = TimerData(
                                                                    startTime = baseSnippetItem.topContainer?.timer?.duration?.toLong(),
                                                                ),
                                                                timerType = GlobalTimer.getDefaultTimerType(),
                                                                snippetId = baseSnippetItem.identificationData?.id ?: "v3_image_text_snippet_type_33"
                                                            )
                                                        )
                                                    } else {
                                                        null
                                                    }

                                                addedItems.add(
                                                    ZV3ImageTextSnippetDataType33.fromNetworkData(
                                                        baseSnippetItem,
                                                        timer
                                                    )
                                                )
                                            }

                                            is V2ImageTextSnippetDataType41 -> {
                                                // Starts loading the item's image before the row is
                                                // bound. The item is then added unchanged.
                                                loadImage(baseSnippetItem)
                                                addedItems.add(baseSnippetItem)
                                            }

                                            is V2ImageTextSnippetDataType30 -> {
                                                val item =
                                                    ZV2ImageTextSnippetDataType30.fromNetworkData(
                                                        baseSnippetItem
                                                    )

                                                // A converted card with a background or border color
                                                // gets page side margins on all four sides. Cards
                                                // with neither keep the layout config that
                                                // fromNetworkData produced.
                                                if (item.bgColor != null || item.borderColor != null) {
                                                    item.layoutConfigData = LayoutConfigData(
                                                        marginStart = R.dimen.sushi_spacing_page_side,
                                                        marginEnd = R.dimen.sushi_spacing_page_side,
                                                        marginBottom = R.dimen.sushi_spacing_page_side,
                                                        marginTop = R.dimen.sushi_spacing_page_side,
                                                    )
                                                }

                                                addedItems.add(item)

                                            }

                                            is V2ImageTextSnippetDataType59 -> {
                                                // shouldShowMargin becomes true only when a gradient
                                                // is set and the server did not send false. An
                                                // explicit false is kept.
                                                if (baseSnippetItem.gradientColorData != null && baseSnippetItem.shouldShowMargin != false) {
                                                    baseSnippetItem.shouldShowMargin = true
                                                }
                                                addedItems.add(baseSnippetItem)
                                            }

                                            is RadioButton3Data -> {
                                                addedItems.add(
                                                    ZRadioButton3Data.fromRadioButton3(
                                                        baseSnippetItem
                                                    )
                                                )
                                            }

                                            is MultilineTextSnippetType4Data -> {
                                                addedItems.add(baseSnippetItem)
                                            }

                                            is PromoRailType1Data -> {
                                                // The item's index in the input list becomes the
                                                // promo's rail position, and the layout config is
                                                // empty.
                                                addedItems.add(
                                                    toMenuPromoV2Default(
                                                        baseSnippetItem,
                                                        index
                                                    )
                                                )
                                            }

                                            is PromoRailType3Data -> {
                                                addedItems.add(
                                                    toMenuPromoV3Default(baseSnippetItem, index)
                                                )
                                            }

                                            is V2ImageTextSnippetDataType38 -> {
                                                addedItems.add(baseSnippetItem)
                                            }

                                            is V2ImageTextSnippetType70Data -> {
                                                addedItems.add(
                                                    ZV2ImageTextSnippetType70Data.fromNetworkData(
                                                        baseSnippetItem
                                                    )
                                                )
                                            }

                                            is V2ImageTextSnippetDataType78 -> {
                                                loadImage(baseSnippetItem)
                                                addedItems.add(baseSnippetItem)
                                            }

                                            is V2ImageTextSnippetDataType34 -> {
                                                // Each time a type 34 item is met, min line counts
                                                // are computed across the whole input list, with the
                                                // column count as the per-screen value (2 when
                                                // null). The unchecked cast treats every item in the
                                                // list as type 34.
                                                applyMinLinesType34(
                                                    maxSnippetCount?.toFloat() ?: 2f,
                                                    it as List<V2ImageTextSnippetDataType34>
                                                )
                                                addedItems.add(baseSnippetItem)
                                            }

                                            is V2ImageTextSnippetDataType19 -> {
                                                // A type 19 item is told to keep tag space
                                                // (shouldTagInvisible) whenever any item in the
                                                // input list carries tag data.
                                                val allItemsFromList =
                                                    (it as? MutableList<UniversalRvData>) ?: ArrayList()
                                                baseSnippetItem.shouldTagInvisible =
                                                    allItemsFromList.hasAnyTag()
                                                addedItems.add(baseSnippetItem)
                                            }

                                            is ImageTextSnippetDataType14 -> {
                                                val horizontalSubtitles = baseSnippetItem.horizontalSubtitles
                                                baseSnippetItem.ratingSnippetItemData
                                                // The pair is (line count of the first two
                                                // horizontal subtitles joined, line count of all of
                                                // them joined), and a value above 1 means wrapping.
                                                // An item with an image URL reserves size_64 of
                                                // width for it.
                                                val measured =
                                                    measureTwoLineWidths(
                                                        horizontalSubtitles,
                                                        if (baseSnippetItem.imageData?.url != null)
                                                            ResourceHelper.getDimension(R.dimen.size_64)
                                                        else
                                                            ResourceHelper.getDimension(R.dimen.dimen_0)
                                                    )

                                                baseSnippetItem.isFirstHorizontalSubtitleMultiline = measured.first > 1
                                                baseSnippetItem.isHorizontalSubtitlesInMultiLine = measured.second > 1

                                                addedItems.add(baseSnippetItem)
                                            }

                                            else -> {
                                                addedItems.add(baseSnippetItem)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Exposed as a Java field. Only collectVideoUrl adds to it here, and entries build up across
     * calls, duplicates included, because the list lives on the singleton.
     */
    @JvmField
    val videoUrls = ArrayList<String>()

    /**
     * Adds one row to currentList after setting its position to the current list size; null adds
     * nothing. A header type 4 item is replaced by a copy that takes the section background when
     * it has none, gets a micro top margin with a background or femto without one, and carries an
     * estimated title height. Other items are added as they are.
     */
    @JvmStatic
    fun addItemAdjustingHeader(
        item: UniversalRvData?,
        sectionBgColor: ColorData?,
        currentList: ArrayList<in UniversalRvData>
    ) {
        item ?: return
        (item as? PositionAware)?.position = currentList.size
        if (item is SnippetHeaderType4DataV2) {
            // If the medium font is missing, headerLines is null and the copy stores Int.MIN_VALUE
            // as its height.
            val titleTypeface = ResourcesCompat.getFont(ResourceHelper.getContext(), R.font.okra_medium)
            // Estimated pixel height of the title text, used only when positive
            val headerLines = titleTypeface?.let { font ->
                val appContext = ResourceHelper.getContext()
                val titles = listOf(item.title?.text.orEmptyString())
                val minTextWidth = ResourceHelper.getDimension(R.dimen.size_8) * 2
                val textSize = ZTextView.getTextSizeDimen(
                    item.title?.font?.buildTextStyle() ?: 13
                )
                // The pixel text size for the title's text style. Style 13 is used when the title
                // has no font.
                val textSizeRes = ResourceHelper.getDimensionPixelSize(textSize).toFloat()
                val screenWidth = getScreenWidth()
                val navigationIconWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.size_64)
                val staticEndIconWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.size_36)
                // The title shares the screen width with a navigation icon (size_64) and a static
                // end icon (size_36). Example: a width of 1080 with icons of 168 and 96 leaves
                // 816.
                val availableWidth = screenWidth - navigationIconWidth - staticEndIconWidth
                val maxLineWidth = ViewStyleUtils.measureMaxTextWidth(
                    appContext,
                    titles,
                    Int.MIN_VALUE.toFloat(),
                    minTextWidth,
                    font,
                    textSizeRes,
                    availableWidth.toFloat()
                )
                val maxLines = item.title?.maxLines ?: 2
                // The measured count is capped at the title's maxLines, or 2 when that is unset.
                val linesForCalculation = minOf(maxLineWidth, maxLines)

                val bounds = Rect()
                val textPaint = Paint().apply {
                    this.textSize =
                        ResourceHelper.getDimensionPixelSize(
                            ZTextView.getTextSizeDimen(
                                item.title?.font?.buildTextStyle() ?: 13
                            )
                        ).toFloat()
                    typeface = font
                    style = Paint.Style.FILL
                }
                // The line height comes from a fixed 10-character sample, so each line is given
                // the same height whatever the real title text is.
                textPaint.getTextBounds("dummyTitle", 0, 10, bounds)
                val fontHeight = bounds.height()
                // Height estimate = (sample glyph height + micro spacing) × capped lines. Example:
                // glyph height 20, spacing 4 and 2 lines give 48.
                val lineSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                (fontHeight + lineSpacing) * linesForCalculation
            }
            // A copy replaces the original item, so the original data object is left unchanged. A
            // non-positive estimate is stored as Int.MIN_VALUE.
            val updatedItem = item.copy(
                bgColor = item.bgColor ?: sectionBgColor,
                layoutConfigData = LayoutConfigData(
                    0,
                    0,
                    0,
                    0,
                    if ((item.bgColor ?: sectionBgColor) == null) R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto
                ),
                height = headerLines?.takeIf { it > 0 } ?: Int.MIN_VALUE
            )
            // The copy gets the original's id explicitly, taken from its Identifiable view.
            updatedItem.id = (item as? Identifiable)?.id
            currentList.add(updatedItem)
        } else {
            currentList.add(item)
        }
    }

    /**
     * Builds one multi-scroll row. Only ImageTextSnippetDataType1 items are kept, each tagged with
     * its snippet type string. Other types are skipped, and an empty or null item list still adds
     * a row with no pages.
     */
    @JvmStatic
    fun addMultiScrollItem(
        snippetItemListResponse: SnippetItemListResponse<*>,
        response: SnippetResponseData,
        currentList: ArrayList<in UniversalRvData>
    ) {
        val snippetsList: MutableList<ZMultiScrollViewRvDataItem> = mutableListOf()
        val multiList = snippetItemListResponse.itemList
        multiList?.forEach {
            if (it is ImageTextSnippetDataType1) {
                snippetsList.add(
                    ZMultiScrollViewRvDataItem(
                        "image_text_snippet_type_1",
                        it
                    )
                )
            }
        }
        val shouldAutoScroll = response.layoutData?.shouldAutoScroll
        // The layout's sectionCount sets how many items show per page, 1 when absent.
        val itemsPerPage = response.layoutData?.sectionCount ?: 1
        val multiScrollData = ZMultiScrollViewRvData(
            snippetsList,
            shouldAutoScroll,
            itemsPerPage
        )
        currentList.add(multiScrollData)
    }

    /**
     * Runs only when the info rail's bottom item holds a list response. It sets the extra subtitle
     * line counts first and then the shared card heights, using extra spacing as subtitle padding
     * and page side spacing as title padding.
     */
    @JvmStatic
    fun applyInfoRailSpacing(infoRailData: InfoRailType5Data?) {
        val snippetItemListResponse =
            infoRailData?.bottomItem?.snippetData as? SnippetItemListResponse<*>
        if (snippetItemListResponse != null) {
            val bottomPadding = ResourceHelper.getDimension(R.dimen.sushi_spacing_extra)
            val startPadding = ResourceHelper.getDimension(R.dimen.sushi_spacing_page_side)
            val itemsPerPage =
                getFloatResource(R.dimen.items_per_screen_image_text_v2_type_16, ResourceHelper.getContext())
            // The cast treats every bottom item as a v2 type 16 card. The per-screen count comes
            // from the type 16 resource, not from the server.
            @Suppress("UNCHECKED_CAST")
            val type16Items = snippetItemListResponse.itemList as List<V2ImageTextSnippetDataType16>?
            applyExtraLineCounts(
                type16Items,
                itemsPerPage,
                bottomPadding,
                startPadding
            )
            applyType16Layout(
                type16Items,
                itemsPerPage
            )
        }
    }

    /**
     * Adds nothing when the separator or its type is null. A separator with title text becomes a
     * text separator row. An untitled one has its color, background and gradient copied onto the
     * type object, which is then added; that shared object is changed in place.
     */
    @JvmStatic
    fun addSeparatorItem(
        currentList: ArrayList<in UniversalRvData>,
        snippetConfigSeparator: SnippetConfigSeparator?
    ) {
        val safeSeparator = snippetConfigSeparator ?: return
        val separatorData = safeSeparator.snippetConfigSeparatorType ?: return
        if (!safeSeparator.title?.text.isNullOrEmpty()) {
            currentList.add(ZSeparatorWithTextData(safeSeparator))
        } else {
            separatorData.colorData = safeSeparator.colorData
            separatorData.bgColor = safeSeparator.bgColor
            separatorData.gradient = safeSeparator.gradient
            currentList.add(separatorData)
        }
    }

    /**
     * Writes the items of a sectioned list response into currentList. The first item is preceded
     * by the section's type 16 text snippet, if there is one. Every later item is preceded by an
     * empty spacer row of size_30 pixels. Nothing is added when the response or its section data
     * is null.
     */
    @JvmStatic
    fun addSectionPaddedItems(
        section: SnippetItemListResponse<*>?,
        currentList: ArrayList<Any?>
    ) {
        section ?: return
        section.sectionData ?: return

        section.itemList?.forEachIndexed { index, rvData ->
            if (index == 0) {
                val textSnippetType16Data =
                    section.sectionData?.snippetResponseData?.snippetData as? TextSnippetType16Data
                // The span count is the section width ratio × 100, or 20 when the ratio is
                // missing. Example: a ratio of 0.35 gives a span of 35.
                textSnippetType16Data?.spanCount =
                    section.sectionData?.sectionWidthRatio?.times(100)?.toInt() ?: 20
                if (textSnippetType16Data != null) {
                    currentList.add(textSnippetType16Data)
                }
                currentList.add(rvData)
            } else {
                currentList.add(
                    EmptySnippetData(
                        ResourceHelper.getDimensionPixelSize(
                            R.dimen.size_30
                        )
                    )
                )
                currentList.add(rvData)
            }
        }
    }

    /**
     * Builds a staggered row only when the first item is image text type 3. Items are grouped into
     * rows of the layout's sectionCount; example: 6 items with sectionCount 3 give two rows of 3.
     * Other first-item types add nothing.
     */
    @JvmStatic
    fun addStaggeredRvItem(
        items: List<UniversalRvData>,
        currentList: ArrayList<in UniversalRvData>,
        sectionBgColor: ColorData?,
        layoutData: LayoutData?
    ) {
        if (items.getOrNull(0) is ImageTextSnippetDataType3) {
            var multiList: MutableList<UniversalRvData> = ArrayList()
            val staggeredItemsList: ArrayList<List<UniversalRvData>> = ArrayList()
            // Group the items into rows of sectionCount each
            items.forEach {
                multiList.add(it)
                // A row is closed and a new one started each time the current row reaches
                // sectionCount items. A null sectionCount never matches, so no row is closed.
                if (layoutData?.sectionCount == multiList.size) {
                    staggeredItemsList.add(multiList)
                    multiList = ArrayList()
                }
            }
            // Built from the grouped rows, the section background, and the layout's horizontal
            // scroll speed ratio and maximum scroll offset.
            val staggeredDataType1 = StaggeredRvDataType1(
                staggeredItemsList,
                sectionBgColor,
                null,
                1,
                layoutData?.horizontalScrollSpeedRatio,
                layoutData?.maxScrollOffset,
                1073741823
            )
            currentList.add(staggeredDataType1)
        }
    }

    /**
     * Stops at the first item with tag data. An empty list gives false.
     */
    @JvmStatic
    fun List<UniversalRvData>.hasAnyTag(): Boolean {
        for (item in this) {
            if ((item as? TagAware)?.tagData != null) {
                return true
            }
        }
        return false
    }

    /**
     * Starts loading an item's image URL through ZImageLoader with FIT_CENTER scaling, ahead of
     * binding. Items that are not HasRightIcon, or have no image data, do nothing.
     */
    @JvmStatic
    fun loadImage(it: UniversalRvData?) {
        val imageData = (it as? HasRightIcon)?.imageData ?: return
        ZImageLoader.loadWithScale(
            imageData.url,
            7,
            ImageView.ScaleType.FIT_CENTER,
            null
        )
    }

    /**
     * Adds the video URL to videoUrls unless it is null or blank. The same URL can be added more
     * than once.
     */
    @JvmStatic
    fun collectVideoUrl(videoData: NetworkVideoData?) {
        val url = videoData?.url
        if (url == null || url.isBlank()) {
        } else {
            videoUrls.add(url)
        }
    }

    /**
     * Sets the width of the card's bottom container. Each single-line bottom item needs its text
     * width plus room for its icon, and once any title wraps the whole usable screen width is
     * taken. The result is stored in pixels on the card, and 0 when there are no bottom items.
     */
    @JvmStatic
    fun computeBottomContainerWidth(type: V2RestaurantCardDataType13) {
        val paint = Paint().apply {
            textSize = ResourceHelper.getDimension(R.dimen.sushi_textsize_200)
            typeface = ResourcesCompat.getFont(ResourceHelper.getContext(), R.font.okra_regular)
            style = Paint.Style.FILL
        }
        val hPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_16)
        // Usable width = screen pixels minus dimen_16 on both sides. Example: 1080 with a padding
        // of 16 gives 1048.
        val maxWidth =
            floor((getScreenWidthPx(CrystalContextProvider.context) - hPadding * 2).toDouble()).toFloat()

        // Widest single-line item, or the full width once any title wraps
        val bottomContainerWidth = type.bottomItems
            ?.takeIf { it.isNotEmpty() }
            ?.fold(0f) { width, item ->
                val iconWidth = item.imageData?.width?.toPixels() ?: hPadding

                // Each item reserves its icon width twice plus one padding; the icon width
                // defaults to the padding. Example: an icon of 20 with a padding of 16 gives 56.
                val extraWidth = (iconWidth * 2 + hPadding).toFloat()

                val text = item.titleData?.text.toString()
                // The title is split into lines at the usable width minus that reserve, using a
                // regular paint at text size 200.
                val splitText = splitTextToLines(text, maxWidth - extraWidth, paint)

                // No lines leaves the running width alone. One line keeps the larger of the
                // running width and text plus reserve; example: a text of 300 with a reserve of 56
                // gives 356. Two or more lines set the usable maximum.
                when (splitText.size) {
                    0 -> width
                    1 -> maxOf(
                        width,
                        paint.measureText(splitText[0]) + extraWidth
                    )
                    else -> maxWidth
                }
            }
        type.bottomContainerWidth = (bottomContainerWidth ?: 0f).toInt()
    }

    /**
     * Pushes the layout's type and section count into every SpanLayoutHolder item as a span
     * config. The response background then replaces the background of every BgColorAware or image
     * text type 32 item. Without layout data the span configs are left alone, and without a
     * background the items keep their own.
     */
    @JvmStatic
    fun applyLayoutAndBgColor(
        response: SnippetResponseData,
        snippetItemListResponse: SnippetItemListResponse<*>
    ) {
        val layoutData = response.layoutData
        val bgColor = snippetItemListResponse.bgColor
        snippetItemListResponse.itemList?.forEach { snippetData ->
            if (layoutData != null) {
                (snippetData as? SpanLayoutHolder)?.let {
                    val spanLayoutData = SpanLayoutConfigData(
                        layoutData.layoutType,
                        layoutData.sectionCount
                    )
                    it.spanLayoutConfig = SpanLayoutConfig.createFromData(spanLayoutData)
                }
            }
            bgColor?.let { bgColorAware ->
                (snippetData as? BgColorAware)?.bgColor = bgColorAware
                (snippetData as? ImageTextSnippetDataType32)?.let {
                    it.bgColor = bgColorAware
                }
            }
        }
    }

    /**
     * Shortens every horizontal subtitle of every listing item, in place, to fit one column.
     * endPadding is the divisor here, and the callers pass the number of items per row.
     */
    @JvmStatic
    fun truncateSubtitles(
        data: List<VerticalSubtitleListingData>?,
        startPadding: Float,
        endPadding: Float
    ) {
        // Column width = (screen width - 2 × startPadding) / endPadding. Example: 1080 with base
        // padding 12 and 2.5 items per row gives (1080 - 24) / 2.5 = 422.
        val listingSubtitleWidth =
            ((ViewUtils.getScreenWidth() - (startPadding + 0f) * 2) / endPadding).toInt()
        data?.forEach {
            it.horizontalSubtitles?.forEach { subtitle ->
                subtitle.text = ViewStyleUtils.ellipsizeText(
                    ResourceHelper.getContext(),
                    subtitle,
                    listingSubtitleWidth
                )
            }
        }
    }

    /**
     * Adds a bottom button row built from the response's bottomButton. Its width, margins and
     * corner radius depend on the snippet type above it, passed as belowSnippet. Missing button
     * values fall back to solid, large and an empty text.
     */
    fun addZButtonSnippet(belowSnippet: String?,
                          bottomButton: SnippetItemListResponse<*>,
                          startSpacingConfig: ColorData?,
                          dataList: ArrayList<in UniversalRvData>) {
        // Button rows under these two snippet types wrap their content, and all others fill the
        // parent width.
        val isProHiRestoSnippet =
        if (belowSnippet == "image_text_snippet_type_38" ||
            belowSnippet == "v2_image_text_snippet_type_16")
            true else false
        // Several constructor slots are passed null positionally, and the static color always uses
        // the red 500 resource.
        val rendererData = ZButtonItemRendererData(
                ZButtonItemData(
                        null,
                        widthType = if (isProHiRestoSnippet) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT,
                        heightType = ViewGroup.LayoutParams.WRAP_CONTENT,
                        buttonType = bottomButton.bottomButton?.type ?: "solid",
                        buttonDimension = bottomButton.bottomButton?.size ?: "large",
                        text = TextData(bottomButton.bottomButton?.text ?: ""),
                        prefixIcon = bottomButton.bottomButton?.prefixIcon,
                        suffixIcon = bottomButton.bottomButton?.suffixIcon,
                        clickAction = bottomButton.bottomButton?.clickAction,
                        null,
                        buttonColor = bottomButton.bottomButton?.color,
                        strokeColor = bottomButton.bottomButton?.borderColor,
                        null,
                        staticColor = ResourceHelper.getColor(R.color.sushi_red_500),
                        gravity = when (bottomButton.bottomButton?.buttonAlignment) {
                            // Alignment maps to gravity. A missing or unknown alignment centers
                            // the button.
                            ButtonAlignment.CENTER -> Gravity.CENTER
                            ButtonAlignment.RIGHT -> Gravity.END
                            ButtonAlignment.LEFT -> Gravity.START
                            else -> Gravity.CENTER
                        },
                        true,
                        layoutConfigData  =  if (belowSnippet == "image_text_snippet_type_38")
                            LayoutConfigData(
                                    R.dimen.dimen_0,
                                    R.dimen.dimen_0,
                                    0,
                                    0,
                                    R.dimen.sushi_spacing_macro,
                                    R.dimen.sushi_spacing_macro,
                                    R.dimen.sushi_spacing_micro,
                                    R.dimen.sushi_spacing_base)
                        else if (belowSnippet == "v2_image_text_snippet_type_23")
                            LayoutConfigData(
                                    0,
                                    0,
                                    0,
                                    0,
                                    R.dimen.sushi_spacing_macro,
                                    R.dimen.sushi_spacing_macro)
                        else LayoutConfigData(),
                        cornerRadius = if (belowSnippet == "v2_image_text_snippet_type_57") {
                            // Only the v2 type 57 snippet uses the plain corner radius resource;
                            // all others use the v15 corner radius.
                            R.dimen.corner_radius
                        } else R.dimen.v15_corner_radius
                ),
                startSpacingConfig
        )
        // The row copies its tracking data from the server button, so impressions and clicks carry
        // the button's tracking.
        bottomButton.bottomButton?.let {
            rendererData.extractAndSaveBaseTrackingData(it)
        }
        dataList.add(rendererData)
    }

    /**
     * Adds one title row built from the response's title, subtitle, button, images, tags, radii,
     * border and highlight. The caller supplies the row's background, gradient, layout margins and
     * an optional LiveData that hides the right button. The row always gets extra spacing at the
     * top.
     */
    fun addTitleRvSnippet(snippetData: SnippetItemListResponse<*>,
                          snippetDataList: ArrayList<in UniversalRvData>,
                          bgColor: ColorData? = null,
                          textSize: Float? = null,
                          impressionsUpdaterMld: LiveData<*>? = null,
                          layoutConfigData: LayoutConfigData? = null,
                          config: SnippetConfig? = null,
                          data: SnippetResponseData? = null,
                          bgGradient: GradientColorData? = null) {
        // A non-null textSize argument is used directly as the letter spacing. Otherwise the
        // spacing is 0 when the response disables letter spacing, and the letter_spacing_2
        // resource value when it does not.
        val currentLetterSpacing = textSize
                ?: if (snippetData.letterSpacingDisabled == true) 0f else ResourceHelper.getFloatValue(R.dimen.letter_spacing_2)
        // snippetDataList.size is read before the add below, so it equals the index this row will take.
        // For example, a list with 3 rows passes 3 and the row lands at index 3. Moving the add
        // above this call would shift it by one.
        val titleRvData = TitleRvData(
                titleData = snippetData.titleData,
                subtitleData = snippetData.subtitleData,
                bgColor = bgColor,
                buttonData = snippetData.rightButton,
                titleImage = snippetData.titleImage,
                letterSpacing = currentLetterSpacing,
                hideRightButtonLD = impressionsUpdaterMld as LiveData<Boolean>?,
                verticalSubtitles = snippetData.verticalSubtitles,
                id = data?.layoutData?.id,
                layoutConfigData = layoutConfigData,
                position = snippetDataList.size,
                spaceTop = R.dimen.sushi_spacing_extra,
                bottomTags = snippetData.bottomTags,
                topImage = snippetData.topImage,
                bottomImage = snippetData.bottomImage,
                topRadius = snippetData.topRadius,
                bottomRadius = snippetData.bottomRadius,
                highlightData = snippetData.highlightData,
                border = snippetData.border,
                shouldRemoveOffset = config?.shouldRemoveOffset,
                gradientColorData = bgGradient
        )
        snippetDataList.add(titleRvData)
    }

        // Measures the titles and vertical subtitles of type 69 snippets and gives every item
        // the tallest container height and the largest title line count.
        @JvmStatic
        fun applyType69Layout(itemsPerScreen: Float, info: List<V2ImageTextSnippetDataType69>) {
            // Any exception while measuring is logged to CrashReporter and swallowed, and the
            // items keep whatever heights they had before.
            try {
                // The sample text starts as a string resource and is replaced by the first three
                // characters of the first item's title when there is one. Only its bounds height
                // is used, as a per-line height.
                var measuredLenString = ResourceHelper.getString(R.string.zomato)
                val width = getItemWidth(ResourceHelper.getContext(), 2, itemsPerScreen)
                val leftPadding = ResourceHelper.getDimension(R.dimen.size_8) * 2
                val fontSemiBold = ResourcesCompat.getFont(ResourceHelper.getContext(), R.font.okra_semibold)
                val fontMedium = ResourcesCompat.getFont(ResourceHelper.getContext(), R.font.okra_medium)

                // Both fonts must load, or no item is changed.
                if (fontSemiBold == null || fontMedium == null) {
                    return
                }

                info
                    .firstOrNull()
                    ?.let {
                        it.titleData?.let {
                            it.text?.let { text ->
                                measuredLenString = text.take(3)
                            }
                        }
                    }

                val textBoundsTitle = Rect()
                val textPaintTitle = Paint().apply {
                    textSize = ResourceHelper.getDimension(R.dimen.sushi_textsize_400)
                    typeface = fontSemiBold
                    style = Paint.Style.FILL
                }
                // The sample's height at semibold size 400 is the title line height.
                textPaintTitle.getTextBounds(
                    measuredLenString,
                    0,
                    measuredLenString.length,
                    textBoundsTitle
                )

                val textBoundsSubtitle = Rect()
                val textPaintSubtitle = Paint().apply {
                    textSize = ResourceHelper.getDimension(R.dimen.sushi_textsize_300)
                    typeface = fontSemiBold
                    style = Paint.Style.FILL
                }
                // The sample's height at semibold size 300 is the vertical subtitle line height.
                textPaintSubtitle.getTextBounds(
                    measuredLenString,
                    0,
                    measuredLenString.length,
                    textBoundsSubtitle
                )

                // Both start at Int.MIN_VALUE, so an empty list writes nothing, because the final
                // loop has no items.
                var maxHeight = Int.MIN_VALUE
                var maxTitleLines = Int.MIN_VALUE
                info.forEach { model ->
                    val maxLines =
                        minOf(
                            ViewStyleUtils.measureMaxTextWidth(
                                ResourceHelper.getContext(),
                                listOf(model.titleData?.text.orEmptyString()),
                                Int.MIN_VALUE.toFloat(),
                                leftPadding,
                                fontSemiBold,
                                ResourceHelper.getDimension(R.dimen.sushi_textsize_300),
                                width.toFloat()
                            ),
                            model.titleData?.maxLines ?: 2
                        )

                    // Title block = (line height + size_4) × lines, plus dimen_12 when there is at
                    // least one line. Example: a line height of 20 over 2 lines gives 48 + 12 =
                    // 60.
                    var titleH =
                        (textBoundsTitle.height() + ResourceHelper.getDimensionPixelOffset(R.dimen.size_4)) *
                            maxLines
                    if (titleH != 0) {
                        titleH += ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_12)
                    }

                    // A wrapping title adds one more size_4 gap.
                    val additionalH =
                        (if (maxLines > 1) {
                            ResourceHelper.getDimensionPixelOffset(R.dimen.size_4)
                        } else {
                            0
                        })

                    // Line count of all non-empty vertical subtitles, measured on their first entry
                    val verticalSubtitlesH =
                        model.verticalSubtitles
                            ?.filter { !it.horizontalSubtitles.isNullOrEmpty() }
                            ?.sumOf {
                                // Each vertical subtitle is capped by its first entry's maxLines
                                // (2 when unset).
                                val maxLineVerticalSubtitle =
                                    it.horizontalSubtitles?.getOrNull(0)?.maxLines ?: 2
                                val isFirstSubtitleMardown =
                                    it.horizontalSubtitles?.getOrNull(0)?.isMarkdown == 1
                                val maxLine: Int
                                // A markdown first entry counts as one line without measuring;
                                // plain text is measured at semibold size 300.
                                if (!isFirstSubtitleMardown) {
                                    maxLine =
                                        minOf(
                                            ViewStyleUtils.measureMaxTextWidth(
                                                ResourceHelper.getContext(),
                                                listOf(
                                                    it.horizontalSubtitles
                                                        ?.getOrNull(0)
                                                        ?.text
                                                        .orEmptyString()
                                                ),
                                                Int.MIN_VALUE.toFloat(),
                                                leftPadding,
                                                fontSemiBold,
                                                ResourceHelper.getDimension(R.dimen.sushi_textsize_300),
                                                width.toFloat()
                                            ),
                                            maxLineVerticalSubtitle
                                        )
                                } else {
                                    maxLine = 1
                                }
                                maxLine
                            } ?: 0

                    // Card height = (subtitle line height + dimen_2) × subtitle lines + title
                    // block + wrap gap + dimen_12. Only the tallest card's value is kept.
                    maxHeight =
                        maxOf(
                            maxHeight,
                            (textBoundsSubtitle.height() + ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_2)) *
                                verticalSubtitlesH +
                                titleH +
                                additionalH +
                                ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_12)
                        )
                    // The title count kept is the capped count, so it never exceeds any card's
                    // maxLines.
                    maxTitleLines = maxOf(maxLines, maxTitleLines)
                }

                // Every item gets the same height and title line count, so all cards in the rail
                // match.
                info.forEach {
                    it.maxContainerHeight = maxHeight
                    it.titleLineCount = maxTitleLines
                }

            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
        }

        // Measures every part of type 16 snippets and gives every item the tallest container
        // height, the largest title line count and its full height.
        @JvmStatic
        fun applyType16Layout(info: List<V2ImageTextSnippetDataType16>?, itemsPerScreen: Float) {
            // Any exception is logged to CrashReporter and the method stops, possibly after some
            // items were already updated.
            try {
                var measuredLenString = ResourceHelper.getString(R.string.zomato)
                val RATING_SIZE = ResourceHelper.getDimension(R.dimen.size_40)
                val RATING_SIZE_ICE = ResourceHelper.getDimension(R.dimen.sushi_spacing_micro)
                val width = getItemWidth(ResourceHelper.getContext(), 2, itemsPerScreen)
                val leftPadding = ResourceHelper.getDimension(R.dimen.size_8) * 2
                val fontBold = ResourcesCompat.getFont(ResourceHelper.getContext(), R.font.okra_bold)
                val fontMedium = ResourcesCompat.getFont(ResourceHelper.getContext(), R.font.okra_medium)
                val fontSemiBold = ResourcesCompat.getFont(ResourceHelper.getContext(), R.font.okra_semibold)

                // All three fonts must load, or nothing is changed.
                if (fontBold == null || fontMedium == null || fontSemiBold == null) {
                    return
                }
                info
                    ?.firstOrNull()
                    ?.let {
                        it.titleData?.let {
                            it.text?.let { text ->
                                measuredLenString = text.take(3)
                            }
                        }
                    }
                // Each paint below measures the same sample at the size and weight of one card
                // field (title, subtitles 1 to 3, vertical subtitles, top and bottom containers).
                // Each bounds height serves as that field's line height.
                val textBoundsTitle1 = Rect()
                val textPaintTitle = Paint().apply {
                    textSize = ResourceHelper.getDimension(R.dimen.sushi_textsize_300)
                    typeface = fontBold
                    style = Paint.Style.FILL
                }
                textPaintTitle.getTextBounds(
                    measuredLenString,
                    0,
                    measuredLenString.length,
                    textBoundsTitle1
                )
                val textBoundsSubtitle1 = Rect()
                val textPaintSubtitle1 = Paint().apply {
                    textSize = ResourceHelper.getDimension(R.dimen.sushi_textsize_100)
                    typeface = fontMedium
                    style = Paint.Style.FILL
                }
                textPaintSubtitle1.getTextBounds(
                    measuredLenString,
                    0,
                    measuredLenString.length,
                    textBoundsSubtitle1
                )
                val textBoundsVerticalSubtitle = Rect()
                val textPaintVerticalSubtitle = Paint().apply {
                    textSize = ResourceHelper.getDimension(R.dimen.sushi_textsize_300)
                    typeface = fontMedium
                    style = Paint.Style.FILL
                }
                textPaintVerticalSubtitle.getTextBounds(
                    measuredLenString,
                    0,
                    measuredLenString.length,
                    textBoundsVerticalSubtitle
                )
                val textBoundsBottomContainer = Rect()
                val textPaintBottomContainer = Paint().apply {
                    textSize = ResourceHelper.getDimension(R.dimen.sushi_textsize_100)
                    typeface = fontBold
                    style = Paint.Style.FILL
                }
                textPaintBottomContainer.getTextBounds(
                    measuredLenString,
                    0,
                    measuredLenString.length,
                    textBoundsBottomContainer
                )
                val textBoundsTopContainer = Rect()
                val textPaintTopContainer = Paint().apply {
                    textSize = ResourceHelper.getDimension(R.dimen.sushi_textsize_100)
                    typeface = fontBold
                    style = Paint.Style.FILL
                }
                textPaintTopContainer.getTextBounds(
                    measuredLenString,
                    0,
                    measuredLenString.length,
                    textBoundsTopContainer
                )
                val textBoundsSubtitle2 = Rect()
                val textPaintSubtitle2 = Paint().apply {
                    textSize = ResourceHelper.getDimension(R.dimen.sushi_textsize_300)
                    typeface = fontMedium
                    style = Paint.Style.FILL
                }
                textPaintSubtitle2.getTextBounds(
                    measuredLenString,
                    0,
                    measuredLenString.length,
                    textBoundsSubtitle2
                )

                val textBoundsSubtitle3 = Rect()
                val textPaintSubtitle3 = Paint().apply {
                    textSize = ResourceHelper.getDimension(R.dimen.sushi_textsize_050)
                    typeface = fontMedium
                    style = Paint.Style.FILL
                }
                textPaintSubtitle3.getTextBounds(
                    measuredLenString,
                    0,
                    measuredLenString.length,
                    textBoundsSubtitle3
                )

                // tabHeight starts at Int.MIN_VALUE, so the tallest card always replaces it.
                // maxTitleLines starts at 0.
                var tabHeight = Int.MIN_VALUE
                var maxTitleLines = 0
                info?.forEach { model ->
                    val titleMaxLines = model.titleData?.maxLines ?: 2
                    val ratingSize: Float
                    val ratingSizeIce: Float
                    // A card with a rating reserves size_40 plus micro spacing of its title width
                    // for the rating badge.
                    if (model.ratingData != null) {
                        ratingSize = ResourceHelper.getDimension(R.dimen.size_40)
                        ratingSizeIce = ResourceHelper.getDimension(R.dimen.sushi_spacing_micro)
                    } else {
                        ratingSize = ResourceHelper.getDimension(R.dimen.dimen_0)
                        ratingSizeIce = ResourceHelper.getDimension(R.dimen.dimen_0)
                    }
                    // The title is measured in the card width minus the rating reserve and size_8.
                    var titleLines =
                        ViewStyleUtils.measureMaxTextWidth(
                            ResourceHelper.getContext(),
                            listOf(model.titleData?.text.orEmptyString()),
                            Int.MIN_VALUE.toFloat(),
                            leftPadding,
                            fontBold,
                            ResourceHelper.getDimension(R.dimen.sushi_textsize_300),
                            width.toFloat() - ratingSize - ratingSizeIce -
                                ResourceHelper.getDimensionPixelOffset(R.dimen.size_8)
                        )
                    // The measured count is clamped to 2 here, before the maxLines cap, and this
                    // clamped count is what feeds maxTitleLines.
                    if (titleLines > 2) {
                        titleLines = 2
                    }
                    val maxLines = minOf(titleLines, titleMaxLines)

                    // A blank field takes no lines. Otherwise it takes its maxLines, or 1 when
                    // unset.
                    val subtitle2Lines =
                        if (model.subtitle2?.text.isNullOrBlank()) 0 else model.subtitle2?.maxLines ?: 1
                    val subtitle3Lines =
                        if (model.subtitle3?.text.isNullOrBlank()) 0 else model.subtitle3?.maxLines ?: 1
                    val subtitleLines =
                        if (model.subtitleData?.text.isNullOrBlank()) 0 else model.subtitleData?.maxLines ?: 1

                    // Each non-empty vertical subtitle is measured on the joined text of its entries
                    val verticalSubtitleLines =
                        model.verticalSubtitles
                            ?.filter { !it.horizontalSubtitles.isNullOrEmpty() }
                            ?.sumOf {
                                // The largest maxLines among the entries caps the measured count;
                                // with every maxLines unset the cap is 1.
                                var subtitleMaxLines = 1
                                it.horizontalSubtitles?.forEach {
                                    val lines = it?.maxLines ?: 1
                                    subtitleMaxLines = maxOf(subtitleMaxLines, lines)
                                }
                                minOf(
                                    ViewStyleUtils.measureMaxTextWidth(
                                        ResourceHelper.getContext(),
                                        listOf(
                                            it.horizontalSubtitles
                                                ?.fold("") { text, item ->
                                                    text + item?.text?.orEmptyString()
                                                }
                                                ?.orEmptyString()
                                        ).filterNotNull(),
                                        Int.MIN_VALUE.toFloat(),
                                        leftPadding,
                                        fontSemiBold,
                                        ResourceHelper.getDimension(R.dimen.sushi_textsize_300),
                                        width.toFloat()
                                    ),
                                    subtitleMaxLines
                                )
                            } ?: 0

                    // These 0 or 1 flags multiply the container heights below, so absent parts add
                    // nothing.
                    val hasBottomContainer =
                        if (model.bottomContainer?.titleData?.text.isNullOrBlank()) 0 else 1
                    val hasTopContainer =
                        if (model.topContainer?.titleData?.text.isNullOrBlank()) 0 else 1
                    val hasStepper = if (model.stepper?.size.isNullOrBlank()) 0 else 1

                    val titleH =
                        (textBoundsTitle1.height() + ResourceHelper.getDimensionPixelOffset(R.dimen.size_8)) *
                            maxLines
                    // maxTitleLines still holds the value from the cards processed before this
                    // one. The dimen_16 gap applies only after an earlier card had more than one
                    // title line; otherwise the gap is size_8.
                    val finalTitle =
                        if (titleH != 0 && maxTitleLines > 1) {
                            titleH + ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_16)
                        } else {
                            titleH + ResourceHelper.getDimensionPixelOffset(R.dimen.size_8)
                        }

                    // Each subtitle block is its lines × line height, plus a size_8 gap when it is
                    // not empty.
                    var subtitle = subtitleLines * textBoundsSubtitle1.height()
                    if (subtitle != 0) {
                        subtitle += ResourceHelper.getDimensionPixelOffset(R.dimen.size_8)
                    }
                    var subtitle2 = textBoundsSubtitle2.height() * subtitle2Lines
                    if (subtitle2 != 0) {
                        subtitle2 += ResourceHelper.getDimensionPixelOffset(R.dimen.size_8)
                    }
                    var subtitle3 = textBoundsSubtitle3.height() * subtitle3Lines
                    if (subtitle3 != 0) {
                        subtitle3 += ResourceHelper.getDimensionPixelOffset(R.dimen.size_8)
                    }
                    val verticalSubtitles =
                        (textBoundsVerticalSubtitle.height() + ResourceHelper.getDimensionPixelOffset(R.dimen.size_8)) *
                            verticalSubtitleLines
                    val bottomContainer =
                        (textBoundsBottomContainer.height() + ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_16)) *
                            hasBottomContainer
                    val topContainer =
                        (textBoundsTopContainer.height() + ResourceHelper.getDimensionPixelOffset(R.dimen.size_8)) *
                            hasTopContainer
                    val stepper = ResourceHelper.getDimensionPixelOffset(R.dimen.size_28)

                    // Without a stepper: subtitle 2 alone adds its block plus size_4, subtitle 3
                    // alone the same, neither adds dimen_2, and both add both blocks plus dimen_2.
                    // With a stepper, dimen_10 plus size_28 is used and the subtitle 2 and 3
                    // blocks are ignored.
                    val subtitleAndRating =
                        if (hasStepper == 0) {
                            if (subtitle3Lines == 0 && subtitle2Lines != 0) {
                                subtitle2
                                    .plus(ResourceHelper.getDimensionPixelOffset(R.dimen.size_4))
                            } else if (subtitle2Lines == 0 && subtitle3Lines != 0) {
                                subtitle3
                                    .plus(ResourceHelper.getDimensionPixelOffset(R.dimen.size_4))
                            } else if (subtitle2Lines == 0 || subtitle3Lines == 0) {
                                ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_2)
                            } else {
                                subtitle2
                                    .plus(subtitle3)
                                    .plus(ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_2))
                            }
                        } else {
                            ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_10) + stepper
                        }

                    // Card height = title, subtitle, vertical subtitles, both containers and the
                    // subtitle-or-stepper row, plus dimen_11 and size_8. Only the tallest card is
                    // kept.
                    tabHeight =
                        maxOf(
                            tabHeight,
                            finalTitle
                                .plus(subtitle)
                                .plus(verticalSubtitles)
                                .plus(bottomContainer)
                                .plus(topContainer)
                                .plus(subtitleAndRating)
                                .plus(ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_11))
                                .plus(ResourceHelper.getDimensionPixelOffset(R.dimen.size_8))
                        )
                    maxTitleLines = maxOf(maxTitleLines, titleLines)
                }
                info?.forEach {
                    it.maxContainerHeight = tabHeight
                    it.titleLineCount = maxTitleLines
                    // Full card height = text height + image height, where image height = width /
                    // aspect ratio (1.45 when missing). Example: a width of 300 with ratio 1.5
                    // adds 200.
                    it.height = (tabHeight + (width / (it.imageData?.aspectRatio ?: 1.45f))).toInt()
                    it.noOfItemsPerScreen = itemsPerScreen
                }
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
        }

    // Gives all cards the same title and subtitle line counts, capped at the first card's max lines
    private fun applyMinLinesType33(screenWidth: Float, list: List<V2ImageTextSnippetDataType33>?) {
        try {
            // The defaults are used when the list is null: 2 title lines and 1 subtitle line.
            var titleMinLines = 2
            // screenWidth carries the per-screen card count from createSnippetData. The measured
            // count is capped by the first card's title maxLines (2 when unset). Example: 3
            // measured against a cap of 2 gives 2, and 1 measured stays 1.
            list?.let { measureTextHeight(screenWidth, it) }?.also { titleHeight ->
                titleMinLines = if (titleHeight > (CommonExtensions.getOrNull(0, list)?.titleData?.maxLines ?: 2)) {
                    CommonExtensions.getOrNull(0, list)?.titleData?.maxLines ?: 2
                } else {
                    titleHeight
                }
            }

            var subtitleMinLines = 1
            // The subtitles are read from BgColorHolder items, and the count is capped by the
            // first card's subtitle maxLines (1 when unset).
            list?.let { measureSubtitleWidth(it, screenWidth) }?.also { subtitleLines ->
                subtitleMinLines = if (subtitleLines > (CommonExtensions.getOrNull(0, list)?.subtitleData?.maxLines ?: 1)) {
                    CommonExtensions.getOrNull(0, list)?.subtitleData?.maxLines ?: 1
                } else {
                    subtitleLines
                }
            }


            // Every card gets the same minimum line counts, so text blocks line up across the
            // rail.
            list?.forEach { card ->
                card.titleMinLines = titleMinLines
                card.subtitleMinLines = subtitleMinLines
            }
        } catch (e: Exception) {
            // A failure is logged and leaves the cards unchanged, since the assignments come last.
            CrashReporter.logException(e)
        }
    }

    // Gives all cards the same line counts for every text field, capped at the first card's max lines
    private fun applyMinLinesType34(screenWidth: Float, list: List<V2ImageTextSnippetDataType34>?) {
        try {
            // The title count comes from measureTextLines and is capped by the first card's title
            // maxLines (2 when unset).
            val titleMinLines = list?.let { measureTextLines(screenWidth, it) }?.let { titleLines ->
                if (titleLines > (CommonExtensions.getOrNull(0, list)?.titleData?.maxLines ?: 2)) {
                    CommonExtensions.getOrNull(0, list)?.titleData?.maxLines ?: 2
                } else {
                    titleLines
                }
            }
            val subtitleMinLines = list?.let { measureSubtitleWidth(it, screenWidth) }?.let { subtitleLines ->
                if (subtitleLines > (CommonExtensions.getOrNull(0, list)?.subtitleData?.maxLines ?: 1)) {
                    CommonExtensions.getOrNull(0, list)?.subtitleData?.maxLines ?: 1
                } else {
                    subtitleLines
                }
            }
            // Subtitles 2 to 4 are measured from explicit text lists, with an empty string for
            // cards that lack the field. Each count is capped by the first card's maxLines for
            // that field (1 when unset).
            val subtitle2MinLines = list?.let { measureSubtitleWidth(it, screenWidth, list.mapNotNull {
                (it as? V2ImageTextSnippetDataType34)?.subtitle2Data?.text ?: ""
            } as ArrayList<String>) }?.let { subtitle2Lines ->
                if (subtitle2Lines > (CommonExtensions.getOrNull(0, list)?.subtitle2Data?.maxLines ?: 1)) {
                    CommonExtensions.getOrNull(0, list)?.subtitle2Data?.maxLines ?: 1
                } else {
                    subtitle2Lines
                }
            }
            val subtitle3MinLines = list?.let { measureSubtitleWidth(it, screenWidth, list.mapNotNull {
                (it as? V2ImageTextSnippetDataType34)?.subtitle3Data?.text ?: ""
            } as ArrayList<String>) }?.let { subtitle3Lines ->
                if (subtitle3Lines > (CommonExtensions.getOrNull(0, list)?.subtitle3Data?.maxLines ?: 1)) {
                    CommonExtensions.getOrNull(0, list)?.subtitle3Data?.maxLines ?: 1
                } else {
                    subtitle3Lines
                }
            }
            val subtitle4MinLines = list?.let { measureSubtitleWidth(it, screenWidth, list.mapNotNull {
                (it as? V2ImageTextSnippetDataType34)?.subtitle4Data?.text ?: ""
            } as ArrayList<String>) }?.let { subtitle4Lines ->
                if (subtitle4Lines > (CommonExtensions.getOrNull(0, list)?.subtitle4Data?.maxLines ?: 1)) {
                    CommonExtensions.getOrNull(0, list)?.subtitle4Data?.maxLines ?: 1
                } else {
                    subtitle4Lines
                }
            }
            // One card with a second image makes every card reserve space for it.
            val image2Data = list?.firstOrNull { it.image2Data != null }

            list?.forEach { card ->
                card.titleMinLines = titleMinLines ?: Int.MIN_VALUE
                card.subtitleMinLines = subtitleMinLines ?: Int.MIN_VALUE
                card.subtitle2MinLines = subtitle2MinLines?: Int.MIN_VALUE
                card.subtitle3MinLines = subtitle3MinLines?: Int.MIN_VALUE
                card.subtitle4MinLines = subtitle4MinLines?: Int.MIN_VALUE
                card.shouldShowImage2 = image2Data != null
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
    }

    // Adds extra subtitle lines to cards whose text is shorter than the tallest card's
    private fun applyExtraLineCounts(list: List<V2ImageTextSnippetDataType16>?, screenWidth: Float, subTitlePadding: Float, titlePadding: Float) {
        // Line width = screen width / cards per screen - (2 × title padding + subtitle padding).
        // Example: 1080 / 2 = 540 minus (32 + 12) gives 496. Despite its name, screenWidth carries
        // the cards-per-screen count.
        val padding = 2 * titlePadding + subTitlePadding
        val lineWidth = ((ViewUtils.getScreenWidth() / screenWidth) - padding).toInt()
        // The largest title line count over the cards, each capped at its maxLines (1 when unset).
        // Cards without a title are skipped.
        val maxTitleLines = list?.fold(0) { acc, card ->
            card.titleData?.let {
                val minTitleLines = minOf(ViewStyleUtils.measureTextWidth(ResourceHelper.getContext(), it, lineWidth, 24), it.maxLines ?: 1)
                if (acc < minTitleLines) minTitleLines else acc
            } ?: acc
        } ?: 0
        val maxSubTitleLines = list?.fold(0) { acc, card ->
            card.subtitleData?.let {
                val minSubTitleLines =  minOf(ViewStyleUtils.measureTextWidth(ResourceHelper.getContext(), it, lineWidth, 21), it.maxLines ?: 1)
                if (acc < minSubTitleLines) minSubTitleLines else acc
            } ?: acc
        } ?: 0

        list?.forEach {
            val cardTitleLines = minOf(ViewStyleUtils.measureTextWidth(ResourceHelper.getContext(), it.titleData, lineWidth, 24), it.titleData?.maxLines ?: 1)
            val cardSubTitleLines = minOf(ViewStyleUtils.measureTextWidth(ResourceHelper.getContext(), it.subtitleData, lineWidth, 21), it.subtitleData?.maxLines ?: 1)
            // Extra lines = (max title lines - this card's) + (max subtitle lines - this card's).
            // Example: max title 2 and card 1, with subtitles 2 and 2, gives 1 extra subtitle
            // line.
            val extraSubTitleLines = maxTitleLines - cardTitleLines + maxSubTitleLines - cardSubTitleLines
            // Only a positive difference is written, so the tallest card keeps any value it
            // already had.
            if (extraSubTitleLines > 0) {
                it.subTitleExtraLineCount = extraSubTitleLines
            }
        }
    }

    // Measures text[start, end.length) into bounds and hands back a fresh Rect for the next
    // measurement (the r8-outlined pair getTextBounds + Rect()).
    private fun getTextBoundsRect(text: String, paint: Paint, end: String, start: Int, bounds: Rect): Rect {
        paint.getTextBounds(text, start, end.length, bounds)
        return Rect()
    }

    /**
     * Copies the layout's visible card count, as a float, into every VisibleCardsAware item of a
     * list response. Nothing changes when the data is not a list response or the layout has no
     * count.
     */
    fun updateSnippetResponseData(data: SnippetResponseData) {
        (data.snippetData as? SnippetItemListResponse<*>)?.itemList?.forEach {
            val visibleCardsAware = it as? VisibleCardsAware
            data.layoutData?.visibleCards?.toFloat()?.let { visibleCards ->
                visibleCardsAware?.visibleCards = visibleCards
            }
        }
    }

    // Replaces every argument whose bit is set in defaultsMask with its default, then converts the list.
    @JvmStatic
    fun convertSnippetList(
        snippetList: List<*>,
        filterInfo: SearchData.FilterInfo?,
        showTabIcon: Boolean,
        itemSearchListener: Function1<*, *>?,
        tabSnippet: BaseTabSnippet?,
        secondaryList: List<*>?,
        extrasMap: HashMap<*, *>?,
        itemSearchListener2: Function1<*, *>?,
        eventList: List<*>?,
        defaultsMask: Int
    ): ArrayList<*> {
        // Bit map: 2 filterInfo, 4 showTabIcon, 8 the curator, 0x10 tabSnippet, 0x20 the tab list,
        // 0x80 the wrap map, 0x100 the index callback, 0x200 the tooltips. Bit 0x40 is passed
        // directly as the tabbed-layout flag rather than as a default. showTabIcon fills the
        // isFirstPage slot. Example: a mask of 0x42 nulls filterInfo and sets the tabbed layout.
        return SnippetCurator.convertSnippetListTo(
            snippetList,
            if ((defaultsMask and 2) != 0) null else filterInfo,
            if ((defaultsMask and 4) != 0) false else showTabIcon,
            if ((defaultsMask and 8) != 0) null else itemSearchListener as ((SnippetResponseData) -> List<UniversalRvData>?)?,
            if ((defaultsMask and 0x10) != 0) null else tabSnippet,
            if ((defaultsMask and 0x20) != 0) null else secondaryList as List<BaseTabSnippet?>?,
            (defaultsMask and 0x40) != 0,
            if ((defaultsMask and 0x80) != 0) null else extrasMap as HashMap<String, UniversalRvData>?,
            if ((defaultsMask and 0x100) != 0) null else itemSearchListener2 as ((Int) -> Unit)?,
            if ((defaultsMask and 0x200) != 0) null else eventList as List<com.zomato.ui.lib.data.tooltip.ToolTip>?
        )
    }

    // Sizes every V2ImageTextSnippetDataType23 card to the tallest one in the list and sets the
    // dummy image spacing on the cards that have no image.
    @JvmStatic
    fun applyLayoutSizes(snippetList: List<UniversalRvData>) {
        // Only a list whose first item is v2 type 23 is handled. The casts below treat every item
        // as type 23.
        if (CommonExtensions.getOrNull(0, snippetList) !is V2ImageTextSnippetDataType23) {
            return
        }
        val singleItemWidthCount = getItemWidth(
            ResourceHelper.getContext(),
            2,
            getFloatResource(R.dimen.items_per_screen_v2_image_text_type_23, ResourceHelper.getContext())
        )
        var shorterName: String = ResourceHelper.getString(R.string.zomato)

        // Text is measured in the card width minus the image description padding.
        val minLength = singleItemWidthCount - ResourceHelper.getDimension(R.dimen.v2_23_item_image_description_padding)
        // resolving fonts
        val okraRegularFont = ResourcesCompat.getFont(ResourceHelper.getContext(), R.font.okra_regular)
        // The fonts load in a chain, and if any is missing the height block is skipped. The dummy
        // spacing block further down still runs.
        val okraSemiBoldFont = if (okraRegularFont != null) ResourcesCompat.getFont(ResourceHelper.getContext(), R.font.okra_semibold) else null
        val okraMediumFont = if (okraSemiBoldFont != null) ResourcesCompat.getFont(ResourceHelper.getContext(), R.font.okra_medium) else null

        if (okraRegularFont != null && okraSemiBoldFont != null && okraMediumFont != null) {
            (snippetList.firstOrNull() as V2ImageTextSnippetDataType23?)
                ?.titleData?.text?.let { string -> shorterName = string.take(3) }

            // getTextBoundsRect measures into the Rect it is given and returns a new one for the
            // next paint. So rect holds semibold 400 bounds, rect1 regular 300, rect2 regular 200,
            // and rect3, rect4 and rect5 medium 100.
            val rect = Rect()
            val rect1 = getTextBoundsRect(shorterName, Paint().apply {
                AppUtils.applyTextStyle(R.dimen.sushi_textsize_400, this, okraSemiBoldFont)
                style = Paint.Style.FILL
            }, shorterName, 0, rect)

            val rect2 = getTextBoundsRect(shorterName, Paint().apply {
                AppUtils.applyTextStyle(R.dimen.sushi_textsize_300, this, okraRegularFont)
                style = Paint.Style.FILL
            }, shorterName, 0, rect1)

            val rect3 = getTextBoundsRect(shorterName, Paint().apply {
                AppUtils.applyTextStyle(R.dimen.sushi_textsize_200, this, okraRegularFont)
                style = Paint.Style.FILL
            }, shorterName, 0, rect2)

            val rect4 = getTextBoundsRect(shorterName, Paint().apply {
                AppUtils.applyTextStyle(R.dimen.sushi_textsize_100, this, okraMediumFont)
                style = Paint.Style.FILL
            }, shorterName, 0, rect3)

            val rect5 = getTextBoundsRect(shorterName, Paint().apply {
                AppUtils.applyTextStyle(R.dimen.sushi_textsize_100, this, okraMediumFont)
                style = Paint.Style.FILL
            }, shorterName, 0, rect4)

            Paint().apply {
                AppUtils.applyTextStyle(R.dimen.sushi_textsize_100, this, okraMediumFont)
                style = Paint.Style.FILL
            }.getTextBounds(shorterName, 0, shorterName.length, rect5)

            // showMargins is set when any card has an image URL, and paddingLength when any card
            // has a non-blank subtitle 4. Together they pick the container padding below.
            val showMargins = snippetList.any { !(it as V2ImageTextSnippetDataType23).imageData?.url.isNullOrEmpty() }
            val paddingLength = snippetList.any { !(it as V2ImageTextSnippetDataType23).subtitle4Data?.text.isNullOrBlank() }
            // The tallest card decides; an empty list gives 0.
            val totalLength = snippetList.maxOfOrNull { item ->
                with(item as V2ImageTextSnippetDataType23) {
                    // calculate lengths of independent items
                    val leftTagCount = leftTag?.let {
                        val regular = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_15)
                        val reQuired = regular + ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                        reQuired
                    } ?: 0

                    // Title lines are measured at semibold 400 and capped at maxLines (2 when
                    // unset). Each line is rect's height.
                    val titleLineCount = Math.min(titleData?.maxLines ?: 2, ViewStyleUtils.measureMaxTextWidth(ResourceHelper.getContext(),
                        listOf(titleData?.text.orEmptyString()),
                        Int.MIN_VALUE.toFloat(), 0f, okraSemiBoldFont, ResourceHelper.getDimension(
                        R.dimen.sushi_textsize_400
                        )
                    , minLength))
                    // Subtitle 2 falls back to the plain subtitle. A blank text takes no lines,
                    // and when both are null one line is still counted.
                    val subtitle2Lines = (subtitle2Data ?: subtitleData).let {
                        if (it?.text?.isBlank() == true) { 0 } else { it?.maxLines ?: 1 }
                    }
                    val subtitle2Count = subtitle2Lines * rect1.height()
                    // The nano gap is added only when subtitle 2 takes some height.
                    val scaledSubtitle2Count = if (subtitle2Count == 0) { 0 } else { subtitle2Count + ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)}

                    // Subtitle 4 is measured on at most its first 80 characters and capped at
                    // maxLines (2 when unset). Its block always adds macro spacing, even with no
                    // lines.
                    val subtitle4Lines = subtitle4Data?.let { it.maxLines ?:2 } ?:2
                    val subtitle4Length = subtitle4Data?.text?.orEmptyString()?.length ?: 0
                    val subTitleStringOrDefaultOf80 = if (subtitle4Length > 80) {
                        subtitle4Data?.text?.take(80)
                    } else {
                        subtitle4Data?.text?.orEmptyString()
                    }

                    val finalSubtitle4LinesCount = Math.min(subtitle4Lines, ViewStyleUtils.measureMaxTextWidth(
                        ResourceHelper.getContext(), listOf(
                            subTitleStringOrDefaultOf80 ?: ""),
                            Int.MIN_VALUE.toFloat(), 0f, okraRegularFont,
                    ResourceHelper.getDimension(R.dimen.sushi_textsize_200),
                            minLength))
                    val subtitle4LineCount= finalSubtitle4LinesCount * rect2.height() + ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)

                    // Second tags add base spacing plus dimen_10.
                    var tagsCount = 0
                    if (!tags2.isNullOrEmpty()) {
                        tagsCount += ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base) + ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_10)
                    }
                    var ratingCount = 0
                    var tagsCount2 = 0
                    // A rating adds extra plus mini spacing, and dimen_14 more when tags also
                    // exist. Tags without a rating add micro spacing plus dimen_10.
                    if (ratingData != null) {
                        ratingCount += ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra) + ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                        if (!tags.isNullOrEmpty()) {
                            ratingCount += ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_14)
                        }
                    } else if (!tags.isNullOrEmpty()) {
                        tagsCount2 += ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro) + ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_10)
                    }

                    // Subtitles 5 to 7 follow the subtitle 2 rule: blank text gives 0 lines, and a
                    // null field gives 1 line.
                    val subTitle6Lines = (subtitle6Data).let {
                        if (it?.text?.isBlank() == true) { 0 } else { it?.maxLines ?: 1 }
                    }
                    val subTitle7Lines = (subtitle7Data).let {
                        if (it?.text?.isBlank() == true) { 0 } else { it?.maxLines  ?:1}
                    }
                    val subTitle5Lines = (subtitle5Data).let {
                        if (it?.text?.isBlank() == true) { 0 } else { it?.maxLines  ?:1}
                    }

                    // Subtitles 6 and 7 add their line heights plus mini spacing when they are not
                    // empty.
                    val subtitle6Count = subTitle6Lines * rect3.height()
                    val regularSpace=  ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                    var reQuiredSpace=  0
                    if(subtitle6Count != 0){
                        reQuiredSpace += subtitle6Count+ regularSpace
                    }
                    val subtitle7Count = (subTitle7Lines * rect4.height())
                    var reQuiredSpace2 =0
                    if(subtitle7Count!=0)  {
                        reQuiredSpace2 += subtitle7Count+ regularSpace
                    }
                    // Subtitle 5 sits in the image column. It adds base spacing when the card has
                    // an image, plus macro spacing.
                    var subtitle5Count = subTitle5Lines * rect5.height()
                    if(subtitle5Count !=0){
                        if (!imageData?.url.isNullOrEmpty()) {
                            subtitle5Count += ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                        }
                        subtitle5Count += ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                    }
                    // The image column is dimen_115 with an image and size32 without one, plus
                    // base spacing and subtitle 5.
                    var imageCount = if (!imageData?.url.isNullOrEmpty()) { ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_115)
                    } else { ResourceHelper.getDimensionPixelOffset(R.dimen.size32) }

                    if(imageCount!=0){
                        imageCount = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base) + subtitle5Count + imageCount
                    }

                    // Text column height = left tag + title + size_4 + rating + tags + subtitles
                    // 2, 4, 6 and 7, plus mini spacing.
                    var makeLength:Int= leftTagCount+titleLineCount*rect.height() +  ResourceHelper.getDimensionPixelOffset(R.dimen.size_4) + ratingCount +tagsCount2+ scaledSubtitle2Count +  subtitle4LineCount + tagsCount + reQuiredSpace + reQuiredSpace2
                    makeLength= (makeLength+ ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini))

                    // A card is as tall as the taller of its text column (plus base spacing) and
                    // its image column.
                    Math.max(ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base) + makeLength, imageCount)
                }
            } ?: 0

            // Without images or subtitle 4, the padding is femto plus base spacing; otherwise it
            // is base spacing plus dimen_10.
            val containerPadding = if (!showMargins && !paddingLength) {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto) + ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            } else {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base) + ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_10)
            }
            val maxContainerHeight = totalLength + containerPadding

            // The buffer is mini spacing in the plain case and otherwise equals the container
            // padding. Every card gets the same height and buffer.
            snippetList.forEach { item ->
                // adjusting the padding
                val bufferAdded = if (!showMargins && !paddingLength) {
                    ResourceHelper.getDimensionPixelOffset(
                        R.dimen.sushi_spacing_mini
                    )
                } else {
                    containerPadding
                }
                with(item as V2ImageTextSnippetDataType23) {
                    this.maxContainerHeight = maxContainerHeight
                    this.bufferAdded = bufferAdded
                }
            }
        }

        // Dummy spacers are set only when at least one type 23 card has an image.
        if (!snippetList.any { it is V2ImageTextSnippetDataType23 && !it.imageData?.url.isNullOrEmpty() }) {
            return
        }
        val firstImageData = (snippetList.firstOrNull { currentSnippet -> currentSnippet is V2ImageTextSnippetDataType23
                && !currentSnippet.imageData?.url.isNullOrEmpty()
        } as? V2ImageTextSnippetDataType23)?.imageData

        // The height comes from the first card that has an image. It is that image's width (via
        // toPixels, else this dimension) divided by its aspect ratio. Without a positive ratio the
        // image height is used, and without that the dimension itself. Example: width 100 with
        // ratio 0.8 gives 125.
        var cardHeight = ResourceHelper.getDimensionPixelOffset(R.dimen.v2_23_image_container_new_width)
        if (firstImageData?.url.isNullOrEmpty()) {
            cardHeight = 0
        } else {
            val cardWidth = firstImageData?.width?.let { toPixels(it) } ?: cardHeight
            val imageRatio = firstImageData?.aspectRatio
            if (imageRatio != null && imageRatio > 0f) {
                cardHeight = (cardWidth / imageRatio).toInt()
            } else {
                firstImageData?.height?.let { cardHeight = toPixels(it) }
            }
        }

        // Cards without an image show a spacer of that height, matching the image area of the
        // other cards.
        snippetList.forEach { item ->
            (item as? V2ImageTextSnippetDataType23)?.apply {
                showDummySpacingView = this.imageData?.url.isNullOrEmpty()
                dummySpacingViewHeight = cardHeight
            }
        }
    }

    // switches on the type of snippet and sets the container heights
    @JvmStatic
    fun setContainerHeights(
        horizontalPadding: Float,
        listItems: List<*>?,
    ) {
        // Only a list whose first item is v2 type 27 is handled. Any other first item returns at
        // once.
        when (ListUtils.getItemSafely(0, listItems)) {
            is V2ImageTextSnippetDataType27 -> {
                @Suppress("UNCHECKED_CAST")
                val snippetItems = listItems as? List<V2ImageTextSnippetDataType27>
                // The card width comes from the context's getItemWidth with two columns.
                // createSnippetData passes the visible card count as horizontalPadding.
                val itemWidth =
                    ResourceHelper.getContext().getItemWidth(
                        numberOfColumns = 2,
                        spaceBetweenItems = horizontalPadding,
                    )
                // Each font is required, and a missing one leaves every card unchanged.
                val regularTypeface = ResourcesCompat.getFont(ResourceHelper.getContext(), R.font.okra_regular) ?: return
                val semiBoldTypeface = ResourcesCompat.getFont(ResourceHelper.getContext(), R.font.okra_semibold) ?: return
                val mediumTypeface = ResourcesCompat.getFont(ResourceHelper.getContext(), R.font.okra_medium) ?: return

                val sampleText = ResourceHelper.getString(R.string.placeholder_text)
                val textBoundsRect = Rect()

                // There are seven paints, one per text field, from title at regular 400 to bottom
                // container subtitle at medium 100. The heights below come from each paint's font
                // metrics.
                val textSize0Paint = Paint()
                AppUtils.applyTextStyle(R.dimen.sushi_textsize_400, textSize0Paint, regularTypeface)
                textSize0Paint.style = Paint.Style.FILL
                val textBoundsRect1 = getTextBoundsRect(sampleText, textSize0Paint, sampleText, 0, textBoundsRect)

                val textSize1Paint = Paint()
                AppUtils.applyTextStyle(R.dimen.sushi_textsize_300, textSize1Paint, mediumTypeface)
                textSize1Paint.style = Paint.Style.FILL
                val textBoundsRect2 = getTextBoundsRect(sampleText, textSize1Paint, sampleText, 0, textBoundsRect1)

                val textSize2Paint = Paint()
                AppUtils.applyTextStyle(R.dimen.sushi_textsize_400, textSize2Paint, semiBoldTypeface)
                textSize2Paint.style = Paint.Style.FILL
                val textBoundsRect3 = getTextBoundsRect(sampleText, textSize2Paint, sampleText, 0, textBoundsRect2)

                val textSize3Paint = Paint()
                AppUtils.applyTextStyle(R.dimen.sushi_textsize_400, textSize3Paint, regularTypeface)
                textSize3Paint.style = Paint.Style.FILL
                val textBoundsRect4 = getTextBoundsRect(sampleText, textSize3Paint, sampleText, 0, textBoundsRect3)

                val textSize4Paint = Paint()
                AppUtils.applyTextStyle(R.dimen.sushi_textsize_300, textSize4Paint, regularTypeface)
                textSize4Paint.style = Paint.Style.FILL
                val textBoundsRect5 = getTextBoundsRect(sampleText, textSize4Paint, sampleText, 0, textBoundsRect4)

                val textSize5Paint = Paint()
                AppUtils.applyTextStyle(R.dimen.sushi_textsize_100, textSize5Paint, semiBoldTypeface)
                textSize5Paint.style = Paint.Style.FILL
                val textBoundsRect6 = getTextBoundsRect(sampleText, textSize5Paint, sampleText, 0, textBoundsRect5)

                val textSize6Paint = Paint()
                AppUtils.applyTextStyle(R.dimen.sushi_textsize_100, textSize6Paint, mediumTypeface)
                textSize6Paint.style = Paint.Style.FILL
                textSize6Paint.getTextBounds(sampleText, 0, sampleText.length, textBoundsRect6)

                // Image space is added only when at least one card has an image URL; null when
                // snippetItems is null.
                val isAnyItemHasImage = snippetItems?.any {
                    it.imageData?.url.isNullOrEmpty().not()
                }

                var containerHeight = Int.MIN_VALUE

                val isThereAnyItemHasImage = isAnyItemHasImage == true

                snippetItems?.forEach { item ->
                    val imageData = item.imageData
                    // Image height = card width / aspect ratio (0.8 when unset). Example: a width
                    // of 400 gives 500. Cards without image data add nothing.
                    val imageSpaceHeight = if (isThereAnyItemHasImage && imageData != null) {
                        val imageAspectRatio = imageData.aspectRatio ?: 0.8f
                        (itemWidth / imageAspectRatio).toInt()
                    } else {
                        0
                    }
                    // A top tag adds dimen_15 plus micro spacing.
                    var tagSpaceHeight = if (item.topTag != null) {
                        ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_15) +
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                    } else {
                        0
                    }
                    // A top-left tag adds dimen_15 plus base spacing twice, minus micro spacing
                    // when a top tag also exists.
                    var restaurantIconAndTagSpaceHeight: Int = if (item.topLeftTag != null) {
                        var iconHeight: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_15) +
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base) * 2
                        if (tagSpaceHeight != 0) {
                            iconHeight -= ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                        }
                        iconHeight
                    } else {
                        0
                    }
                    // A tags list adds dimen_15 plus base spacing.
                    val restaurantIconSpaceHeight = if (item.tags != null) {
                        (
                            ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_15) +
                                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                            )
                    } else {
                        0
                    }

                    // The stepper takes width from the title line. Unknown size names use the
                    // normal width.
                    val stepperWidth: Float = if (item.stepper?.size != null) {
                        when (item.stepper?.size) {
                            "small" -> {
                                ResourceHelper.getDimension(R.dimen.v2_stepper_width_small)
                            }

                            "medium" -> {
                                ResourceHelper.getDimension(
                                    R.dimen.v2_stepper_width_medium,
                                )
                            }

                            "large" -> {
                                ResourceHelper.getDimension(R.dimen.v2_stepper_width_large)
                            }

                            else -> {
                                ResourceHelper.getDimension(R.dimen.v2_stepper_width_normal)
                            }
                        }
                    } else {
                        0f
                    }

                    // The line counted as the title here is subtitleData. It is measured at
                    // regular 400 in the card width minus the stepper, and capped at its maxLines
                    // (2 when unset).
                    val titleMaxLines = item.subtitleData?.maxLines ?: 2

                    val titleLineCount = min(
                        ViewStyleUtils.measureMaxTextWidth(
                            context = ResourceHelper.getContext(),
                            texts = listOf(item.subtitleData?.text.orEmptyString()),
                            defaultMaxLines = -Int.MAX_VALUE.toFloat(),
                            letterSpacing = ResourceHelper.getDimension(R.dimen.size_44),
                            typeface = regularTypeface,
                            textSize = ResourceHelper.getDimension(R.dimen.sushi_textsize_400),
                            width = itemWidth.toFloat() - stepperWidth,
                        ),
                        titleMaxLines,
                    )

                    // Subtitle 2 is measured at medium 300 across the full card width and capped
                    // at its maxLines (1 when unset).
                    val subtitleMaxLines = item.subtitle2Data?.maxLines ?: 1
                    val subtitleLineCount = min(
                        ViewStyleUtils.measureMaxTextWidth(
                            context = ResourceHelper.getContext(),
                            texts = listOf(item.subtitle2Data?.text.orEmptyString()),
                            defaultMaxLines = -Int.MAX_VALUE.toFloat(),
                            letterSpacing = ResourceHelper.getDimension(R.dimen.dimen_20),
                            typeface = mediumTypeface,
                            textSize = ResourceHelper.getDimension(R.dimen.sushi_textsize_300),
                            width = itemWidth.toFloat(),
                        ),
                        subtitleMaxLines,
                    )

                    // A blank text takes no lines
                    val subtitle3MaxLines = if (item.subtitle3Data?.text.isNullOrBlank()) {
                        0
                    } else {
                        item.subtitle3Data?.maxLines ?: 1
                    }

                    val subtitle4MaxLines = if (item.subtitle4Data?.text.isNullOrBlank()) {
                        0
                    } else {
                        item.subtitle4Data?.maxLines ?: 1
                    }

                    val subtitle5MaxLines = if (item.subtitle5Data?.text.isNullOrBlank()) {
                        0
                    } else {
                        item.subtitle5Data?.maxLines ?: 1
                    }

                    val bottomContainerMaxLines1 = if (item.bottomContainer?.titleData?.text.isNullOrBlank()) {
                        0
                    } else {
                        item.bottomContainer?.titleData?.maxLines ?: 1
                    }

                    val bottomContainerMaxLines2 = if (item.bottomContainer?.subtitleData?.text.isNullOrBlank()) {
                        0
                    } else {
                        item.bottomContainer?.subtitleData?.maxLines ?: 1
                    }

                    // The bottom bar adds macro spacing when either of its texts is present.
                    val bottomBarIconAndTagHeight =
                        if (bottomContainerMaxLines1 == 0 && bottomContainerMaxLines2 == 0) {
                            0
                        } else {
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                        }

                    // Unknown stepper size names use the normal height.
                    val stepperOffset =
                        if (item.stepper?.size != null) {
                            when (item.stepper?.size) {
                                "small" -> {
                                    ResourceHelper.getDimensionPixelOffset(
                                        R.dimen.v2_stepper_height_small,
                                    )
                                }

                                "medium" -> {
                                    ResourceHelper.getDimensionPixelOffset(
                                        R.dimen.v2_stepper_height_medium,
                                    )
                                }

                                "large" -> {
                                    ResourceHelper.getDimensionPixelOffset(
                                        R.dimen.v2_stepper_height_large,
                                    )
                                }

                                else -> {
                                    ResourceHelper.getDimensionPixelOffset(
                                        R.dimen.v2_stepper_height_normal,
                                    )
                                }
                            }
                        } else {
                            0
                        }

                    // Tags are not shown when any item has an image
                    if (isThereAnyItemHasImage) {
                        tagSpaceHeight = 0
                        restaurantIconAndTagSpaceHeight = 0
                    }

                    // Each block is its paint's line height (descent - ascent) × its line count.
                    var titleHeight =
                        textSize0Paint.fontMetrics.let { (it.descent - it.ascent) * titleLineCount }
                    var subtitleHeight =
                        textSize1Paint.fontMetrics.let { (it.descent - it.ascent) * subtitleLineCount }
                    var subtitle3Height =
                        textSize2Paint.fontMetrics.let { (it.descent - it.ascent) * subtitle3MaxLines }
                    var subtitle4Height =
                        textSize3Paint.fontMetrics.let { (it.descent - it.ascent) * subtitle4MaxLines }
                    var subtitle5Height =
                        textSize4Paint.fontMetrics.let { (it.descent - it.ascent) * subtitle5MaxLines }
                    var bottomContainerTitleHeight =
                        textSize5Paint.fontMetrics.let { (it.descent - it.ascent) * bottomContainerMaxLines1 }
                    var bottomContainerSubtitleHeight =
                        textSize6Paint.fontMetrics.let { (it.descent - it.ascent) * bottomContainerMaxLines2 }

                    // Non-empty blocks get their gaps: base after the title; macro after subtitles
                    // 1, 3 and 5 and the bottom title; nano after subtitle 4 and the bottom
                    // subtitle.
                    if (titleHeight > 0) {
                        titleHeight +=
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat()
                    }
                    if (subtitleHeight > 0) {
                        subtitleHeight +=
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat()
                    }
                    if (subtitle3Height > 0) {
                        subtitle3Height +=
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat()
                    }
                    if (subtitle4Height > 0) {
                        subtitle4Height +=
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_nano).toFloat()
                    }
                    if (subtitle5Height > 0) {
                        subtitle5Height +=
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat()
                    }
                    if (bottomContainerTitleHeight > 0) {
                        bottomContainerTitleHeight +=
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat()
                    }
                    if (bottomContainerSubtitleHeight > 0) {
                        bottomContainerSubtitleHeight +=
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_nano).toFloat()
                    }

                    // A missing block above subtitle 4 or the bottom subtitle is made up for with
                    // mini spacing.
                    if (subtitle3MaxLines == 0 && subtitle4MaxLines != 0) {
                        subtitle4Height +=
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
                    }

                    if (bottomContainerMaxLines1 == 0 &&
                        bottomContainerMaxLines2 != 0
                    ) {
                        bottomContainerSubtitleHeight +=
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
                    }

                    val spaceForTexts =
                        max(
                            titleHeight + subtitleHeight + subtitle3Height + subtitle4Height +
                                subtitle5Height + bottomContainerTitleHeight + bottomContainerSubtitleHeight +
                                1, // for adding rounding error
                            stepperOffset.toFloat(),
                        )

                    // Card height = tag and icon rows + text column + image + bottom bar.
                    val maxHeight =
                        restaurantIconSpaceHeight + spaceForTexts.toInt() + imageSpaceHeight +
                            restaurantIconAndTagSpaceHeight + tagSpaceHeight + bottomBarIconAndTagHeight
                    // Base spacing is added to the height, and the tallest card wins. Example: a
                    // card of 300 with base spacing 12 stores 312 when no other card is taller.
                    containerHeight = max(
                        containerHeight,
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base) + maxHeight,
                    )
                }

                // Every card gets the same height.
                snippetItems?.forEach {
                    it.maxContainerHeight = containerHeight
                }
            }

            else -> return
        }
    }

        /**
         * Sets maxContainerHeight on every type 21 card to the tallest estimate. Each estimate
         * sums the image (by aspect ratio), a top-left image offset, a rating row, a quarter of
         * the stepper height, the title and subtitle lines, and size24 of bottom padding. The
         * padding argument goes to getItemWidth with 2, and createSnippetData passes the visible
         * card count.
         */
        @JvmStatic
        fun updateMaxContainerHeight(
            padding: Float,
            imageTextSnippets: List<V3ImageTextSnippetDataType21>
        ) {
            // Only applies when the list holds V3ImageTextSnippetDataType21 items.
            if (CommonExtensions.getOrNull(0, imageTextSnippets) !is V3ImageTextSnippetDataType21) return
            val context: Context = ResourceHelper.getContext()
            val containerWidth = getItemWidth(context, 2, padding)

            var maxHeight = Int.MIN_VALUE

            // Either font missing leaves the cards unchanged.
            val regularFont = ResourcesCompat.getFont(ResourceHelper.getContext(), R.font.okra_regular) ?: return
            val semiboldFont = ResourcesCompat.getFont(ResourceHelper.getContext(), R.font.okra_semibold) ?: return

            val placeholderText = ResourceHelper.getString(R.string.placeholder_text)

            // The title paint (semibold 500) and subtitle paint (regular 300) supply the font
            // metrics for the line heights below.
            val titleTextBounds = Rect()
            val titlePaint = Paint().apply {
                textSize = ResourceHelper.getDimension(R.dimen.sushi_textsize_500)
                style = Paint.Style.FILL
                typeface = semiboldFont
            }
            titlePaint.getTextBounds(placeholderText, 0, placeholderText.length, titleTextBounds)

            val subtitleTextBounds = Rect()
            val subtitle1Paint = Paint().apply {
                textSize = ResourceHelper.getDimension(R.dimen.sushi_textsize_300)
                style = Paint.Style.FILL
                typeface = regularFont
            }
            subtitle1Paint.getTextBounds(placeholderText, 0, placeholderText.length, subtitleTextBounds)

            // Images are considered only if at least one snippet in the list has an image url.
            val canUseImage =
                imageTextSnippets.isNotEmpty() && imageTextSnippets.any { !it.imageData?.url.isNullOrEmpty() }

            imageTextSnippets.forEach { type ->
                val imageContainerHeight = if (canUseImage) {
                    // Image height = card width / aspect ratio (1 when unset). Example: a width of
                    // 300 with ratio 1.5 gives 200.
                    val aspectRatio = type.imageData?.aspectRatio ?: 1f
                    (containerWidth / aspectRatio).toInt()
                } else {
                    0
                }

                // Offset for the top-left image when there is no stepper.
                val topLeftImageOffset =
                    if (type.topLeftImage != null && type.stepper == null) ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_16) else 0

                // A rating row adds dimen_16 plus dimen_10.
                val ratingContainerHeight = if (type.ratingData != null) {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_16) + ResourceHelper.getDimensionPixelOffset(
                        R.dimen.dimen_10
                    )
                } else {
                    0
                }

                // Checking for stepper top gap.
                val stepperHeight = type.stepper?.size?.let {
                    // The stepper height is halved here and halved again below, so a quarter
                    // counts. Example: a stepper of 40 adds 10.
                    when (it) {
                        "small" -> ResourceHelper.getDimension(R.dimen.v2_stepper_height_small)
                        "medium" -> ResourceHelper.getDimension(R.dimen.v2_stepper_height_medium)
                        "large" -> ResourceHelper.getDimension(R.dimen.v2_stepper_height_large)
                        else -> ResourceHelper.getDimension(R.dimen.v2_stepper_height_normal)
                    }
                }?.div(2) ?: 0f

                val stepperOffset = (stepperHeight / 2)

                val titleLineCount = type.titleData?.maxLines ?: 2
                // Title lines are measured at semibold 500 in the card width minus the listing
                // image size, and capped at maxLines (2 when unset).
                val titleLineMax = minOf(
                    ViewStyleUtils.measureMaxTextWidth(
                        ResourceHelper.getContext(),
                        listOf(type.titleData?.text.orEmptyString()),
                        Int.MIN_VALUE.toFloat(),
                        ResourceHelper.getDimension(R.dimen.dimen_0),
                        semiboldFont,
                        ResourceHelper.getDimension(R.dimen.sushi_textsize_500),
                        containerWidth - ResourceHelper.getDimension(R.dimen.sushi_listing_image_size)
                    ),
                    titleLineCount
                )

                // A blank subtitle takes 0 lines; otherwise it takes its maxLines, or 1.
                val subtitleLineCount =
                    if (type.subtitleData?.text.isNullOrBlank()) 0 else type.subtitleData?.maxLines
                        ?: 1

                val titleFontMetrics = titlePaint.fontMetrics
                val titleContentHeight = titleFontMetrics.descent - titleFontMetrics.ascent
                val subtitleFontMetrics = subtitle1Paint.fontMetrics
                val subtitleContentHeight = subtitleFontMetrics.descent - subtitleFontMetrics.ascent

                // Line height times line count, plus spacing when there is at least one line.
                val titleContentMax = titleLineMax * titleContentHeight + if (titleLineMax != 0) {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                } else {
                    0
                }
                val subtitleContentMax =
                    subtitleLineCount * subtitleContentHeight + if (subtitleLineCount != 0) {
                        ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_10)
                    } else {
                        0
                    }

                // One is added before truncating to Int, so fractional heights round up.
                val textContainerHeight = (titleContentMax + subtitleContentMax + 1).toInt()

                // Adding image container height, topLeft image offset, rating and stepper offsets,
                // and the bottom padding.
                val totalHeight = imageContainerHeight + topLeftImageOffset + ratingContainerHeight + stepperOffset +
                        textContainerHeight + ResourceHelper.getDimensionPixelOffset(R.dimen.size24)

                // Only the tallest card's height is kept. An empty list leaves Int.MIN_VALUE, but
                // no card is written then.
                maxHeight = maxOf(maxHeight, totalHeight.toInt())
            }

            imageTextSnippets.forEach { snippet ->
                snippet.maxContainerHeight = maxHeight
            }
        }

    /**
     * For a type 32 rail, estimates each card's top container and text column heights, then writes
     * shared top and bottom container heights into every card. The width argument goes to
     * getItemWidth with 2, and createSnippetData passes the visible card count.
     */
    @JvmStatic
    fun applyContainerHeights(width: Float, items: List<*>?) {
        if (getOrNull(0, items) !is V3ImageTextSnippetDataType32) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        val snippets = items as? List<V3ImageTextSnippetDataType32>
        val estimatedItemWidth: Int = getItemWidth(
            ResourceHelper.getContext(),
            2,
            width,
        )

        // Each font is required, and a missing one leaves every card unchanged.
        val kernOptimizedTypeFaceRegularOkra: Typeface? =
            ResourcesCompat.getFont(
                ResourceHelper.getContext(),
                R.font.okra_regular,
            )
        if (kernOptimizedTypeFaceRegularOkra == null) {
            return
        }
        val kernOptimizedTypeFaceSemiBoldOkra: Typeface? =
            ResourcesCompat.getFont(
                ResourceHelper.getContext(),
                R.font.okra_semibold,
            )
        if (kernOptimizedTypeFaceSemiBoldOkra == null) {
            return
        }
        val kernOptimizedTypeFaceBoldOkra: Typeface? =
            ResourcesCompat.getFont(
                ResourceHelper.getContext(),
                R.font.okra_bold,
            )
        if (kernOptimizedTypeFaceBoldOkra == null) {
            return
        }
        val kernOptimizedTypeFaceMediumOkra: Typeface? =
            ResourcesCompat.getFont(
                ResourceHelper.getContext(),
                R.font.okra_medium,
            )
        if (kernOptimizedTypeFaceMediumOkra == null) {
            return
        }

        // placeholder vertical size
        val placeholderString: String = ResourceHelper.getString(R.string.placeholder_text)

        // title data: size: textSize_500
        val textBound: Rect = Rect()
        val titleDataTextPaint: Paint =
            Paint().apply {
                AppUtils.applyTextStyle(
                    R.dimen.sushi_textsize_500,
                    this,
                    kernOptimizedTypeFaceMediumOkra,
                )
                style =
                    Paint.Style.FILL
                getTextBounds(placeholderString, 0, placeholderString.length, textBound)
            }
        // subtitle1 data: size: textSize_300
        val mapTitleDataTextPaint: Paint =
            Paint().apply {
                AppUtils.applyTextStyle(
                    R.dimen.sushi_textsize_300,
                    this,
                    kernOptimizedTypeFaceBoldOkra,
                )
                style =
                    Paint.Style.FILL
                getTextBounds(placeholderString, 0, placeholderString.length, textBound)
            }
        // subtitle data: size: textSize_200
        val mapSubtitleTextPaint: Paint =
            Paint().apply {
                AppUtils.applyTextStyle(
                    R.dimen.sushi_textsize_200,
                    this,
                    kernOptimizedTypeFaceMediumOkra,
                )
                style =
                    Paint.Style.FILL
                getTextBounds(placeholderString, 0, placeholderString.length, textBound)
            }
        // subtitle2 data: size: textSize_400
        val mapSubtitle1TextPaint: Paint =
            Paint().apply {
                AppUtils.applyTextStyle(
                    R.dimen.sushi_textsize_400,
                    this,
                    kernOptimizedTypeFaceSemiBoldOkra,
                )
                style =
                    Paint.Style.FILL
                getTextBounds(placeholderString, 0, placeholderString.length, textBound)
            }
        // subtitle3 data: size: fontSize_200
        val mapSubtitle2TextPaint: Paint =
            Paint().apply {
                AppUtils.applyTextStyle(
                    R.dimen.sushi_textsize_200,
                    this,
                    kernOptimizedTypeFaceRegularOkra,
                )
                style =
                    Paint.Style.FILL
                getTextBounds(placeholderString, 0, placeholderString.length, textBound)
            }
        // subtitle4 data: size: fontSize_200
        val mapSubtitle3TextPaint: Paint =
            Paint().apply {
                AppUtils.applyTextStyle(
                    R.dimen.sushi_textsize_200,
                    this,
                    kernOptimizedTypeFaceRegularOkra,
                )
                style =
                    Paint.Style.FILL
                getTextBounds(placeholderString, 0, placeholderString.length, textBound)
            }
        // size: fontSize_100
        val mapSubtitle4TextPaint: Paint =
            Paint().apply {
                AppUtils.applyTextStyle(
                    R.dimen.sushi_textsize_100,
                    this,
                    kernOptimizedTypeFaceRegularOkra,
                )
                style =
                    Paint.Style.FILL
                getTextBounds(placeholderString, 0, placeholderString.length, textBound)
            }
        // top container title text data : size: textSize_400
        val bottomTitleTextPaint: Paint =
            Paint().apply {
                AppUtils.applyTextStyle(
                    R.dimen.sushi_textsize_400,
                    this,
                    kernOptimizedTypeFaceBoldOkra,
                )
                style =
                    Paint.Style.FILL
                getTextBounds(placeholderString, 0, placeholderString.length, textBound)
            }
        // bottom container title text data: size: textSize_200
        val bottomSubTitleTextPaint: Paint =
            Paint().apply {
                AppUtils.applyTextStyle(
                    R.dimen.sushi_textsize_200,
                    this,
                    kernOptimizedTypeFaceRegularOkra,
                )
                style =
                    Paint.Style.FILL
                getTextBounds(placeholderString, 0, placeholderString.length, textBound)
            }
        // bottom container subtitle text data: size: textSize_200
        val bottomTagsPaint: Paint =
            Paint().apply {
                AppUtils.applyTextStyle(
                    R.dimen.sushi_textsize_200,
                    this,
                    kernOptimizedTypeFaceRegularOkra,
                )
                style =
                    Paint.Style.FILL
                getTextBounds(placeholderString, 0, placeholderString.length, textBound)
            }

        // hasSticky is true when any card has a top container. It is null only when the list cast
        // failed.
        val hasSticky: Boolean? =
            snippets?.any { it.topContainer != null }
        // topContainerMinHeight is overwritten by each card whose top container has a title or
        // image, so the last such card's value is used. bottomContainerMinHeight keeps the largest
        // value.
        var topContainerMinHeight: Int = Int.MIN_VALUE
        var bottomContainerMinHeight: Int = Int.MIN_VALUE

        snippets?.forEach { v3ImageTextSnippetDataType32: V3ImageTextSnippetDataType32 ->

            // calculating max lines in top title to calculate height
            val topTitle: Int =
                if (!v3ImageTextSnippetDataType32.topContainer?.stickyTitleData?.text.isNullOrBlank()) {
                    v3ImageTextSnippetDataType32.topContainer?.stickyTitleData?.maxLines ?: 1
                } else {
                    0
                }

            // calculating max lines in title to calculate height
            val topDetailTitle: Int =
                if (!v3ImageTextSnippetDataType32?.bottomContainerData?.titleData?.text.isNullOrBlank()) {
                    v3ImageTextSnippetDataType32?.bottomContainerData?.titleData?.maxLines ?: 1
                } else {
                    0
                }

            // calculating max lines in subtitleData to calculate height
            val topDetailSubTitle: Int =
                if (!v3ImageTextSnippetDataType32?.bottomContainerData?.subtitleData?.text.isNullOrBlank()) {
                    v3ImageTextSnippetDataType32?.bottomContainerData?.subtitleData?.maxLines ?: 1
                } else {
                    0
                }

            // calculating max lines in titleData to calculate height
            val title: Int =
                v3ImageTextSnippetDataType32?.titleData?.maxLines ?: 3

            // lines the title takes at the item width, capped by its max lines
            val titleData: Int =
                min(
                    a = ViewStyleUtils.measureMaxTextWidth(
                        context = ResourceHelper.getContext(),
                        texts = listOf(
                            v3ImageTextSnippetDataType32?.titleData?.text.orEmptyString(),
                        ),
                        defaultMaxLines = Int.MIN_VALUE.toFloat(),
                        letterSpacing = ResourceHelper.getDimension(R.dimen.size_44),
                        typeface = kernOptimizedTypeFaceMediumOkra,
                        textSize = ResourceHelper.getDimension(R.dimen.sushi_textsize_400),
                        width = estimatedItemWidth.toFloat(),
                    ),
                    b = title,
                )

            // Each subtitle takes 0 lines when blank; otherwise it takes its maxLines, or 1.
            val subtitles: Int =
                if (v3ImageTextSnippetDataType32?.subtitle1Data?.text.isNullOrBlank()) {
                    0
                } else {
                    v3ImageTextSnippetDataType32?.subtitle1Data?.maxLines ?: 1
                }

            val subtitle: Int =
                if (v3ImageTextSnippetDataType32?.subtitleData?.text.isNullOrBlank()) {
                    0
                } else {
                    v3ImageTextSnippetDataType32?.subtitleData?.maxLines ?: 1
                }

            val subtitle2: Int =
                if (v3ImageTextSnippetDataType32?.subtitle2Data?.text.isNullOrBlank()) {
                    0
                } else {
                    v3ImageTextSnippetDataType32?.subtitle2Data?.maxLines ?: 1
                }

            val subtitle3: Int =
                if (v3ImageTextSnippetDataType32?.subtitle3Data?.text.isNullOrBlank()) {
                    0
                } else {
                    v3ImageTextSnippetDataType32?.subtitle3Data?.maxLines ?: 1
                }

            val subtitle4: Int =
                if (v3ImageTextSnippetDataType32?.subtitle4Data?.text.isNullOrBlank()) {
                    0
                } else {
                    v3ImageTextSnippetDataType32?.subtitle4Data?.maxLines ?: 1
                }

            // Line heights come from each paint's descent minus ascent. The title count measured
            // at medium 400 is multiplied by the medium 500 line height.
            val textHeightBottomTopTitle: Float =
                (bottomTitleTextPaint.fontMetrics.descent - bottomTitleTextPaint.fontMetrics.ascent) * topTitle.toFloat()
            val textHeightBottomTitle: Float =
                (bottomSubTitleTextPaint.fontMetrics.descent - bottomSubTitleTextPaint.fontMetrics.ascent) * topDetailTitle.toFloat()
            val textHeightBottomSubTitle: Float =
                (bottomTagsPaint.fontMetrics.descent - bottomTagsPaint.fontMetrics.ascent) * topDetailSubTitle.toFloat()

            val textHeightTitle: Float =
                (titleDataTextPaint.fontMetrics.descent - titleDataTextPaint.fontMetrics.ascent) * titleData.toFloat()
            val textHeightSubTitle1: Float =
                (mapTitleDataTextPaint.fontMetrics.descent - mapTitleDataTextPaint.fontMetrics.ascent) * subtitles.toFloat()
            val textHeightSubTitle: Float =
                (mapSubtitleTextPaint.fontMetrics.descent - mapSubtitleTextPaint.fontMetrics.ascent) * subtitle.toFloat()
            val textHeightSubTitle2: Float =
                (mapSubtitle1TextPaint.fontMetrics.descent - mapSubtitle1TextPaint.fontMetrics.ascent) * subtitle2.toFloat()
            val textHeightSubTitle3: Float =
                (mapSubtitle2TextPaint.fontMetrics.descent - mapSubtitle2TextPaint.fontMetrics.ascent) * subtitle3.toFloat()
            val textHeightSubTitle4: Float =
                (mapSubtitle3TextPaint.fontMetrics.descent - mapSubtitle3TextPaint.fontMetrics.ascent) * subtitle4.toFloat()

            // A top container image reserves dimen_12 when the sticky title is shorter.
            val marginTopTextHeightBottomTopTitle: Float =
                if (v3ImageTextSnippetDataType32?.topContainer?.image == null) {
                    0.0f
                } else {
                    ResourceHelper.getDimension(R.dimen.dimen_12)
                }

            val totalTextHeightBottomTopTitle = max(
                marginTopTextHeightBottomTopTitle,
                textHeightBottomTopTitle,
            )

            // Top container height = size_38 + the larger of the image reserve and the sticky
            // title. Example: a title of 24 with an image reserve of 12 gives 38 + 24. With
            // neither, it is 0.
            val totalTopContainerHeight: Float =
                if (totalTextHeightBottomTopTitle > 0f) {
                    val totalMarginHeight =
                        ResourceHelper.getDimension(R.dimen.size_38) + max(marginTopTextHeightBottomTopTitle, textHeightBottomTopTitle)
                    topContainerMinHeight = totalMarginHeight.toInt()
                    totalMarginHeight
                } else {
                    0.0f
                }

            val aspectRatio = v3ImageTextSnippetDataType32?.image?.aspectRatio
            // Image height = card width / aspect ratio - dimen_16, and size_8 is added below.
            // Example: 300 / 1.5 - 16 + 8 = 192. An image without a ratio adds only size_8.
            val marginImageHeight: Float =
                if (aspectRatio != null) {
                    val sizeImg = (estimatedItemWidth.toFloat() / aspectRatio.toFloat())
                    sizeImg - ResourceHelper.getDimension(R.dimen.dimen_16)
                } else {
                    0.0f
                }

            val totalImageHeight: Float =
                if (v3ImageTextSnippetDataType32?.image == null) {
                    0.0f
                } else {
                    marginImageHeight + ResourceHelper.getDimension(R.dimen.size_8)
                }

            val iconHeight = ResourceHelper.getDimensionPixelOffset(R.dimen.size_20)

            // Top tags add a size_20 icon plus size14.
            val totalIconHeight: Int =
                if (v3ImageTextSnippetDataType32?.topTags == null) {
                    0
                } else {
                    iconHeight + ResourceHelper.getDimensionPixelOffset(R.dimen.size14)
                }

            val titleMarginHeight = textHeightTitle + ResourceHelper.getDimension(R.dimen.size_8)
            // Each block is added only when its field object exists, even if its text is blank.
            val totalTitleHeight: Float =
                if (v3ImageTextSnippetDataType32?.titleData == null) 0.0f else titleMarginHeight

            val subTitleMarginHeight =
                textHeightSubTitle + ResourceHelper.getDimension(R.dimen.dimen_10)

            val totalSubtitle: Float =
                if (v3ImageTextSnippetDataType32?.subtitleData == null) 0.0f else subTitleMarginHeight

            // bottom tag texts are joined to count the lines they take
            val bottomTagsCount: Int = v3ImageTextSnippetDataType32?.bottomTags?.size ?: 0
            var bottomTagsText = ""
            for (index in 0 until bottomTagsCount) {
                bottomTagsText += getOrNull(index, v3ImageTextSnippetDataType32?.bottomTags)?.tagText?.text
            }
            // The tag texts are joined and measured at regular 200 in the card width minus size24.
            // At least one row is counted, each row size_30 tall. Example: 2 rows give 60, plus
            // size_8.
            val bottomTagsWidth: Float =
                (v3ImageTextSnippetDataType32?.bottomTags?.size ?: 1) * ResourceHelper.getDimension(R.dimen.size_30)
            val bottomTagsLines: Int =
                max(
                    ViewStyleUtils.measureMaxTextWidth(
                        context = ResourceHelper.getContext(),
                        texts = listOf(bottomTagsText),
                        defaultMaxLines = Int.MIN_VALUE.toFloat(),
                        letterSpacing = bottomTagsWidth,
                        typeface = kernOptimizedTypeFaceRegularOkra,
                        textSize = ResourceHelper.getDimension(R.dimen.sushi_textsize_200),
                        width = estimatedItemWidth.toFloat() - ResourceHelper.getDimension(R.dimen.size24),
                    ),
                    1,
                )
            val bottomTagHeight = ResourceHelper.getDimension(R.dimen.size_30)
            val totalBottomTags: Float =
                if (v3ImageTextSnippetDataType32?.bottomTags == null) 0.0f else (bottomTagHeight * bottomTagsLines + ResourceHelper.getDimension(R.dimen.size_8))

            val subTitle1MarginHeight: Float =
                textHeightSubTitle1 + ResourceHelper.getDimension(R.dimen.size_8)
            val totalSubtitle1: Float =
                if (v3ImageTextSnippetDataType32?.subtitle1Data == null) 0.0f else subTitle1MarginHeight

            val subTitle2MarginHeight: Float =
                textHeightSubTitle2 + ResourceHelper.getDimension(R.dimen.dimen_12)
            val totalSubtitle2: Float =
                if (v3ImageTextSnippetDataType32?.subtitle2Data == null) 0.0f else subTitle2MarginHeight

            val subTitle3MarginHeight: Float =
                textHeightSubTitle3 + ResourceHelper.getDimension(R.dimen.dimen_2)
            val totalSubtitle3: Float =
                if (v3ImageTextSnippetDataType32?.subtitle3Data == null) 0.0f else subTitle3MarginHeight

            // If subTitle4 is inclusive with subTitle3, height of subTitle3 is taken whereas if
            // subTitle4 is for its own card where subTitle3 is absent, then find height for subTitle4
            var totalSubtitle4: Float =
                if (v3ImageTextSnippetDataType32?.subtitle4Data == null) 0.0f else (textHeightSubTitle4 + ResourceHelper.getDimension(R.dimen.dimen_2))
            // Subtitles 3 and 4 share one slot; when both exist, subtitle 3's height is kept.
            var totalSubtitle3Updated: Float = totalSubtitle3
            if (totalSubtitle3Updated > 0.0f) {
                totalSubtitle4 = 0.0f
            }
            if (totalSubtitle4 > 0.0f) {
                totalSubtitle3Updated = 0.0f
            }

            // one extra pixel before rounding, then the dimen_16 margin
            val onlyLinearLayoutHeight: Int =
                (
                    (
                        totalImageHeight +
                            totalIconHeight +
                            totalTitleHeight +
                            totalBottomTags +
                            totalSubtitle +
                            totalSubtitle1 +
                            totalSubtitle2 +
                            totalSubtitle3Updated +
                            totalSubtitle4 +
                            0.0f +
                            1
                        ).toInt() + ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_16)
                    ).toFloat().toInt()

            // tallest snippet so far, with its top container when it has one
            bottomContainerMinHeight = when (v3ImageTextSnippetDataType32?.topContainer) {
                null -> max(bottomContainerMinHeight, onlyLinearLayoutHeight)

                else -> {
                    max(bottomContainerMinHeight, onlyLinearLayoutHeight + totalTopContainerHeight.toInt())
                }
            }
        }

        // When any card has a top container, those cards get the shared top height, and their
        // bottom height is the tallest total minus that top height. Cards without one get a top of
        // 0 and a bottom of the tallest total minus size24. Without top containers, every bottom
        // height is the tallest total.
        snippets?.forEach { v3ImageTextSnippetDataType32: V3ImageTextSnippetDataType32 ->

            when (hasSticky) {
                true -> {
                    if (v3ImageTextSnippetDataType32.topContainer != null) {
                        v3ImageTextSnippetDataType32.topContainerHeight = topContainerMinHeight
                        v3ImageTextSnippetDataType32.bottomContainerHeight = bottomContainerMinHeight - topContainerMinHeight
                    } else {
                        val topContainerHeightMuted = 0
                        v3ImageTextSnippetDataType32.topContainerHeight = topContainerHeightMuted

                        v3ImageTextSnippetDataType32.bottomContainerHeight = bottomContainerMinHeight - ResourceHelper.getDimensionPixelOffset(R.dimen.size24)
                    }
                }

                else -> {
                    v3ImageTextSnippetDataType32.topContainerHeight = 0
                    v3ImageTextSnippetDataType32.bottomContainerHeight = bottomContainerMinHeight
                }
            }
        }
    }

    /**
     * Measures every HasRightButton title in one call and returns the measurer's result, which
     * callers use as a line count. Items without a title are skipped rather than counted as empty.
     * The text size follows the first title's font (style 13 when unset), and the result is
     * Int.MIN_VALUE when the medium font is missing.
     */
    fun measureTitleWidth(
        containerVisibleCards: Float? = null,
        itemData: List<UniversalRvData>) : Int {
        val titles = mutableListOf<TextData>()
        itemData.forEach {
            (it as? HasRightButton)?.titleData?.let { titleData -> titles.add(titleData) }
        }

        val pageSideSpacing = ResourceHelper.getDimension(R.dimen.sushi_spacing_page_side)
        val itemsPerScreen = containerVisibleCards ?: getFloatResource(R.dimen.items_per_screen_image_text_type_3, ResourceHelper.getContext())
        // Available width = (screen width - 2 × page side spacing) / cards per screen. The type 3
        // resource count is used when none is passed.
        val availableWidth = ((ViewUtils.getScreenWidth() - 2f * pageSideSpacing) / itemsPerScreen).toInt()

        val marginSize = ResourceHelper.getDimension(R.dimen.sushi_spacing_page_side)
        val medium = ResourcesCompat.getFont(ResourceHelper.getContext(), R.font.okra_medium)
        var maxTitleWidth = Integer.MIN_VALUE

        if (medium != null) {
            val textStyle = titles.firstOrNull()?.font?.let { font ->
                buildTextStyle(font)
            } ?: 13

            val textSizeDimen = ResourceHelper.getDimensionPixelSize(ZTextView.getTextSizeDimen(textStyle)).toFloat()

            maxTitleWidth = Integer.max(
                maxTitleWidth,
                ViewStyleUtils.measureMaxTextWidth(
                    ResourceHelper.getContext(),
                    titles.map { it.text ?: "" },
                    Integer.MIN_VALUE.toFloat(),
                    marginSize,
                    medium,
                    textSizeDimen,
                    availableWidth.toFloat(),
                )
            )
        }
        return maxTitleWidth
    }

    /**
     * The same measurement with the resource count for cards per screen.
     */
    fun measureTitleWidthDefault(
        itemData: List<UniversalRvData>): Int {
        return measureTitleWidth(containerVisibleCards = null, itemData = itemData)
    }

    /**
     * Measures the given subtitle texts, or, when the list is null or empty, the subtitle of every
     * BgColorHolder item with empty strings for the others. It uses regular size 200 and twice the
     * macro spacing as margin. The result is used as a line count, and is Int.MIN_VALUE when the
     * font is missing.
     */
    fun measureSubtitleWidth(
        itemData: List<UniversalRvData>,
        containerVisibleCards: Float? = null,
        subTitleList : ArrayList<String>? = null) : Int {
        var subtitles = arrayListOf<String>()

        if(subTitleList.isNullOrEmpty()) {
            itemData.forEach {
                subtitles.add((it as? BgColorHolder)?.subtitleData?.text ?: "")
            }
        } else if(subTitleList != null){
            subtitles = subTitleList
        }

        val pageSideSpacing = ResourceHelper.getDimension(R.dimen.sushi_spacing_page_side)
        val itemsPerScreen = containerVisibleCards ?: getFloatResource(R.dimen.items_per_screen_image_text_type_3, ResourceHelper.getContext())
        val availableWidth = ((ViewUtils.getScreenWidth() - 2f * pageSideSpacing) / itemsPerScreen).toInt()

        val marginSize = 2 * ResourceHelper.getDimension(R.dimen.sushi_spacing_macro)
        val medium = ResourcesCompat.getFont(ResourceHelper.getContext(), R.font.okra_regular)
        var maxSubtitleWidth = Integer.MIN_VALUE

        if (medium != null) {
            maxSubtitleWidth = Integer.max(maxSubtitleWidth, ViewStyleUtils.measureMaxTextWidth(ResourceHelper.getContext(), subtitles, Integer.MIN_VALUE.toFloat(), marginSize, medium, ResourceHelper.getDimension(R.dimen.sushi_textsize_200), availableWidth.toFloat()))
        }
        return maxSubtitleWidth
    }

    /**
     * Measures subtitle 2 of every Selectable item, with empty strings for the others, at regular
     * size 200 with twice the page side spacing as margin. Returns Int.MIN_VALUE when the font is
     * missing.
     */
    fun measureSubtitle2Width(
        containerVisibleCards: Float? = null,
        itemData: List<UniversalRvData>) : Int {
        val subtitle2Texts = arrayListOf<String>()
        itemData.forEach {
            subtitle2Texts.add((it as? Selectable)?.subtitle2Data?.text ?: "")
        }

        val pageSideSpacing = ResourceHelper.getDimension(R.dimen.sushi_spacing_page_side)
        val itemsPerScreen = containerVisibleCards ?: getFloatResource(R.dimen.items_per_screen_image_text_type_3, ResourceHelper.getContext())
        val availableWidth = ((ViewUtils.getScreenWidth() - 2f * pageSideSpacing) / itemsPerScreen).toInt()

        val marginSize = 2 * ResourceHelper.getDimension(R.dimen.sushi_spacing_page_side)
        val medium = ResourcesCompat.getFont(ResourceHelper.getContext(), R.font.okra_regular)
        var maxSubtitle2Width = Integer.MIN_VALUE
        if (medium != null) {
            maxSubtitle2Width = Integer.max(
                maxSubtitle2Width,
                ViewStyleUtils.measureMaxTextWidth(
                    ResourceHelper.getContext(),
                    subtitle2Texts,
                    Integer.MIN_VALUE.toFloat(),
                    marginSize,
                    medium,
                    ResourceHelper.getDimension(R.dimen.sushi_textsize_200),
                    availableWidth.toFloat()
                )
            )
        }
        return maxSubtitle2Width
    }

    /**
     * Converts with an empty layout config.
     */
    fun toMenuPromoV2Default(data: PromoRailType1Data, railPosition: Int): MenuPromoV2Data {
        return toMenuPromoV2(data, railPosition, LayoutConfigData())
    }

    /**
     * Builds the menu promo model. The rail's title, subtitle, gradient, click action and border
     * go into a TagData, and its image container goes into an OrderPromo. Background, visible
     * cards and all four tracking lists are passed straight through, and a null layout config
     * becomes an empty one.
     */
    fun toMenuPromoV2(data: PromoRailType1Data, railPosition: Int, layoutConfig: LayoutConfigData?): MenuPromoV2Data {
        val orderPromo = OrderPromo()
        orderPromo.imageContainer = data.imageContainer
        val tagData = TagData()
        tagData.tagText = data.titleData
        tagData.subtitle = data.subtitleData
        tagData.gradientColorData = data.gradientColorData
        tagData.clickAction = data.clickAction
        tagData.borderColor = data.borderColor
        return MenuPromoV2Data(
            tagData,
            orderPromo,
            railPosition,
            layoutConfig ?: LayoutConfigData(),
            data.bgColor,
            visibleCards = data.visibleCards,
            trackingDataList = data.trackingDataList,
            appsFlyerTrackingDataList = data.appsFlyerTrackingDataList,
            appsEventMetaDataList = data.appsEventMetaDataList,
            cleverTapTrackingDataList = data.cleverTapTrackingDataList
        )
    }

    /**
     * Converts with an empty layout config.
     */
    fun toMenuPromoV3Default(data: PromoRailType3Data, railPosition: Int): MenuPromoV3Data {
        return toMenuPromoV3(data, railPosition, LayoutConfigData())
    }

    /**
     * Same mapping as toMenuPromoV2, without visible cards and tracking lists.
     */
    fun toMenuPromoV3(data: PromoRailType3Data, railPosition: Int, layoutConfig: LayoutConfigData?): MenuPromoV3Data {
        val orderPromo = OrderPromo()
        orderPromo.imageContainer = data.imageContainer
        val tagData = TagData()
        tagData.tagText = data.titleData
        tagData.subtitle = data.subtitleData
        tagData.gradientColorData = data.gradientColorData
        tagData.clickAction = data.clickAction
        tagData.borderColor = data.borderColor
        return MenuPromoV3Data(
            tagData,
            orderPromo,
            railPosition,
            layoutConfig ?: LayoutConfigData()
        )
    }

    /**
     * Every side defaults to dimen_0. Start maps to left and end to right in the spacing
     * configuration.
     */
    fun createSpacingConfiguration(
        startSpacingRes: Int = R.dimen.dimen_0,
        topSpacingRes: Int = R.dimen.dimen_0,
        endSpacingRes: Int = R.dimen.dimen_0,
        bottomSpacingRes: Int = R.dimen.dimen_0
    ): com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration {
        return com.library.zomato.ordering.dine.DineUtils.getSpacingConfiguration(
            spacingLeft = startSpacingRes,
            spacingRight = endSpacingRes,
            spacingTop = topSpacingRes,
            spacingBottom = bottomSpacingRes
        )
    }

    // Returns the widths of the first two items' text and of the whole text, in that order
    fun measureTwoLineWidths(subtitleParts: List<TextData>?, marginSize: Float): Pair<Int, Int> {
        val subTitles = mutableListOf<String>()
        val subTitles2Lines = mutableListOf<String>()
        // The whole subtitle is the parts joined by two spaces. The first-two text is built only
        // when there are at least two parts.
        subtitleParts?.let {
            subTitles.add(ViewStyleUtils.buildSubtitleTextSimple(ResourceHelper.getContext(), subtitleParts, "  ").toString())
        }
        subtitleParts?.takeIf { it.isNotEmpty() && it.size > 1 }?.let {
            subTitles2Lines.add(ViewStyleUtils.buildSubtitleTextSimple(ResourceHelper.getContext(), it.subList(0,2), "  ").toString())
        }
        val singleLineMargin = marginSize + 2 * ResourceHelper.getDimension(R.dimen.sushi_spacing_mini)
        // Margin = marginSize + twice the mini spacing, plus macro spacing when marginSize is not
        // zero. Example: 64 + 16 + 4 = 84, leaving the screen width minus 84 for the text.
        val maxMargin = (if (marginSize != ResourceHelper.getDimension(R.dimen.dimen_0)) ResourceHelper.getDimension(R.dimen.sushi_spacing_macro) else ResourceHelper.getDimension(R.dimen.dimen_0)) + singleLineMargin
        val availableWidth = (ViewUtils.getScreenWidth() - maxMargin).toInt()

        val medium = ResourcesCompat.getFont(ResourceHelper.getContext(), R.font.okra_regular)
        var maxSubTitleWidth = Integer.MIN_VALUE
        var maxSubTitle2Width = Integer.MIN_VALUE
        // Without the regular font, both counts stay Int.MIN_VALUE, so callers see no wrapping.
        if (medium != null) {
            maxSubTitleWidth = Integer.max(
                maxSubTitleWidth,
                ViewStyleUtils.measureMaxTextWidth(
                    ResourceHelper.getContext(),
                    subTitles,
                    Integer.MIN_VALUE.toFloat(),
                    maxMargin,
                    medium,
                    ResourceHelper.getDimension(R.dimen.sushi_textsize_200),
                    availableWidth.toFloat()
                )
            )
            maxSubTitle2Width = Integer.max(
                maxSubTitle2Width,
                ViewStyleUtils.measureMaxTextWidth(
                    ResourceHelper.getContext(),
                    subTitles2Lines,
                    Integer.MIN_VALUE.toFloat(),
                    maxMargin,
                    medium,
                    ResourceHelper.getDimension(R.dimen.sushi_textsize_200),
                    availableWidth.toFloat()
                )
            )
        }
        return Pair(maxSubTitle2Width, maxSubTitleWidth)
    }

    /**
     * Adds rows for gallery-style snippets. First comes a title row and separator when the
     * response has title text or a title image. Then, for layout type carousel, one carousel
     * gallery row follows. Otherwise, when the list holds exactly one item of a supported type,
     * that item is added directly. layoutCodeData is the full response that holds the layout data.
     */
    fun curateSnippet(
        snippetData: SnippetItemListResponse<*>,
        layoutCodeData: SnippetResponseData,
        universalList: ArrayList<in UniversalRvData>,
        impressionsUpdaterMld: MutableLiveData<Boolean>?
    ) {
        if (!TextUtils.isEmpty(snippetData.titleData?.text) ||
            !TextUtils.isEmpty(snippetData.titleImage?.url)
        ) {
            // The 0f fills the textSize slot, which addTitleRvSnippet uses as letter spacing.
            addTitleRvSnippet(
                snippetData,
                universalList,
                null,
                0f,
                impressionsUpdaterMld
            )
            snippetData.separator?.apply {
                if (snippetConfigSeparatorType != null) {
                    addSeparatorItem(universalList, snippetData.separator)
                }
            }
        }
        val needsGalleryExpansion =
            layoutCodeData.layoutData?.layoutType == "carousel"
        if (needsGalleryExpansion) {
            val carouselGalleryItemList = mutableListOf<CarouselGalleryItem>()
            // The indicator starts outside when the first item is image text type 13.
            var isIndicatorOutside = snippetData.itemList?.getOrNull(0) is ImageTextSnippetDataType13
            // The paging config is turned into an indicator code through HostUtils, and 0 is used
            // without a config.
            var indicatorType =
                layoutCodeData.layoutData?.pagingConfig?.let { HostUtils.indicatorTypeToCode(it) }
                    ?: 0
            val shouldAutoScroll = layoutCodeData.layoutData?.shouldAutoScroll == true
            // The images of the gallery-capable items, in list order. An item's position in this
            // list becomes its gallery start index.
            val imageDataList = snippetData.itemList
                ?.filter {
                    (it is ImageTextSnippetDataType19) ||
                            (it is ImageTextSnippetDataType16) ||
                            (it is MediaSnippetType1Data && it.mediaContent?.type == "image" && (it.mediaContent?.mediaData != null)) ||
                            ((it is ImageTextSnippetDataType13))
                }
                ?.map {
                    when (it) {
                        is ImageTextSnippetDataType19 -> {
                            it.imageData
                        }

                        is ImageTextSnippetDataType13 -> {
                            it.image
                        }

                        else -> {
                            (it as? MediaSnippetType1Data)?.mediaContent?.mediaData as? ImageData
                        }
                    }
                }
                ?.toList()
            // Items whose type has no key here are left out of the carousel.
            snippetData.itemList?.forEach { data ->
                val typeKey = when (data) {
                    is ImageTextSnippetDataType19 -> {
                        "type_19"
                    }

                    is ImageTextSnippetDataType16 -> {
                        "type_16"
                    }

                    is ImageTextSnippetDataType13 -> {
                        "type_13"
                    }

                    is MediaSnippetType1Data -> {
                        // Any media item, wherever it sits, sets indicator type 1 and the outside
                        // flag for the whole carousel. This overrides the paging config and the
                        // check on the first item.
                        indicatorType = 1
                        isIndicatorOutside = true
                        when (data.mediaContent?.type) {
                            "video" -> {
                                "media_video_1"
                            }

                            "image" -> {
                                "media_image_1"
                            }

                            else -> {
                                null
                            }
                        }
                    }

                    is InfoRailType8Data -> {
                        "type_8_info_rail"
                    }

                    is ImageTextSnippetDataType12 -> {
                        "type_12"
                    }

                    else -> {
                        null
                    }
                }
                // An open_gallery item with no action data is replaced by a copy whose action
                // opens all collected images at its own image's index; the index is 0 when the
                // list is null. The copy takes over the original's tracking data. Other items pass
                // through unchanged.
                if (typeKey != null) {
                    val transformedData = when (data) {
                        is ImageTextSnippetDataType19 -> {
                            var resultData: BaseSnippetData = data
                            val validData = data.takeIf {
                                it.clickAction?.actionType == "open_gallery" &&
                                        (it.clickAction?.actionData == null)
                            }
                            if (validData != null) {
                                val openGalleryActionData = OpenGalleryActionData(
                                    images = Collections.unmodifiableList(imageDataList),
                                    index = imageDataList?.indexOf(validData.imageData) ?: 0
                                )
                                resultData = validData.copy(
                                    clickAction = ActionItemData(
                                        actionType = "open_gallery",
                                        openGalleryActionData
                                    )
                                )
                                resultData.extractAndSaveBaseTrackingData(validData)
                            }
                            resultData
                        }

                        is ImageTextSnippetDataType16 -> {
                            var resultData: BaseSnippetData = data
                            val validData = data.takeIf {
                                it.clickAction?.actionType == "open_gallery" &&
                                        it.clickAction?.actionData == null
                            }
                            if (validData != null) {
                                val openGalleryActionData = OpenGalleryActionData(
                                    images = Collections.unmodifiableList(imageDataList),
                                    index = imageDataList?.indexOf(validData.imageData) ?: 0
                                )
                                resultData = validData.copy(
                                    clickAction = ActionItemData(
                                        actionType = "open_gallery",
                                        openGalleryActionData
                                    )
                                )
                                resultData.extractAndSaveBaseTrackingData(validData)
                            }
                            resultData
                        }

                        is MediaSnippetType1Data -> {
                            var resultData: BaseSnippetData = data
                            val validData = data.takeIf {
                                it.clickAction?.actionType == "open_gallery" &&
                                        it.clickAction?.actionData == null &&
                                        it.mediaContent?.type == "image" &&
                                        (it.mediaContent?.mediaData as? ImageData != null)
                            }
                            if (validData != null) {
                                val openGalleryActionData = OpenGalleryActionData(
                                    images = Collections.unmodifiableList(imageDataList),
                                    index = imageDataList?.indexOf(validData.mediaContent?.mediaData as? ImageData) ?: 0
                                )
                                resultData = validData.copy(
                                    clickAction = ActionItemData(
                                        actionType = "open_gallery",
                                        openGalleryActionData
                                    )
                                )
                                resultData.extractAndSaveBaseTrackingData(validData)
                            }
                            resultData
                        }

                        is InfoRailType8Data -> {
                            data
                        }

                        is ImageTextSnippetDataType13 -> {
                            data
                        }

                        is ImageTextSnippetDataType12 -> {
                            data
                        }

                        else -> {
                            null
                        }
                    }
                    if (transformedData != null) {
                        carouselGalleryItemList.add(CarouselGalleryItem(type = typeKey, data = transformedData))
                    }
                }
            }
            // With indicator type 2 and a type 19 first item, the indicator sits on the images and
            // the side margin shrinks to femto spacing.
            val isFirstItemFloating = indicatorType == 2 &&
                    carouselGalleryItemList.getOrNull(0)?.type == "type_19"

            // The row's position is its index in universalList once added.
            universalList.add(
                ZCarouselGalleryRvData(
                    data = carouselGalleryItemList,
                    shouldAutoScroll = shouldAutoScroll,
                    indicatorType = indicatorType,
                    indicatorPosition = if (isIndicatorOutside) IndicatorPosition.outside else IndicatorPosition.inside,
                    bgColor = snippetData.bgColor,
                    pagingConfig = layoutCodeData.layoutData?.pagingConfig,
                    position = universalList.size,
                    bottomRightTagData = snippetData.bottomRightTag,
                    isIndicatorInsideImages = isFirstItemFloating,
                    marginPageSideDimenRes = if (isFirstItemFloating) {
                        R.dimen.sushi_spacing_femto
                    } else {
                        R.dimen.sushi_spacing_page_side
                    },
                    currentItemIdBeingViewed = snippetData.retainedPositionId,
                    initialAutoScrollDelay = layoutCodeData.layoutData?.initialAutoScrollDelay?.toLong(),
                    autoScrollTime = layoutCodeData.layoutData?.autoScrollDuration?.toLong(),
                )
            )
        } else {
            // Outside a carousel, only a list with exactly one item adds anything. Type 16 and 19
            // are added directly. An info rail type 8 is added followed by a bottom tag row. Type
            // 12 has its subtitle 3 parsed as markdown and the raw text cleared.
            snippetData.itemList?.takeIf { itemList -> itemList.size == 1 }?.getOrNull(0)?.let { data ->
                (data as? ImageTextSnippetDataType16)?.let { universalList.add(it) }
                (data as? ImageTextSnippetDataType19)?.let { universalList.add(it) }
                (data as? InfoRailType8Data)?.let {
                    universalList.add(it)
                    snippetData.bottomTag?.let { tagData ->
                        universalList.add(
                            TagLayoutDataType5(
                                tagData = tagData,
                                layoutConfigData = LayoutConfigData(
                                    marginTop = R.dimen.sushi_spacing_mini,
                                    marginBottom = R.dimen.sushi_spacing_mini,
                                    paddingStart = R.dimen.sushi_spacing_base,
                                    paddingEnd = R.dimen.sushi_spacing_base,
                                ),
                                bgColor = snippetData.bgColor
                            )
                        )
                    }
                }
                (data as? ImageTextSnippetDataType12)
                    ?.also { type12Data ->
                        type12Data.subtitle3Data?.text?.let { text ->
                            text.takeIf { it.isNotBlank() }?.let {
                                type12Data.markdownSubtitle3Text = MarkdownParser.parse(it, false)
                                type12Data.subtitle3Data?.text = ""
                            }
                        }
                        universalList.add(type12Data)
                    }
            }
        }
    }

    /**
     * Adds a title row when a title, subtitle or right button exists. Each type 10 item gets a
     * type 3 renderer built from its own visible cards and items. Then one type 10 row holds all
     * type 10 items with the response background. A non-null empty list still adds that row.
     */
    fun curateInfoRailSnippet(
        snippetResponse: SnippetItemListResponse<*>,
        list: ArrayList<in UniversalRvData>,
        impressionsUpdaterMld: MutableLiveData<Boolean>?
    ) {
        if (snippetResponse.titleData != null || snippetResponse.subtitleData != null ||
            snippetResponse.rightButton != null
        ) {
            addTitleRvSnippet(
                snippetResponse,
                list,
                snippetResponse.bgColor,
                impressionsUpdaterMld = impressionsUpdaterMld
            )
        }
        snippetResponse.itemList?.let { snippetItems ->
            val infoRailItemList = snippetItems.filterIsInstance<InfoRailType10ItemData>()
            for (infoRailItem in infoRailItemList) {
                infoRailItem.data?.apply {
                    data =
                        InfoRailType3RendererData(
                            visibleCards = infoRailItem.data?.visibleCards,
                            data = infoRailItem.data?.items
                        )
                }
            }
            list.add(
                InfoRailDataType10(
                    items = infoRailItemList,
                    bgColor = snippetResponse.bgColor
                )
            )
        }
    }

    /**
     * Gives every type 36 card the rail-wide subtitle 4 visibility, the rating flag and the
     * longest bottom title text, so all cards reserve the same space. It then adds a title row and
     * one horizontal row of those cards. Items of other types are dropped.
     */
    fun addImageTextSection(
        snippetData: SnippetItemListResponse<*>,
        snippetDataList: ArrayList<in UniversalRvData>,
        updateItemEvent: MutableLiveData<Boolean>?
    ) {

        val itemsList = mutableListOf<ImageTextSnippetDataType36>()

        val subtitle4Visibility = ImageTextSnippetType36View.getSubtitle4Visibility(snippetData.itemList)
        val shoudShowRatingView = ImageTextSnippetType36View.hasRatingData(snippetData.itemList)

        // Item with the longest bottom container title; the first one wins on ties
        val longestTitleText =
            snippetData.itemList?.maxByOrNull {
                (it as? ImageTextSnippetDataType36)?.bottomContainer?.titleData?.text?.length ?: 0
            }

        snippetData.itemList?.forEach { it ->

            (it as? ImageTextSnippetDataType36)?.apply {
                this.subTitle4Visibility = subtitle4Visibility
                this.shouldShowRatingView = shoudShowRatingView
                this.longestTitleText =
                    (longestTitleText as? ImageTextSnippetDataType36)?.bottomContainer?.titleData?.text
                        ?: ""
            }?.also { itemsList.add(it) }
        }

        // Called even without a title; addTitleRvSnippet builds the row from whatever title fields
        // exist.
        addTitleRvSnippet(snippetData, snippetDataList, impressionsUpdaterMld = updateItemEvent)

        snippetDataList.add(HorizontalRvData(itemsList))
    }

    /**
     * Adds multiline text cards straight into the list, not inside a horizontal row. Each card
     * first takes the section background. Before them come a title row with page side margins,
     * when there is title text or an image, and a typed separator.
     */
    fun addMultilineTextSection(
        snippetData: SnippetItemListResponse<*>,
        snippetDataList: ArrayList<in UniversalRvData>
    ) {

        val itemsList = mutableListOf<MultilineTextSnippetDataType1>()

        snippetData.itemList?.forEach { it ->
            (it as? MultilineTextSnippetDataType1)?.apply {
                this.bgColor = snippetData.bgColor
            }?.also { itemsList.add(it) }
        }

        if (!(TextUtils.isEmpty(snippetData.titleData?.text) && TextUtils.isEmpty(snippetData.titleImage?.url))) {
            addTitleRvSnippet(
                snippetData = snippetData,
                snippetDataList = snippetDataList,
                bgColor = snippetData.bgColor,
                layoutConfigData = LayoutConfigData().apply {
                    marginTop = R.dimen.sushi_spacing_page_side
                    marginBottom = R.dimen.sushi_spacing_page_side
                }
            )
        }

        if(snippetData.separator?.snippetConfigSeparatorType != null) {
            addSeparatorItem(snippetDataList, snippetData.separator)
        }

        snippetDataList.addAll(itemsList)
    }

    /**
     * Adds a title row with a page side top margin when a title exists, then appends every item
     * unchanged.
     */
    fun addTitledItems(
        snippetData: SnippetItemListResponse<*>,
        snippetDataList: ArrayList<Any?>
    ) {
        if (snippetData.titleData != null){
            addTitleRvSnippet(
                snippetData = snippetData,
                snippetDataList = snippetDataList,
                bgColor = snippetData.bgColor,
                layoutConfigData = LayoutConfigData().apply {
                    marginTop = R.dimen.sushi_spacing_page_side
                }
            )
        }

        snippetData.itemList?.let { items->
            if(items.isNotEmpty()) {
                snippetDataList.addAll(items)
            }
        }
    }

    /**
     * Main dispatcher for one response. It spreads the snippet config's radii and border across
     * the title row and the items, then adds rows according to snippetType. Unknown types take the
     * generic path, where the layout type picks carousel, grid, multi-scroll or staggered and
     * title, button, tag, footer and collapse rows are added around the body. position stands in
     * for the snippet id in the collapse action.
     */
    fun curateSnippet(snippetType: String?,
                      snippetData: SnippetItemListResponse<*>,
                      data: SnippetResponseData,
                      universalList: ArrayList<Any?>,
                      position: Int,
                      isTopicPage: Boolean,
                      checkIfAllvals: Boolean) {
        // With a title, the title row gets the top radius, highlight and a border left open at the
        // bottom, and the flag below is raised. Without one, the first item gets them. The let
        // returns Unit, which is not null, so the elvis branch runs only when the title is null.
        val borderData = data.snippetConfig?.border
        var topPartInjectedToATrackingLayout = false
        (snippetData.titleData?.let {
            snippetData.topRadius = data.snippetConfig?.topRadius?.getDensityPixels()?.toFloat()
            snippetData.highlightData = data.snippetConfig?.highlightData
            borderData?.let { border ->
                snippetData.border = Border(border.width,
                    border.colors,
                    border.radius,
                    Border.Config(border.config?.left,
                        border.config?.top,
                        border.config?.right,
                        false),
                    border.type)
            }
            topPartInjectedToATrackingLayout = true
        } ?: snippetData.itemList?.getOrNull(0)?.let { item ->
            (item as? BaseSnippetData)?.let {
                it.topRadius = data.snippetConfig?.topRadius?.getDensityPixels()?.toFloat()
                it.highlightData = data.snippetConfig?.highlightData
                borderData?.let { border ->
                    it.border = Border(border.width,
                        border.colors,
                        border.radius,
                        Border.Config(border.config?.left,
                            border.config?.top,
                            border.config?.right,
                            false),
                        border.type)
                }
            }
        })

        // Middle items keep only their side borders
        snippetData.itemList?.forEachIndexed { index, i ->
            if (index != (snippetData.itemList?.size?.minus(1) ?: -1) && (topPartInjectedToATrackingLayout || index != 0)) {
                (i as? BorderHolder)?.apply {
                    // With a title row, the first item is treated as a middle item too. Only the
                    // last item is left out of this side-only pass.
                    borderData?.let { border ->
                        this.border = Border(border.width,
                            border.colors,
                            border.radius,
                            Border.Config(border.config?.left,
                                false,
                                border.config?.right,
                                false),
                            border.type)
                    }
                }
            }
        }

        (snippetData.itemList?.getOrNull((snippetData.itemList?.size ?: 0) - 1) as? BaseSnippetData)?.let {
            // The last item gets the bottom radius. Its border keeps any side values it already
            // has and takes the config's bottom side, so a single item without a title keeps the
            // top from the first-item pass.
            it.bottomRadius = data.snippetConfig?.bottomradius?.getDensityPixels()?.toFloat()
            borderData?.let { border ->
                it.border = Border(border.width,
                    border.colors,
                    border.radius,
                    Border.Config(it.border?.config?.left ?: border.config?.left,
                        it.border?.config?.top ?: border.config?.top,
                        it.border?.config?.right ?: border.config?.right,
                        border.config?.bottom),
                    border.type)
            }
        }


        // Every form field takes the response id.
        snippetData.id?.let { id ->
            snippetData.itemList?.filterIsInstance<FormFieldData>()?.forEach { formFieldData ->
                formFieldData.id = id
            }
        }
        updateSnippetResponseData(data)
        // A list action gets a fresh LiveData. It is handed to the title rows and carousels as the
        // hide or impression updater, and to the list action itself in createSnippetData.
        val hasListAction = snippetData.listAction != null
        val listActionLiveData = if (hasListAction) MutableLiveData<Boolean>() else null

        // On topic pages, an invisible placeholder row carrying the response id goes first.
        if (snippetData.id != null && isTopicPage) {
            universalList.add(DummyViewData(placeHolderType = "response_dummy_id_placeholder_type",
                id = snippetData.id))
        }

        // Bottom containers are shown only if at least one item has content for them
        if (snippetData.itemList?.getOrNull(0) is V2ImageTextSnippetDataType40) {
            // The bottom container is shown on every type 40 card when any card has a bottom title
            // or a top container separator.
            val isSeeMoreRequired = snippetData.itemList?.firstOrNull { item ->
                (item as? V2ImageTextSnippetDataType40)?.bottomContainer?.titleData != null ||
                    (item as? V2ImageTextSnippetDataType40)?.topContainer?.bottomSeparator != null
            } != null

            snippetData.itemList?.forEach { item ->
                if (item is V2ImageTextSnippetDataType40) item.shouldShowBottomContainer =
                    isSeeMoreRequired
            }
        }
        when (snippetType) {
            "calculation_snippet_type_1" -> {
                // The items are copied only when the item list is an ArrayList at runtime. The
                // title row needs title text or a title image URL.
                val items = ArrayList<UniversalRvData>()

                (snippetData.itemList as? ArrayList<UniversalRvData>)?.run {
                    items.addAll(this)
                }

                if (TextUtils.isEmpty(snippetData.titleData?.text)) {
                    snippetData.titleImage?.let {
                        val imageUrl: String? = it.url

                        if (!TextUtils.isEmpty(imageUrl)) {
                            addTitleRvSnippet(snippetData,
                                universalList,
                                snippetData.bgColor)
                        }
                    }
                } else {
                    addTitleRvSnippet(snippetData,
                        universalList,
                        snippetData.bgColor)
                }

                universalList.add(ZCalculationsSnippetDataType1(items, snippetData.bgColor))
            }
            "tag_layout_type_1" -> {
                // The tags are copied only when the item list is an ArrayList at runtime.
                val tags = ArrayList<TagData>()

                (snippetData.itemList as? ArrayList<TagData>)?.run {
                    tags.addAll(this)
                }

                if (snippetData.titleData != null || snippetData.subtitleData != null || snippetData.rightButton != null) {
                    addTitleRvSnippet(snippetData,
                        universalList,
                        snippetData.bgColor,
                        impressionsUpdaterMld = listActionLiveData)
                }

                universalList.add(TagLayoutDataType1(tags, snippetData.bgColor))
            }
            "media_snippet_type_1" -> {
                // Gallery-style types go through the carousel curateSnippet with the list action
                // LiveData.
                curateSnippet(snippetData, data, universalList, listActionLiveData)
            }
            "ticker_snippet_type_1" -> {
                // Only ResBottomContainer items reach the ticker row.
                universalList.add(BottomImageSubtitleRendererData(
                    snippetData.itemList?.filterIsInstance(ResBottomContainer::class.java)))
            }

            "info_rail_type_3" -> {
                addInfoRailItems(snippetData, data, universalList)
            }

            "info_rail_type_8" -> {
                curateSnippet(snippetData, data, universalList, listActionLiveData)
            }

            "info_rail_type_10" -> {
                curateInfoRailSnippet(snippetData, universalList, listActionLiveData)
            }

            "multi_line_text_snippet_type_1" -> {
                addMultilineTextSection(snippetData, universalList)
            }

            "multi_line_text_snippet_type_3" -> {
                addTitledItems(snippetData, universalList)
            }

            "image_text_snippet_type_16" -> {
                curateSnippet(snippetData, data, universalList, listActionLiveData)
            }

            "image_text_snippet_type_19" -> {
                curateSnippet(snippetData, data, universalList, listActionLiveData)
            }

            "image_text_snippet_type_36" -> {
                addImageTextSection(snippetData, universalList, listActionLiveData)
            }

            "radio_button_snippet_type_1" -> {
                // Each radio button is wrapped with the response id and spacing margins. An empty
                // item list adds nothing after the title.
                snippetData.titleData?.let {
                    addTitleRvSnippet(snippetData,
                        universalList,
                        snippetData.bgColor,
                        layoutConfigData = LayoutConfigData(0, 0, 0, 0,
                            R.dimen.sushi_spacing_extra,
                            R.dimen.sushi_spacing_page_side))
                }
                val radioButtonSnippet = ArrayList<ZRadioButtonData>()
                snippetData.itemList?.let {
                    if (it.isEmpty()) null
                    else it
                }?.forEach {
                    (it as? RadioButtonData)?.apply {
                        radioButtonSnippet.add(
                            ZRadioButtonData(this, snippetData.id).apply {
                                this.layoutConfigData = LayoutConfigData(0,
                                    R.dimen.sushi_spacing_mini,
                                    R.dimen.sushi_spacing_macro,
                                    R.dimen.sushi_spacing_page_side
                                )
                            }
                        )
                    }
                }
                universalList.addAll(radioButtonSnippet)
            }

            "v2_image_text_snippet_type_26" -> {
                snippetData.itemList?.let { universalList.addAll(it) }
            }

            "v2_image_text_snippet_type_9" -> {
                // Only the first item is added, with base spacing on all sides.
                val firstElem =
                    (snippetData.itemList?.getOrNull(0) as? V2ImageTextSnippetDataType9)
                firstElem?.let { item ->
                    item.layoutConfig = LayoutConfigData(0, 0, 0, 0,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_base)
                    universalList.add(item)
                }
            }

            "v2_image_text_snippet_type_55" -> {
                val firstElem =
                    (snippetData.itemList?.getOrNull(0) as? V2ImageTextSnippetDataType55)
                firstElem?.let { item ->
                    universalList.add(ZV2ImageTextSnippetDataType55.fromV2Data(item))
                }
            }

            "v2_image_text_snippet_type_63" -> {
                (snippetData.itemList?.getOrNull(0) as? V2ImageTextSnippetType63Data)?.let { v2ImageTextSnippetType63Data ->
                    v2ImageTextSnippetType63Data.apply {
                        // Rounded corners use the server radius through getDensityPixels, or extra
                        // spacing when none is sent, and the gradient gets the same corner radius.
                        // Example: a radius of 12 becomes getDensityPixels(12) pixels.
                        if (shouldRoundCorner == true) {
                            radius = (radius?.getDensityPixels() ?: ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)).toFloat()
                            radius?.toFloat()?.let {
                                gradientColorData?.cornerRadius = it
                            }
                        }
                    }
                    universalList.add(v2ImageTextSnippetType63Data)
                }
            }

            "v2_image_text_snippet_type_67" -> {
                // Type 67 items become a pager or flat rows in curateItems.
                curateItems(snippetData, data, universalList)
            }

            else -> {
                // Span configs and backgrounds are pushed into the items before any row is built
                // from them.
                applyLayoutAndBgColor(data, snippetData)
                if (snippetType.equals("image_text_snippet_type_12",
                        ignoreCase = false) || snippetType.equals(
                        "image_text_snippet_type_13",
                        ignoreCase = false)) {
                    // Type 12 and 13 carousels with a paging config take the gallery path and
                    // return, so no generic button, tag, footer or collapse row is added for them.
                    if (data.layoutData?.layoutType.equals("carousel", ignoreCase = false) && data.layoutData?.pagingConfig != null) {
                        curateSnippet(snippetData, data, universalList, listActionLiveData)
                        return
                    }
                }
                // With checkIfAllvals, a white background (type "white", any case) is dropped to
                // null; otherwise the response background is used.
                val bgColor =
                    if (checkIfAllvals) snippetData.bgColor?.takeUnless {
                        "white".equals(it.type, true)
                    } else snippetData.bgColor

                // A null item list adds no rows at all on this path, not even the title.
                snippetData.itemList?.let { itemList ->
                    val shouldAddTitleSnippet =
                        !(TextUtils.isEmpty(snippetData.titleData?.text) && TextUtils.isEmpty(
                            snippetData.titleImage?.url))
                    if (shouldAddTitleSnippet) {
                        addTitleRvSnippet(
                            snippetData,
                            universalList,
                            bgColor,
                            0f,
                            listActionLiveData,
                            config = data.snippetConfig,
                            data = data,
                            bgGradient = snippetData.bgGradient)
                        (snippetData.separator)?.let {
                            if (it.snippetConfigSeparatorType != null) {
                                addSeparatorItem(universalList, snippetData.separator)
                            }
                        }
                    }

                    snippetData.header?.data?.let {
                        addItemAdjustingHeader(it as? UniversalRvData, snippetData.bgColor, universalList)
                    }

                    // Layout types other than these four add no body rows.
                    when (data.layoutData?.layoutType) {
                        "carousel" -> {
                            universalList.add(SearchSnippetCurator.createSnippetData(
                                itemList as List<UniversalRvData>,
                                snippetData,
                                listActionLiveData,
                                universalList,
                                bgColor,
                                data,
                                snippetData.bgGradient))
                        }

                        "grid" -> {
                            // maxCount caps the added items, collapsedCount is the second cap, and
                            // the layout's sectionCount is the column count. The last row added so
                            // far is passed as props when it is a title row, so it takes the top
                            // border and radius.
                            curateSnippetItems(itemList as List<UniversalRvData>,
                                universalList,
                                snippetData.maxCount,
                                data.layoutData?.collapsedCount,
                                data.layoutData?.sectionCount,
                                data.snippetConfig,
                                universalList.lastOrNull() as? TitleRvData,
                                snippetData.bgGradient,
                                data)
                        }

                        "multi_scroll_carousel" -> {
                            addMultiScrollItem(snippetData, data, universalList)
                        }

                        "staggered" -> {
                            addStaggeredRvItem(itemList as List<UniversalRvData>,
                                universalList,
                                snippetData.bgColor,
                                data.layoutData)
                        }
                    }
                    // A bottom button is added only when it has text. The snippet type decides its
                    // width and margins.
                    if (snippetData.bottomButton != null && !TextUtils.isEmpty(snippetData.bottomButton?.text)) {
                        addZButtonSnippet(snippetType,
                            snippetData,
                            bgColor,
                            universalList)
                    }

                    (snippetData.bottomTag)?.let { bottomTagData ->
                        TagLayoutDataType5(bottomTagData,
                            LayoutConfigData(0, 0, 0, 0,
                                R.dimen.sushi_spacing_mini,
                                R.dimen.sushi_spacing_mini,
                                R.dimen.sushi_spacing_base,
                                R.dimen.sushi_spacing_base),
                            snippetData.bgColor,
                            bottomTagData.id).let {
                            universalList.add(it)
                        }
                    }

                    (snippetData.footer?.data as? UniversalRvData)?.let { footerRvData ->
                        var footerItem: UniversalRvData = footerRvData
                        (snippetData.footer?.data as? FooterSnippetType2Data)?.let { footerData ->
                            when (snippetData.itemList?.getOrNull(0)) {
                                is V2ImageTextSnippetDataType16 -> {
                                    // Under a v2 type 16 rail the footer gets extra top and base
                                    // bottom spacing. Under radio buttons it gets base spacing
                                    // around its title separator and a nano bottom radius.
                                    footerItem = footerData.copy(
                                        spacingConfiguration = LayoutConfigData(
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_extra,
                                            R.dimen.sushi_spacing_base,
                                            R.dimen.sushi_spacing_femto),
                                        titleTopSeparatorSpacingConfiguration = LayoutConfigData(
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto))
                                }

                                is RadioButton3Data -> {
                                    footerItem = footerData.copy(
                                        spacingConfiguration = LayoutConfigData(
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto),
                                        titleTopSeparatorSpacingConfiguration = LayoutConfigData(
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_base,
                                            R.dimen.sushi_spacing_base,
                                            R.dimen.sushi_spacing_base,
                                            R.dimen.sushi_spacing_femto),
                                        bottomRadiusProvided = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                                    )
                                }
                            }
                        }
                        (footerItem as? BaseTrackingData)?.let {
                            (snippetData.footer?.data as? BaseTrackingData)?.let { oldBaseTrackingData ->
                                it.extractAndSaveBaseTrackingData(oldBaseTrackingData)
                            }
                        }
                        // The footer takes over the bottom radius of the snippet above it
                        (footerItem as? RadiusHolder)?.apply {
                            (universalList.lastOrNull() as? RadiusHolder)?.let { lastSnippet ->
                                bottomRadius = lastSnippet.bottomRadius
                                // The bottom radius moves to the footer, so the rounded corner
                                // sits at the real bottom.
                                lastSnippet.bottomRadius = null
                            }
                        }
                        universalList.add(footerItem)
                    }
                    // A collapsed count adds a collapse button whose action carries the response
                    // id, or the position as text. Its see more and see less texts and colors are
                    // set only when the bottom button has a color.
                    data.layoutData?.collapsedCount?.let {
                        val actionItemData = ActionItemData().apply {
                            snippetIdentifier = snippetData.id ?: position.toString()
                        }
                        val collapseBtnData = ZCollapsibleButtonRendererData(
                            bgColor = snippetData.bottomButton?.bgColor,
                            borderColor = snippetData.bottomButton?.borderColor,
                            clickAction = actionItemData
                        ).apply {
                            snippetData.bottomButton?.color?.let { color ->
                                expandedText?.color = color
                                expandedText?.text = ResourceHelper.getString(R.string.see_less)
                                collapsedText?.color = color
                                collapsedText?.text = ResourceHelper.getString(R.string.see_more)
                            }
                        }
                        universalList.add(collapseBtnData)
                    }
                }
            }
        }
    }

    /**
     * Turns type 67 items into display rows. It adds a title row and header, prepares each type 67
     * item's nested items and text styles, and then adds either one pager row (when a paging
     * config exists) or the items as flat rows. A null item list adds nothing at all.
     */
    fun curateItems(response: SnippetItemListResponse<*>, responseData: SnippetResponseData, items: ArrayList<Any?>) {
        val pagingConfig = responseData.layoutData?.pagingConfig
        val snippetList = response.itemList ?: return
        val layoutType  = responseData.layoutData?.layoutType

        // Add title snippet if title text or title image exists
        if (!TextUtils.isEmpty(response.titleData?.text) || !TextUtils.isEmpty(response.titleImage?.url)) {
            addTitleRvSnippet(response, items)
        }

        response.header?.data?.let { headerData ->
            if (headerData is UniversalRvData) items.add(headerData)
        }

        snippetList.forEachIndexed { _, item ->
            if (item !is V2ImageTextSnippetType67Data) return@forEachIndexed

            val hasTitle = item.titleData != null

            // Nested snippet list inside the item
            if (item.item?.snippetData is SnippetItemListResponse<*>) {
                val innerResponse = item.item?.snippetData as? SnippetItemListResponse<*>
                item.items = innerResponse?.itemList
                item.items?.forEach {
                    if (it is V2ImageTextSnippetType68Data) {
                        it.disableSnippetImpressionTracking = true
                        it.disableSnippetClickTracking = true
                        it.shouldShowImageOverlay = hasTitle
                    }
                }
            }

            // The title and subtitle are built as white, single-line text data with fixed type
            // codes.
            item.zTitleTextData = item.titleData?.let { textData ->
                ZTextData.Companion.create(
                    type = 57,
                    data = textData,
                    defaultTextColorRes = R.color.sushi_white,
                    defaultMaxLines = 1
                )
            }

            item.zSubtitleTextData = item.subtitleData?.let { textData ->
                ZTextData.Companion.create(
                    type = 35,
                    data = textData,
                    defaultTextColorRes = R.color.sushi_white,
                    defaultMaxLines = 1
                )
            }

            item.zViewPagerV2Data = V2ImageTextSnippetType67Data.createViewPagerData(item)
        }

        if (pagingConfig != null) {
            val hasScrolling = responseData.layoutData?.shouldAutoScroll ?: false
            // Auto-scroll needs both the layout flag and more than one item.
            val shouldStartPagingFromFirstPosition = snippetList.size > 1
            // The corner radius comes from the first item, or 16.
            val cornerRadius =
                (snippetList.firstOrNull() as? V2ImageTextSnippetType67Data)?.cornerRadius
                    ?: 16
            val shouldEnableAutoScroll = hasScrolling && shouldStartPagingFromFirstPosition
            // The indicator is hidden only when the config says true. A cyclic carousel layout
            // type makes the pager cyclic.
            val showPaginationIndicator = pagingConfig.shouldHideIndicator != true

            items.add(
                V2ImageTextSnippetType67Data.createPagerSnippetData(
                    snippetList,
                    responseData.layoutData,
                    shouldEnableAutoScroll,
                    showPaginationIndicator,
                    cornerRadius,
                    "cyclic_carousel" == layoutType
                )
            )
        } else {
            items.addAll(snippetList)
        }
    }

    /**
     * Builds the single horizontal row for a carousel. It first measures the section items and
     * writes shared heights and line counts into them, chosen by the first item's type. It then
     * converts known network types to display models, appends the list action, applies more
     * list-wide line and flag rules, and wraps everything in an overlay, snap or plain horizontal
     * row.
     */
    fun createSnippetData(
        sectionItems: List<UniversalRvData>,
        snippetData: SnippetItemListResponse<*>,
        isHideSnippetLD: MutableLiveData<Boolean>?,
        universalList: List<*>,
        sectionBGColor: ColorData?,
        snippetResponseData: SnippetResponseData,
        sectionBGColorGradient: GradientColorData?
    ): UniversalRvData {
        val tempSectionItems = arrayListOf<UniversalRvData>()
        // The measurement below writes into the network items before they are converted in the
        // loop further down.
        val firstItem = sectionItems.getOrNull(0)
        // Type 27
        if (firstItem is V2ImageTextSnippetDataType27) {

            // visible item counts in one row
            val itemCount = snippetResponseData.layoutData?.visibleCards
                ?: getFloatResource(R.dimen.items_per_screen_image_text_v2_type_16, ResourceHelper.getContext())

            // The visible card count fills setContainerHeights' horizontalPadding slot.
            setContainerHeights(itemCount, sectionItems)

        } else if (firstItem is V3ImageTextSnippetDataType32) {
            // visible item counts in one row
            val itemCount = snippetResponseData.layoutData?.visibleCards
                ?: getFloatResource(R.dimen.items_per_screen_image_text_v3_type_32, ResourceHelper.getContext())

            applyContainerHeights(itemCount, sectionItems)
        } else if (firstItem is V2ImageTextSnippetDataType23) {
            applyLayoutSizes(sectionItems)
        } else if (firstItem is V3ImageTextSnippetDataType21) {
            // visible item counts in one row
            val itemCount = snippetResponseData.layoutData?.visibleCards
                ?: getFloatResource(R.dimen.items_per_screen_image_text_v3_type_21, ResourceHelper.getContext())
            updateMaxContainerHeight(itemCount, sectionItems as List<V3ImageTextSnippetDataType21>)
        } else if (firstItem is V2ImageTextSnippetDataType16) {
            // Extra spacing is the subtitle padding and page side spacing the title padding. Extra
            // line counts are set before the shared heights.
            val lineExtra = ResourceHelper.getDimension(R.dimen.sushi_spacing_extra)
            val lineMax = ResourceHelper.getDimension(R.dimen.sushi_spacing_page_side)
            val cardCount = snippetResponseData.layoutData?.visibleCards
                ?: getFloatResource(R.dimen.items_per_screen_image_text_v2_type_16, ResourceHelper.getContext())

            applyExtraLineCounts(sectionItems as List<V2ImageTextSnippetDataType16>, cardCount, lineExtra, lineMax)
            applyType16Layout(sectionItems as List<V2ImageTextSnippetDataType16>, cardCount)

        } else if (firstItem is V2ImageTextSnippetDataType69) {
            // Types 69, 33 and 34 use their per-screen resource counts; the server's visible cards
            // are not consulted here.
            val itemCount =
                getFloatResource(R.dimen.items_per_screen_image_text_v2_type_69, ResourceHelper.getContext())
            applyType69Layout(itemCount, sectionItems as List<V2ImageTextSnippetDataType69>)
        } else if (firstItem is V2ImageTextSnippetDataType33) {
            val itemCount =
                getFloatResource(R.dimen.items_per_screen_image_text_v2_type_33, ResourceHelper.getContext())
            applyMinLinesType33(itemCount, sectionItems as? List<V2ImageTextSnippetDataType33>)
        } else if (firstItem is V2ImageTextSnippetDataType34) {
            val itemCount =
                getFloatResource(R.dimen.items_per_screen_image_text_v2_type_34, ResourceHelper.getContext())
            applyMinLinesType34(itemCount, sectionItems as? List<V2ImageTextSnippetDataType34>)
        } else if (firstItem is V3ImageTextSnippetDataType33) {
            val itemCount =
                snippetResponseData.layoutData?.visibleCards
                    ?: getFloatResource(R.dimen.items_per_screen_v3_image_text_snippet_type_33, ResourceHelper.getContext())
            applyTextTruncationFlags(itemCount, sectionItems as? List<V3ImageTextSnippetDataType33>)
        }

        // converting SnippetResponse to ZSnippetResponse
        var index = 0
        // index counts every item, converted or not, and promo rails use it as their rail
        // position.
        sectionItems.forEach { snippetItem ->
            val itemPosition = index++
            var tempSnippetItem = snippetItem
            when (snippetItem) {
                // V2/V3 Image Text
                is V2ImageTextSnippetDataType6 -> tempSnippetItem =
                    ZV2ImageTextSnippetDataType6.fromNetworkData(snippetItem)

                is V2ImageTextSnippetDataType7 -> tempSnippetItem =
                    ZV2ImageTextSnippetDataType7.fromNetworkData(snippetItem)

                is V2ImageTextSnippetDataType16 -> tempSnippetItem =
                    ZV2ImageTextSnippetDataType16.fromNetworkData(snippetItem)

                is TagLayoutItemDataType2 -> tempSnippetItem = ZTagLayoutItemDataType2.fromNetworkData(snippetItem)

                is SavingSnippetDataType1 -> tempSnippetItem = ZSavingSnippetDataType1.fromNetwork(snippetItem, null)

                is V2ImageTextSnippetDataType22 -> tempSnippetItem = ZV2ImageTextSnippetDataType22.fromNetworkData(
                    type22Data = snippetItem,
                    containerLayoutData = LayoutConfigData(R.dimen.sushi_spacing_nano)
                )

                is V2ImageTextSnippetDataType30 -> {
                    tempSnippetItem = ZV2ImageTextSnippetDataType30.fromNetworkData(snippetItem)
                    if (tempSnippetItem.bgColor != null || tempSnippetItem.borderColor != null) {
                        tempSnippetItem.layoutConfigData = LayoutConfigData(
                            paddingBottom = R.dimen.sushi_spacing_page_side,
                            paddingTop = R.dimen.sushi_spacing_page_side,
                            paddingEnd = R.dimen.sushi_spacing_page_side,
                            paddingStart = R.dimen.sushi_spacing_page_side,
                        )
                    }
                }

                is V2ImageTextSnippetDataType27 -> tempSnippetItem =
                    ZV2ImageTextSnippetDataType27.fromNetworkData(snippetItem)

                is V3ImageTextSnippetDataType32 -> tempSnippetItem =
                    ZV3ImageTextSnippetDataType32.fromNetworkData(snippetItem)

                is PromoRailType1Data -> tempSnippetItem = toMenuPromoV2(
                    snippetItem,
                    itemPosition,
                    LayoutConfigData(R.dimen.sushi_spacing_nano)
                )

                is PromoRailType3Data -> tempSnippetItem = toMenuPromoV3(
                    snippetItem,
                    itemPosition,
                    LayoutConfigData(R.dimen.sushi_spacing_nano)
                )

                is V2ImageTextSnippetType65Data -> tempSnippetItem =
                    ZV2ImageTextSnippetType65Data.fromNetwork(snippetItem)

                is V2ImageTextSnippetType70Data -> tempSnippetItem =
                    ZV2ImageTextSnippetType70Data.fromNetworkData(snippetItem)

                is VideoSnippetDataType4 -> {
                    // The video URL is collected, and the item is added unconverted.
                    collectVideoUrl(snippetItem.media?.mediaData as? NetworkVideoData)
                }

                is V3ImageTextSnippetDataType33 -> {
                    // Same timer rule as in curateSnippetItems: cancel the timer under this id,
                    // then create one only for a positive duration.
                    val id = snippetItem.identificationData?.id ?: "v3_image_text_snippet_type_33"
                    GlobalTimer.cancelTimer(id)
                    val duration = snippetItem.topContainer?.timer?.duration?.toLong()
                    val timerHelper = duration?.takeIf {
                        it > 0
                    }?.let {
                        TimerData(it)
                    }?.let {
                        GlobalTimer.getOrCreateTimer(
                            GlobalTimer.InitModel(
                                timerData = it,
                                timerType = GlobalTimer.getDefaultTimerType(),
                                snippetId = snippetItem.identificationData?.id ?: "v3_image_text_snippet_type_33"
                            )
                        )
                    }

                    tempSnippetItem = ZV3ImageTextSnippetDataType33.fromNetworkData(snippetItem, timerHelper)
                }
            }
            tempSectionItems.add(tempSnippetItem)
        }

        // add list action item:
        val listAction = snippetData.listAction
        // The list action becomes the last item of the row, and its visibility follows the hide
        // LiveData.
        if (listAction != null) {
            snippetData.listAction?.visibleLD = isHideSnippetLD
            tempSectionItems.add(listAction)
        }

        // for type-19
        if (sectionItems.getOrNull(0) is V2ImageTextSnippetDataType19) {
            val v19Type =
                (sectionItems as? MutableList<UniversalRvData>) ?: arrayListOf()
            // check tag exists
            val isTagExists = v19Type.hasAnyTag()
            // get the max lines for each field in the Type19 snippets
            val visibleCards =
                getFloatResource(R.dimen.items_per_screen_image_text_v2_type_19, ResourceHelper.getContext())
            // The measured counts are the upper bounds. Each card's maxLines lowers its own value,
            // and the largest result goes to every card. Example: 3 measured with maxLines 2 and 4
            // gives min(3, 2) = 2 and min(3, 4) = 3, so 3 is used.
            val minTitleLine = measureTitleWidth(visibleCards, v19Type)
            val minSubtitleLine = measureSubtitleWidth(v19Type, visibleCards)
            val minSubtitle2Line = measureSubtitle2Width(visibleCards, v19Type)
            var maxTitleLine = Int.MIN_VALUE
            var maxSubtitleLine = Int.MIN_VALUE
            var maxSubtitle2Line = Int.MIN_VALUE
            sectionItems.forEach {
                val item = it as? V2ImageTextSnippetDataType19
                maxTitleLine = Math.max(
                    Math.min(minTitleLine, item?.titleData?.maxLines ?: minTitleLine),
                    maxTitleLine
                )
                maxSubtitleLine = Math.max(
                    Math.min(
                        minSubtitleLine,
                        item?.subtitleData?.maxLines ?: minSubtitleLine
                    ), maxSubtitleLine
                )
                maxSubtitle2Line = Math.max(
                    Math.min(
                        minSubtitle2Line,
                        item?.subtitle2Data?.maxLines ?: minSubtitle2Line
                    ), maxSubtitle2Line
                )
            }

            sectionItems.forEach {
                val item = it as? V2ImageTextSnippetDataType19
                item?.apply {
                    shouldTagInvisible = isTagExists
                    titleMinLines = maxTitleLine
                    subtitleMinLines = maxSubtitleLine
                    subtitle2MinLines = maxSubtitle2Line
                }
            }
        }
        // Type-43
        if (sectionItems.getOrNull(0) is ImageTextSnippetDataType43) {
            val v43Type =
                (sectionItems as? MutableList<UniversalRvData>) ?: arrayListOf()
            val visible = snippetResponseData.layoutData?.visibleCards
            // Every type 43 card gets the largest capped title count.
            val maxLinesCount = getMaxTitleLineCount(visible, v43Type as List<ImageTextSnippetDataType43>)
            sectionItems.forEach {
                val item = it as? ImageTextSnippetDataType43
                item?.titleMinLines = maxLinesCount
            }
        }
        //Type 3
        if (sectionItems.getOrNull(0) is ImageTextSnippetDataType3) {
            val v43Type = sectionItems as? MutableList<UniversalRvData>
            val visible = snippetResponseData.layoutData?.visibleCards
            // The title count is measured over all items with the server's visible cards.
            val maxLinesCount = v43Type?.let { measureTitleWidth(visible, it) }
            sectionItems.forEach {
                (it as? ImageTextSnippetDataType3)?.apply {
                    val snippetItems = (sectionItems as? MutableList<UniversalRvData>) ?: arrayListOf()

                    subtitleMinLines = measureSubtitleWidth(snippetItems)
                }
                val titleCurrent = (it as? ImageTextSnippetDataType3)?.titleData?.maxLines ?: 0
                // A card with unset maxLines, or maxLines at least the measured count, gets the
                // measured count (0 when unmeasured). A card with fewer lines gets Int.MIN_VALUE.
                // Example: with 2 measured, maxLines 3 gives 2 and maxLines 1 gives Int.MIN_VALUE.
                if (titleCurrent == 0 || titleCurrent >= (maxLinesCount ?: 0)) {
                    (it as? ImageTextSnippetDataType3)?.titleMinLines = maxLinesCount ?: 0
                } else {
                    (it as? ImageTextSnippetDataType3)?.titleMinLines = Int.MIN_VALUE
                }
            }
        }
        if (sectionItems.getOrNull(0) is ImageTextSnippetDataType41) {
            sectionItems.forEach {
                (it as? ImageTextSnippetDataType41)?.apply {
                    val list = (sectionItems as? MutableList<UniversalRvData>) ?: arrayListOf()

                    // Each type 41 card gets the title count measured over all items with the
                    // resource per-screen count.
                    titleMinLines = measureTitleWidthDefault(list)
                }
            }
        }

        // Checked on the converted items. A type 65 rail shares the height of its tallest middle
        // container.
        if (tempSectionItems.getOrNull(0) is ZV2ImageTextSnippetType65Data) {
            val maxLineCount = 2
            val paddingLeft = ResourceHelper.getDimension(R.dimen.sushi_spacing_page_side)
            val visibleCards =
                getFloatResource(R.dimen.items_per_screen_image_text_v2_type_65, ResourceHelper.getContext())
            // Column width = (screen width - 2 × page side spacing) / cards per screen - size_40.
            val columnWidth = ((ViewUtils.getScreenWidth() - 2f * paddingLeft) / visibleCards).toInt() - ResourceHelper.getDimension(R.dimen.size_40)

            val boundsTitle = Rect()
            val paintTitle = Paint().apply {
                textSize = ResourceHelper.getDimension(R.dimen.sushi_textsize_400)
                typeface = ResourcesCompat.getFont(ResourceHelper.getContext(), R.font.okra_bold)
                style = Paint.Style.FILL

            }
            paintTitle.getTextBounds("title", 0, "title".length, boundsTitle)

            val boundsSubtitle = Rect()
            Paint().apply {
                textSize = ResourceHelper.getDimension(R.dimen.sushi_textsize_100)
                typeface = ResourcesCompat.getFont(ResourceHelper.getContext(), R.font.okra_medium)
                style = Paint.Style.FILL

            }.getTextBounds("subtitle", 0, "subtitle".length, boundsSubtitle)

            var maxContainerHeight = 0
            tempSectionItems.forEach {
                val infoItems =
                    (it as? ZV2ImageTextSnippetType65Data)?.middleContainer?.infoItems
                var containerHeight = 0;
                // Each info item adds macro spacing twice, plus up to 2 title lines of (macro
                // spacing + title glyph height), plus a subtitle row (glyph height + size_7) when
                // subtitle 1 or 3 has text. Example: 2 lines of 4 + 20 plus a subtitle row of 14 +
                // 7 give 8 + 48 + 21 = 77.
                infoItems?.forEach { item ->
                    containerHeight += ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro) * 2
                    val titleMaxLine =
                        countLines(item.titleData?.text?.toString() ?: "title", columnWidth.toFloat(), paintTitle)
                    containerHeight += min(
                        titleMaxLine,
                        maxLineCount
                    ) * (ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro) + boundsTitle.height())
                    if (!item.subtitle1Data?.text.isNullOrEmpty() || !item.subtitle3Data?.text.isNullOrEmpty()) {
                        containerHeight += boundsSubtitle.height() + ResourceHelper.getDimensionPixelOffset(R.dimen.size_7)
                    }
                }
                maxContainerHeight = max(containerHeight, maxContainerHeight)
            }

            tempSectionItems.forEach {
                (it as? ZV2ImageTextSnippetType65Data)?.middleContainer?.maxContainerHeight = maxContainerHeight
            }
        }

        // Each type 29 flag is true when any card has that part, and it is then written into every
        // card so all cards reserve the same space.
        if (tempSectionItems.getOrNull(0) is ImageTextSnippetDataType29) {
            var subtitle1Exists = false
            var bottomSubtitle3Exists = false
            var middleInfoContainerExists = false
            var middleInfoItemsExists = false

            tempSectionItems.forEach {
                (it as? ImageTextSnippetDataType29)?.middleContainer?.apply {
                    if (!subtitleData?.text.isNullOrEmpty()) {
                        subtitle1Exists = true
                    }
                    if (infoContainer != null) {
                        middleInfoContainerExists = true
                    }
                    if (!infoItems.isNullOrEmpty()) {
                        middleInfoItemsExists = true
                    }
                }

                (it as? ImageTextSnippetDataType29)?.bottomContainer?.apply {
                    if (!subtitle3Data?.text.isNullOrEmpty()) {
                        bottomSubtitle3Exists = true
                    }
                }

            }

            tempSectionItems.forEach {
                (it as? ImageTextSnippetDataType29)?.middleContainer?.subtitleExists = subtitle1Exists
            }

            tempSectionItems.forEach {
                (it as? ImageTextSnippetDataType29)?.middleContainer?.infoContainerExists = middleInfoContainerExists
            }
            tempSectionItems.forEach {
                (it as? ImageTextSnippetDataType29)?.middleContainer?.infoItemsExists = middleInfoItemsExists
            }
            tempSectionItems.forEach {
                (it as? ImageTextSnippetDataType29)?.bottomContainer?.subtitle3Exists = bottomSubtitle3Exists
            }
        }

        // resize all items when any of them has a subtitle3
        if (sectionItems.getOrNull(0) is ImageTextSnippetDataType10) {
            val isAvailable = sectionItems.firstOrNull {
                (it as? ImageTextSnippetDataType10)?.subtitle3?.text.isNullOrEmpty().not()
            }

            if (isAvailable != null) {
                sectionItems.forEach {
                    (it as? ImageTextSnippetDataType10)?.shouldResizeView = true
                }
            }
        }

        // to display option selector for Check Boxes
        if (sectionItems.getOrNull(0) is CheckableFormFieldData) {
            // Checkbox fields take the response's checkable flag, false when unset.
            sectionItems.forEach {
                (it as? CheckableFormFieldData)?.checkable = snippetData.checkable ?: false
            }
        }
        if (sectionItems.getOrNull(0) is ImageTextSnippetDataType9) {
            // Every type 9 card gets the title count measured over all items.
            sectionItems.forEach {
                (it as? ImageTextSnippetDataType9)?.minLinesCount =
                    measureTitleWidthDefault(sectionItems as MutableList<UniversalRvData>)
            }
        }

        // Type 1 cards without a per-row count get the resource value. Their vertical subtitles
        // are then ellipsized to that column width with base padding.
        if (sectionItems.getOrNull(0) is V2ImageTextSnippetDataType1) {
            sectionItems.forEach {
                (it as? V2ImageTextSnippetDataType1)?.apply {
                    if (noOfItemsHorizontal == null) {
                        noOfItemsHorizontal =
                            ResourceHelper.getFloatValue(R.dimen.items_per_screen_image_text_v2_type_1).toDouble()
                    }
                    truncateSubtitles(
                        data = verticalSubtitles,
                        startPadding = ResourceHelper.getDimension(R.dimen.sushi_spacing_base),
                        endPadding = noOfItemsHorizontal?.toFloat()
                            ?: ResourceHelper.getFloatValue(R.dimen.items_per_screen_image_text_v2_type_1)
                    )
                }
            }
        }

        // A tag layout uses the first converted item's section count as its span, 1 when unset.
        // Other rows use 1.
        val isTagLayout = tempSectionItems.getOrNull(0) is ZTagLayoutItemDataType2
        val span = if (isTagLayout) {
            (tempSectionItems.getOrNull(0) as? SpanLayoutHolder)?.spanLayoutConfig?.layoutSectionCount?.toInt() ?: 1
        } else 1

        // A background layout or footer layout makes an overlay row. Otherwise snapping types make
        // a snap row, cyclic when the layout says so, and all others make a plain horizontal row.
        var curatedData = if (snippetData.bgLayout != null || snippetData.footerLayout != null) {
            HorizontalOverlayRvData(
                bgLayoutModel = snippetData.bgLayout,
                footerData = snippetData.footerLayout,
                horizontalListItems = tempSectionItems,
                bgColor = sectionBGColor,
                visibleCards = snippetResponseData.layoutData?.visibleCards,
                gradientColorData = sectionBGColorGradient
            )
        } else {
            // Snapping applies to v2 types 47 and 57, to type 8 with bottom text, and to any
            // layout that asks for it.
            val snapItems = snippetResponseData.layoutData?.snippetType == "v2_image_text_snippet_type_47"
                    || snippetResponseData.layoutData?.snippetType == "v2_image_text_snippet_type_57"
                    || (snippetResponseData.layoutData?.snippetType == "image_text_snippet_type_8" && snippetData.bottomText != null)
                    || snippetResponseData.layoutData?.shouldSnapItems == true

            // Type 47 cards in a snapping row stop their own impression tracking, and so do their
            // top containers.
            if (snapItems) {
                (tempSectionItems.filterIsInstance<V2ImageTextSnippetDataType47>())
                    .forEach {
                        it.disableImpressionTracking = true
                        it.topContainer?.disableImpressionTracking = true
                    }
            }

            if (snapItems && snippetResponseData.layoutData?.isCyclic == true) {
                CircularHorizontalSnapRvData(
                    horizontalListItems = tempSectionItems,
                    bgColor = sectionBGColor,
                    loadMoreConfig = snippetResponseData.loadMoreConfig,
                    lastRequestLoadMoreRequestState = LoadMoreRequestState.FINISHED,
                    layoutData = snippetResponseData.layoutData,
                    bottomText = snippetData.bottomText,
                    id = HorizontalListLoadMoreHelper.buildRequestId(snippetResponseData.loadMoreConfig),
                    snapHelperObject = PagerSnapHelper(),
                    noOfItemsPerScreen = snippetResponseData.layoutData?.visibleCards,
                    gradientColorData = snippetData.bgGradient,
                    isBottomSpaceRemoved = snippetResponseData.layoutData?.snippetType == "v2_image_text_snippet_type_57",
                    shouldMagnify = snippetResponseData.layoutData?.magnifyingFactor != null,
                    isTagLayout = isTagLayout,
                    tagSpanCount = span
                )
            } else if (snapItems) {
                HorizontalSnapRvData(
                    horizontalListItems = tempSectionItems,
                    bgColor = sectionBGColor,
                    loadMoreConfig = snippetResponseData.loadMoreConfig,
                    lastRequestLoadMoreRequestState = LoadMoreRequestState.FINISHED,
                    layoutData = snippetResponseData.layoutData,
                    noOfItemsPerScreen = snippetResponseData.layoutData?.visibleCards,
                    snapHelperObject = PagerSnapHelper(),
                    id = HorizontalListLoadMoreHelper.buildRequestId(snippetResponseData.loadMoreConfig),
                    isBottomSpaceRemoved = snippetResponseData.layoutData?.snippetType == "v2_image_text_snippet_type_57",
                    bottomText = snippetData.bottomText,
                    gradientColorData = snippetData.bgGradient,
                    shouldMagnify = snippetResponseData.layoutData?.magnifyingFactor != null,
                    isTagLayout = isTagLayout,
                    tagSpanCount = span,
                )
            } else {
                // The row takes the top radius only when there is no title row above it. Its item
                // height comes from the last item's height, or Int.MIN_VALUE.
                HorizontalRvData(
                    horizontalListItems = tempSectionItems,
                    bgColor = sectionBGColor,
                    gradientColorData = sectionBGColorGradient,
                    footerRvData = null,
                    scrollData = RecyclerViewScrollData(scrollToPos = snippetResponseData.layoutData?.scrollToPosition),
                    isTagLayout = isTagLayout,
                    span = span,
                    id = snippetResponseData.layoutData?.id ?: HorizontalListLoadMoreHelper.buildRequestId(snippetResponseData.loadMoreConfig),
                    loadMoreConfig = snippetResponseData.loadMoreConfig,
                    loadMoreRequestState = LoadMoreRequestState.FINISHED,
                    isBottomSpaceRemoved = snippetResponseData.layoutData?.snippetType == "v2_image_text_snippet_type_57",
                    isSnapEnabled = false,
                    topRadius = if(snippetData.titleData == null) snippetResponseData.snippetConfig?.topRadius?.getDensityPixels()?.toFloat() else ResourceHelper.getDimension(R.dimen.dimen_0),
                    bottomRadius = snippetResponseData.snippetConfig?.bottomradius?.getDensityPixels()?.toFloat(),
                    highlightData = snippetResponseData.snippetConfig?.highlightData,
                    shouldRemoveOffset = snippetResponseData.snippetConfig?.shouldRemoveOffset,
                    identificationData = snippetData.identificationData,
                    itemsHeight = (tempSectionItems.lastOrNull() as? ItemsPerScreenConfigurable)?.height
                        ?: Int.MIN_VALUE,
                    showScrollIndicator = snippetResponseData.layoutData?.visibleCards,
                )
            }
        }.apply {
            // universalList is not changed here, so the position is the index the row takes when
            // the caller appends it. Example: a list of 5 rows gives position 5.
            this.position = universalList.size
        }

        return curatedData
    }

}
