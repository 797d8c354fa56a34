/*
 * Converts a server list of snippet responses into the flat, ordered list of UniversalRvData rows
 * that the list screen binds. Each response first gets shared styling from its snippetConfig
 * (radius, highlight, border, separators), then a large type switch either passes the data through
 * unchanged, adjusts its spacing or layout fields, or wraps it in a renderer model. Container
 * snippets such as accordions, rails, tabs and nested restaurant cards call convertSnippetListTo
 * again on their children, either keeping the converted rows inside the container or placing them
 * inline after the header row. Entries whose data type is not matched directly are routed by their
 * layout snippetType string, using the caller's promo map, tab snippets and callbacks. The shared
 * helpers imported from SearchSnippetCurator handle list responses, separators, image loading and
 * the video URL list that is pre-cached after each conversion.
 */
package com.library.zomato.ordering.searchv14.source.curators

import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.application.zomato.R
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.library.zomato.ordering.data.MenuPromoV3Data
import com.library.zomato.ordering.home.data.ShowShowcaseActionData
import com.library.zomato.ordering.offerwall.data.PromoSnippetDataType2
import com.library.zomato.ordering.offerwall.data.PromoSnippetDataType3
import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.renderers.RecommendedSearchViewRendererData
import com.library.zomato.ordering.utils.ColorUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.getOrNull
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.recyclerViews.universalRV.models.ActionButtonData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GameSnippetType1Data
import com.zomato.ui.atomiclib.data.StickySnippetType1Data
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.PositionAware
import com.zomato.ui.atomiclib.data.interfaces.ItemsPerScreenConfigurable
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getFloatResource
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.shouldAutoScroll
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.config.SwitchColorConfig
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.data.tooltip.ToolTip
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionType2Data
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type3.AccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.accordion.type9.AccordionSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.data.RiderTipSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.form.type1.FormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.SectionHeaderType3
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.InfoRailSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.InfoRailSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.IndicatorPosition
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10.V3ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type31.V3ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.V3ImageTextSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.inforail.type13.ZInfoRailType13Data
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.inforail.type7.InfoRailType7Data
import com.zomato.ui.lib.organisms.snippets.inforail.type9.InfoRailType9Data
import com.zomato.ui.lib.organisms.snippets.inputtext.InputTextDataType3
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputTextDataType3
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputTextDataType4
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.models.TabRendererData
import com.zomato.ui.lib.organisms.snippets.models.TabsResponseData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.MultilineTextSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultilineTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6.MultiLineTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.MultilineTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.planwidget.type2.PlanWidgetSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.promo.type1.PromoRailType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.type1.SimpleRestaurantCardType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type1.V2RestaurantCardDataType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type10.V2RestaurantCardType10Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type10.ZV2RestaurantCardType10Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.V2RestaurantCardDataType11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel.ZV2ResCardCarouselData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.V2RestaurantCardDataType12
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardData12
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.V2RestaurantCardDataType13
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.ZV2ResCardData13
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardCarouselData3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.V2RestaurantCardDataType7
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardDataType8
import com.zomato.ui.lib.organisms.snippets.rescards.v2type9.V2RestaurantCardDataType9
import com.zomato.ui.lib.organisms.snippets.rescards.vtype2.V2RestaurantCardDataType2
import com.zomato.ui.lib.organisms.snippets.savings.type2.SavingSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.TabSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.TabularSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.ZTabularSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.TabularSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.textbutton.type2.TextButtonSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.textbutton.type5.TextButtonSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.textbutton.type6.TextButtonSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.TextSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.ZTextSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type14.TextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetType16Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.TextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.ZTextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.TextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.TextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineDataType2
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.tips.ZTipsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorType1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import com.zomato.android.zcommons.nocontentview.NoContentViewResources
import com.application.zomato.data.AppUtils
import com.zomato.zimageloader.ZImageLoader
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator.addSeparatorItem
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator.curateSnippet
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator.loadImage
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator.applyInfoRailSpacing
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator.applyType69Layout
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator.computeBottomContainerWidth

/**
 * Turns snippet responses into the rows a list shows.
 */
object SnippetCurator {

    @JvmField
    val cachedItems = ArrayList<Any?>()

    /**
     * Builds the row list for one page or one nested container. Most optional parameters only
     * matter for the string-routed cases in the final else branch: info feeds the filter pill
     * card, snippet and tabSnippets supply tab rows, promoMap supplies promo rails, onOrderItem
     * converts order cards and unknown data, onAdditionalSnippets reports an insertion index, and
     * toolTips replaces card tooltips. Recursive calls made for nested children pass only the
     * child list, so these options fall back to their defaults there. The result is always a new
     * list, and it is empty when snippets is null.
     */
    @JvmStatic
    fun convertSnippetListTo(
        snippets: List<Any?>?,
        info: SearchData.FilterInfo? = null,
        isFirstPage: Boolean = false,
        onOrderItem: ((SnippetResponseData) -> List<UniversalRvData>?)? = null,
        snippet: BaseTabSnippet? = null,
        tabSnippets: List<BaseTabSnippet?>? = null,
        isTabbedLayout: Boolean = false,
        promoMap: HashMap<String, UniversalRvData>? = null,
        onAdditionalSnippets: ((index: Int) -> Unit)? = null,
        toolTips: List<ToolTip>? = null,
    ): ArrayList<UniversalRvData> {
        // The tracking flag is read once per call and decides whether carousel restaurant cards
        // get their images loaded eagerly during curation.
        val orderSDK = OrderSDK.getInstance()
        val isTrackingEnabled = orderSDK.config.isTrackingEnabled()

        // Rows are appended in display order. Several branches read curatedItemList.size as the
        // index the next row will take, so the order of add calls below also decides those
        // recorded positions.
        val curatedItemList = ArrayList<UniversalRvData>()
        // A null input skips the loop but still reaches the video pre-cache call at the end, which
        // then returns an empty list.
        if (snippets != null) {
            // index is the position in the incoming response list, not in the output. It is only
            // passed on to curateSnippet, while output positions come from curatedItemList.size.
            for ((index, baseRenderData) in snippets.withIndex()) {
                // Every element must be a SnippetResponseData. The unchecked cast throws for any
                // other type, including a null element, so callers must not mix row models into
                // this input.
                val it = baseRenderData as SnippetResponseData
                // snippetStyleData is the payload that the when block dispatches on, while
                // snippetType from layoutData is only consulted in the else branch. Either may be
                // null.
                val snippetStyleData = it.snippetData
                val snippetType = it.layoutData?.snippetType
                ColorUtils.trackSnippetItems(snippetStyleData)
                // List responses are styled inside curateSnippet, so shared styling is copied only
                // onto single snippets. Radius values are converted from density-independent units
                // to pixels and always overwrite, so a config without topRadius clears any
                // existing value. The border is different: a border already on the data wins, and
                // the config border is used only as a fallback. For example, data with no border
                // and a config border gets the config border, while data with its own border keeps
                // it.
                if (it.snippetData !is SnippetItemListResponse<*>) {
                    (it.snippetData as? RadiusHolder)?.topRadius = it.snippetConfig?.topRadius?.getDensityPixels()?.toFloat()
                    (it.snippetData as? RadiusHolder)?.bottomRadius = it.snippetConfig?.bottomradius?.getDensityPixels()?.toFloat()
                    (it.snippetData as? HighlightHolder)?.highlightData = it.snippetConfig?.highlightData
                    (it.snippetData as? BorderHolder)?.border = (it.snippetData as? BorderHolder)?.border ?: it.snippetConfig?.border
                }
                // The position is taken before any top separator or tab title row is added. For
                // example, with 3 rows already present and a top separator configured, position
                // becomes 3, the separator lands at index 3 and the snippet's own row follows
                // after it.
                if (snippetStyleData is PositionAware) {
                    snippetStyleData.position = curatedItemList.size
                }
                // A separator row is inserted only when the config names a separator type. A
                // topSeparator object without a type adds nothing.
                if (it.snippetConfig?.topSeparator?.snippetConfigSeparatorType != null) {
                    addSeparatorItem(curatedItemList, it.snippetConfig?.topSeparator)
                }
                // Tab snippets with a non-empty title get a title row above their own row,
                // carrying the right button and the index the title row will occupy.
                if (snippetStyleData is BaseTabSnippet && snippetStyleData.titleData?.text?.isNotEmpty() == true) {
                    curatedItemList.add(
                        TitleRvData(
                            titleData = snippetStyleData.titleData,
                            spaceTop = R.dimen.sushi_spacing_extra,
                            buttonData = snippetStyleData.rightButton,
                            position = curatedItemList.size
                        )
                    )
                }
                // Dispatch is by runtime type, and the first matching branch wins. Data that
                // matches none of these types, including null data, falls into the else branch and
                // is routed by snippetType string there.
                when (snippetStyleData) {
                    is GameSnippetType1Data -> {
                        // Pass-through branches like this add the network object itself as the
                        // row, with no changes, so the object from the response is the one the
                        // list later binds.
                        curatedItemList.add(snippetStyleData)
                    }

                    is AccordionSnippetType2Data -> {
                        // Accordion items are converted recursively, so nested accordions and
                        // rails are expanded the same way. A null items list adds nothing for this
                        // snippet, not even the header row.
                        snippetStyleData.items?.let { items ->
                            val listInsideAccordion = ArrayList(convertSnippetListTo(items))
                            // Missing layout data means the accordion is treated as neither
                            // expanded nor collapsible.
                            val isExpanded = it.layoutData?.isExpanded ?: false
                            val isCollapsible = it.layoutData?.isCollapsible ?: false
                            // The header row records how many rows follow it through childCount.
                            // For example, three items that each convert to one row give
                            // childCount 3 and four rows in total.
                            curatedItemList.add(
                                AccordionType2Data(
                                    isExpanded = isExpanded,
                                    isCollapsible = isCollapsible,
                                    image = snippetStyleData.image,
                                    title = ZTextData.create(
                                        size = 36,
                                        data = snippetStyleData.title
                                    ),
                                    subtitle = ZTextData.create(
                                        size = 13,
                                        data = snippetStyleData.subtitle
                                    ),
                                    childCount = listInsideAccordion.size,
                                    bottomButton = snippetStyleData.bottomButton,
                                    trackingDataList = snippetStyleData.trackingDataList
                                )
                            )
                            // The converted children are always appended right after the header,
                            // whatever isExpanded says. Only childCount ties them to the header,
                            // so any code that hides or removes children depends on this exact
                            // placement.
                            curatedItemList.addAll(listInsideAccordion)
                        }
                    }

                    is InfoRailSnippetDataType6 -> {
                        // curedList gathers the rail's horizontal items, which end up inside one
                        // overlay row instead of being added to the page list.
                        val curedList: ArrayList<UniversalRvData> = ArrayList()
                        // The title row goes on the page list above the rail, and is added when
                        // either title or subtitle is non-null.
                        if (snippetStyleData.titleData != null || snippetStyleData.subtitleData != null) {
                            curatedItemList.add(
                                TitleRvData(
                                    titleData = snippetStyleData.titleData,
                                    subtitleData = snippetStyleData.subtitleData
                                )
                            )
                        }

                        // Children are converted recursively and then flattened one level. A
                        // HorizontalRvData contributes its inner items rather than itself, so the
                        // overlay never holds a nested horizontal list. Every kept item is passed
                        // to loadImage.
                        convertSnippetListTo(snippetStyleData.items).forEach { item ->
                            when (item) {
                                is HorizontalRvData -> {
                                    // A horizontal child with a null item list contributes
                                    // nothing.
                                    item.horizontalListItems?.forEach {
                                        loadImage(it)
                                        curedList.add(it)
                                    }
                                }

                                else -> {
                                    // Non-horizontal children are kept as they are, after the same
                                    // image load.
                                    loadImage(item)
                                    curedList.add(item)
                                }
                            }
                        }
                        // The V2ImageTextSnippetDataType69 items are collected so the type-69
                        // layout helper and the showcase copy below apply to them alone.
                        val itemToUpdate = ArrayList<V2ImageTextSnippetDataType69>()
                        curedList.forEach {
                            if (it is V2ImageTextSnippetDataType69)
                                itemToUpdate.add(it)
                        }
                        // The type-69 layout helper gets the items-per-screen value from the same
                        // float dimension that is later written onto every
                        // ItemsPerScreenConfigurable item.
                        applyType69Layout(
                            getFloatResource(R.dimen.items_per_screen_image_text_v2_type_69, ResourceHelper.getContext()),
                            itemToUpdate
                        )

                        // Each type-69 item whose click action carries ShowShowcaseActionData gets
                        // the rail's showcase. For any other action type the safe cast yields
                        // null, and the assignment is skipped.
                        itemToUpdate.forEach {
                            (it.clickAction?.actionData as? ShowShowcaseActionData).apply {
                                this?.showcase = snippetStyleData.showcase
                            }
                        }

                        // Every item that supports an items-per-screen setting is collected for
                        // the sizing pass below, whether or not it is a type-69 item.
                        val listItem = ArrayList<ItemsPerScreenConfigurable>()
                        curedList.forEach {
                            if (it is ItemsPerScreenConfigurable)
                                listItem.add(it)
                        }
                        // Each configurable item gets height -1 and the shared items-per-screen
                        // value. Items that also expose a right icon get image aspect ratio -1F,
                        // and all these values are fixed here rather than taken from the response.
                        listItem.forEach {
                            (it as? ItemsPerScreenConfigurable).apply {
                                this?.height = -1
                                this?.noOfItemsPerScreen = getFloatResource(R.dimen.items_per_screen_image_text_v2_type_69, ResourceHelper.getContext())
                            }
                            (it as? HasRightIcon)?.imageData?.aspectRatio = -1F
                        }


                        // The rail becomes a single overlay row. It combines the header as
                        // background layout, the footer, the rail's background color and the
                        // flattened items.
                        curatedItemList.add(
                            HorizontalOverlayRvData(
                                bgLayoutModel = snippetStyleData.headerData,
                                footerData = snippetStyleData.footerData,
                                horizontalListItems = curedList,
                                bgColor = snippetStyleData.bgColor,
                            )
                        )
                    }

                    is FormFieldDataType2 -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is FooterSnippetType1Data -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is TimelineDataType2 -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is SnippetItemListResponse<*> -> {
                        // List responses are curated by the shared SearchSnippetCurator helper,
                        // which appends directly into curatedItemList. The cast to ArrayList<Any?>
                        // passes the same list object, so whatever the helper adds lands in the
                        // same order as the other rows. The page index and the first-page and
                        // tabbed flags are forwarded for its use.
                        curateSnippet(
                            snippetType,
                            snippetStyleData,
                            it,
                            curatedItemList as ArrayList<Any?>,
                            index,
                            isFirstPage,
                            isTabbedLayout
                        )
                    }

                    is TextButtonSnippetType5Data -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is ImageTextSnippetDataType20 -> {
                        // This type gets the page-side spacing dimension on all four sides,
                        // overwriting any spacing from the response.
                        snippetStyleData.spacingConfiguration = DineUtils.getSpacingConfiguration(
                                R.dimen.sushi_spacing_page_side,
                                R.dimen.sushi_spacing_page_side,
                                R.dimen.sushi_spacing_page_side,
                                R.dimen.sushi_spacing_page_side
                            )
                        curatedItemList.add(snippetStyleData)
                    }

                    is TextSnippetType17Data -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is TextButtonSnippetType6Data -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is VideoTextSnippetDataType2 -> {
                        // Only the bottom spacing is set, and the other sides keep the helper's
                        // defaults.
                        snippetStyleData.spacingConfiguration = DineUtils.getSpacingConfiguration(
                                spacingBottom = R.dimen.sushi_spacing_extra
                            )
                        curatedItemList.add(snippetStyleData)

                    }

                    is VideoTextSnippetDataType1 -> {
                        // The network data is copied into a new showcase model through setFrom,
                        // and the original object is not added.
                        curatedItemList.add(
                            ZVideoShowcaseSnippetData().apply {
                                setFrom(snippetStyleData)
                            }
                        )
                    }

                    is V3ImageTextSnippetType8Data -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is SnippetHeaderType3Data -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is SnippetHeaderType4DataV2 -> {
                        // The header takes its id from the config identifier. This overwrites any
                        // existing id, and sets it to null when the config has none.
                        snippetStyleData.id = it.snippetConfig?.identifier
                        curatedItemList.add(snippetStyleData)
                    }

                    is SavingSnippetDataType2 -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is MultilineTextSnippetDataType9 -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is ViewPagerSnippetType1Data -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is RiderTipSnippetData -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is ViewPagerSnippetType2Data -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is ViewPagerSnippetType6Data -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is PlanWidgetSnippetType2Data -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is PlanWidgetSnippetDataType4 -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is SimpleRestaurantCardType1 -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is V3ImageTextSnippetDataType31 -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is V2RestaurantCardType10Data -> {
                        // The card's nested result object is converted on its own through a
                        // recursive call. snippets stays null when there is no nested object.
                        val snippets = (snippetStyleData.snippetResultObject)?.let { snippet ->
                            convertSnippetListTo(
                                snippets = listOf(
                                    snippet
                                )
                            )
                        }
                        // Only when the first converted row is a horizontal rail are its type-23
                        // items adjusted. Other rows, and other item types in the rail, are left
                        // alone.
                        if (getOrNull(0, snippets) is HorizontalRvData) {
                            (getOrNull(0, snippets) as? HorizontalRvData)?.horizontalListItems?.forEach {
                                if (it is V2ImageTextSnippetDataType23)
                                    // The buffer added to each item's maximum container height is
                                    // taken back off. For example, 220 with a buffer of 20 becomes
                                    // 200, and a zero buffer leaves it unchanged.
                                    it.maxContainerHeight = it.maxContainerHeight - it.bufferAdded
                            }
                        }
                        // A new card model is built from the network data, and the converted
                        // nested rows are attached to it. The nested rows are not added to the
                        // page list.
                        val cardData = ZV2RestaurantCardType10Data.fromNetwork(snippetStyleData)
                        cardData.snippets = snippets
                        curatedItemList.add(cardData)
                    }

                    is V2RestaurantCardDataType1 -> {
                        // The image load is started before the card is added. Unlike the type-3
                        // and type-11 cards, this does not depend on the tracking flag.
                        loadImage(snippetStyleData)
                        curatedItemList.add(snippetStyleData)
                    }

                    is MultilineTextSnippetDataType5 -> {
                        // cardBgColor replaces bgColor, so a null card color clears the background
                        // color.
                        snippetStyleData.bgColor = snippetStyleData.cardBgColor
                        curatedItemList.add(snippetStyleData)
                    }

                    is VideoSnippetDataType7 -> {
                        // The names of the files at the root of the app's assets are listed once
                        // per video snippet. A null listing is treated as zero assets, so only the
                        // network URL can be added below.
                        val assetFiles = ResourceHelper.getContext().assets.list("")
                        val numberOfAssets = assetFiles?.size ?: 0
                        // Each local name is resolved to at most one asset path. Names that find
                        // no asset are simply skipped.
                        snippetStyleData.videoData?.localNameList?.forEach { fileName ->
                            try {
                                // The base name is everything before the first dot, so "intro.mp4"
                                // gives "intro". A name with no dot makes indexOf return -1, and
                                // substring then throws StringIndexOutOfBoundsException, which the
                                // catch below logs before moving on to the next name.
                                val actualFileName = fileName.substring(
                                    startIndex = 0,
                                    endIndex = fileName.indexOf(
                                        char = '.'
                                    )
                                )
                                // Assets are scanned in listing order, and the first name that
                                // contains the base name wins. Containment is a substring test, so
                                // "intro" also matches an asset named "intro_v2.mp4" if that one
                                // is listed first.
                                for (assetPos in 0 until numberOfAssets) {
                                    if (assetFiles?.getOrNull(assetPos)?.contains(actualFileName) == true) {
                                        // The stored path is directoryHost followed by the full
                                        // asset name, including its extension.
                                        snippetStyleData.mediaFilePaths.add(snippetStyleData.directoryHost + assetFiles.getOrNull(assetPos))
                                        break
                                    }
                                }
                            } catch (ex: StringIndexOutOfBoundsException) {
                                // A malformed local name is reported to the crash logger and
                                // skipped, and the rest of the list is still processed.
                                CrashReporter.logException(ex)
                            }
                        }
                        // The network URL is appended after all resolved local paths, so local
                        // files always come first in mediaFilePaths.
                        snippetStyleData.videoData?.url?.let { videoUrl ->
                            snippetStyleData.mediaFilePaths.add(
                                videoUrl
                            )
                        }

                        curatedItemList.add(snippetStyleData)
                    }

                    is CounterSnippetDataType1 -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is MultilineTextSnippetDataType7 -> {
                        // A fixed layout config replaces whatever the response carried. The first
                        // four positional values are zero, and the rest are spacing dimension
                        // resources.
                        snippetStyleData.layoutConfigData = LayoutConfigData(
                                0,
                                0,
                                0,
                                0,
                                R.dimen.sushi_spacing_extra,
                                R.dimen.sushi_spacing_macro,
                                R.dimen.sushi_spacing_extra,
                                R.dimen.sushi_spacing_extra,
                            )
                        // The page-side spacing dimension is used for the top, and the extra
                        // spacing dimension for the other three sides.
                        snippetStyleData.spacingConfiguration = DineUtils.getSpacingConfiguration(
                                spacingLeft = R.dimen.sushi_spacing_extra,
                                spacingTop = R.dimen.sushi_spacing_page_side,
                                spacingRight = R.dimen.sushi_spacing_extra,
                                spacingBottom = R.dimen.sushi_spacing_extra,
                            )
                        curatedItemList.add(snippetStyleData)
                    }

                    is MultiLineTextSnippetDataType6 -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is CrystalSnippetDataType1 -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is V2RestaurantCardDataType2 -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is InfoRailType4Data -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is InfoRailType9Data -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is V2RestaurantCardDataType13 -> {
                        // The bottom container width is computed on the network data before it is
                        // copied into the new card model.
                        computeBottomContainerWidth(snippetStyleData)
                        curatedItemList.add(
                            ZV2ResCardData13().apply {
                                setFromNetworkData(
                                    snippetStyleData
                                )
                            }
                        )
                    }

                    is V2ImageTextSnippetDataType77 -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is PromoRailType1Data -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is TextSnippetType10Data -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is TextSnippetType16Data -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is V2ImageTextSnippetDataType55 -> {
                        curatedItemList.add(ZV2ImageTextSnippetDataType55.fromV2Data(snippetStyleData))
                    }

                    is V2RestaurantCardDataType3 -> {
                        // lateinit is safe here because both branches below assign cardItemSnippet
                        // before it is added.
                        lateinit var cardItemSnippet: UniversalRvData

                        // The layout is chosen by the first media carousel entry only. If its
                        // media data is a NetworkVideoData the card becomes a video card, and in
                        // every other case, including a null or empty carousel, it becomes an
                        // image carousel card.
                        val mediaCarouselResourceData = snippetStyleData.mediaCarousel
                        val mediaCarouselData =
                            mediaCarouselResourceData?.let { getOrNull(0, it) }
                        val mediaContent = mediaCarouselData?.mediaContent
                        val networkMediaContent = if (
                            mediaCarouselResourceData != null &&
                            mediaCarouselData != null &&
                            mediaContent != null
                        ) mediaContent.mediaData
                        else null

                        if (networkMediaContent is NetworkVideoData) {
                            // The video card is filled from the network data first, so toolTipData
                            // already holds the card's own tooltip when the caller's tooltips are
                            // matched against it.
                            val rvData = ZV2ResCardVideoData3().apply {
                                setFromNetworkData(snippetStyleData)
                                if (toolTips != null) {
                                    // A caller tooltip is matched by id against the card's
                                    // tooltip. If the card has no tooltip, toolTipData?.id is
                                    // null, so only a caller tooltip whose id is also null can
                                    // match.
                                    val tt = toolTips.firstOrNull { it.id == toolTipData?.id }
                                    if (tt != null) {
                                        // The matched tooltip's icon is requested through the
                                        // image loader before the row is shown. The scale type and
                                        // the remaining arguments are fixed values.
                                        tt.data?.image?.let { icon ->
                                            ZImageLoader.loadWithScale(
                                                icon.url,
                                                7,
                                                ImageView.ScaleType.FIT_CENTER,
                                                null
                                            )
                                        }
                                        // The matched caller tooltip replaces the tooltip that
                                        // came from the network data.
                                        toolTipData = tt
                                    }
                                }
                            }
                            cardItemSnippet = rvData
                        } else {
                            // The carousel card follows the same fill and tooltip steps as the
                            // video card, and then builds gallery data from its own mediaCarousel.
                            val rvData = ZV2ResCardCarouselData3().apply {
                                setFromNetworkData(snippetStyleData)
                                if (toolTips != null) {
                                    val tt = toolTips.firstOrNull { it.id == toolTipData?.id }
                                    if (tt != null) {
                                        tt.data?.image?.let { icon ->
                                            ZImageLoader.loadWithScale(
                                                icon.url,
                                                7,
                                                ImageView.ScaleType.FIT_CENTER,
                                                null
                                            )
                                        }
                                        toolTipData = tt
                                    }
                                }
                                // An empty media list is treated like a missing one, so no
                                // carousel data is built for it.
                                val mediaCarousel = mediaCarousel?.let { media ->
                                    if (media.isNotEmpty()) media else null
                                }
                                mediaCarousel?.let {
                                    // Each media entry becomes one gallery item, and every item
                                    // uses the same fixed first argument "media_image_1".
                                    val galleryData = mutableListOf<CarouselGalleryItem>().apply {
                                        it.forEach {
                                            add(CarouselGalleryItem("media_image_1", it))
                                        }
                                    }
                                    // Carousel settings are positional constants, apart from the
                                    // gallery items and the start page. The start page is
                                    // currentSelectedPage as an Int, or 0 when it is null.
                                    carouselData = ZCarouselGalleryRvData(
                                            galleryData,
                                            false,
                                            0,
                                            IndicatorPosition.none,
                                            null,
                                            null,
                                            null,
                                            null,
                                            0,
                                            null,
                                            false,
                                            R.dimen.dimen_0,
                                            R.dimen.dimen_0,
                                            currentSelectedPage?.toInt() ?: 0,
                                            false,
                                            true,
                                            true,
                                            1500L,
                                            null,
                                            2500L,
                                            false,
                                            false,
                                            false,
                                        )
                                }
                                // The card's images are loaded during curation only when tracking
                                // is enabled for the SDK.
                                if (isTrackingEnabled)
                                    loadImage(this)
                            }
                            cardItemSnippet = rvData
                        }
                        // Exactly one row is added per type-3 card, either the video model or the
                        // carousel model.
                        curatedItemList.add(cardItemSnippet)
                    }

                    is V2RestaurantCardDataType8 -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is V2RestaurantCardDataType4 -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is V2RestaurantCardDataType12 -> {
                        curatedItemList.add(ZV2ResCardData12().apply { setFromNetworkData(snippetStyleData) })
                    }

                    is V2RestaurantCardDataType7 -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is V2RestaurantCardDataType9 -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is V2RestaurantCardDataType11 -> {
                        // This branch chooses its model the same way as the type-3 card, by
                        // checking whether the first carousel media is a NetworkVideoData. It does
                        // no tooltip matching.
                        lateinit var cardItemSnippet: UniversalRvData

                        val mediaCarouselResourceData = snippetStyleData.mediaCarousel
                        val mediaCarouselData =
                            mediaCarouselResourceData?.let { getOrNull(0, it) }
                        val mediaContent = mediaCarouselData?.mediaContent
                        val networkMediaContent = if (
                            mediaCarouselResourceData != null &&
                            mediaCarouselData != null &&
                            mediaContent != null
                        ) mediaContent.mediaData
                        else null

                        // For video cards, setFromNetworkData alone fills the model.
                        if (networkMediaContent is NetworkVideoData) {
                            val rvData = ZV2ResCardVideoData11().apply {
                                setFromNetworkData(snippetStyleData)
                            }
                            cardItemSnippet = rvData
                        } else {
                            val rvData = ZV2ResCardCarouselData11().apply {
                                setFromNetworkData(snippetStyleData)
                                val mediaCarousel = mediaCarousel?.let { media ->
                                    if (media.isNotEmpty()) media else null
                                }
                                mediaCarousel?.let {
                                    val galleryData = mutableListOf<CarouselGalleryItem>().apply {
                                        it.forEach {
                                            add(CarouselGalleryItem("media_image_1", it))
                                        }
                                    }
                                    // The settings are positional like the type-3 carousel, but
                                    // the second argument and the last interval value differ, and
                                    // the final three flags are left at their defaults.
                                    carouselData = ZCarouselGalleryRvData(
                                            galleryData,
                                            true,
                                            0,
                                            IndicatorPosition.none,
                                            null,
                                            null,
                                            null,
                                            null,
                                            0,
                                            null,
                                            false,
                                            R.dimen.dimen_0,
                                            R.dimen.dimen_0,
                                            currentSelectedPage?.toInt() ?: 0,
                                            false,
                                            true,
                                            true,
                                            1500L,
                                            null,
                                            5000L,
                                        )

                                    // The auto-scroll decision is computed from the finished
                                    // carousel data and then stored twice: on the carousel and as
                                    // the card's enableScrolling flag. This keeps the two in
                                    // agreement.
                                    val canScroll = shouldAutoScroll(carouselData)
                                    carouselData?.shouldAutoScroll = canScroll
                                    enableScrolling = canScroll
                                }
                                if (isTrackingEnabled)
                                    loadImage(this)
                            }

                            cardItemSnippet = rvData
                        }
                        curatedItemList.add(cardItemSnippet)
                    }

                    is InfoRailSnippetDataType1 -> {
                        // Each rail image gets its index in the railImages list. Null entries are
                        // skipped but still use up their index, so [a, null, b] gives positions 0
                        // and 2.
                        snippetStyleData.railImages?.forEachIndexed { position, item ->
                            (item as RailItemsData?)?.position = position
                        }
                        curatedItemList.add(snippetStyleData)
                    }

                    is ImageTextSnippetDataType28 -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is TimerSnippetDataType2 -> {
                        // The timer gets page-side spacing on the left, top and right, and the
                        // bottom keeps the helper's default.
                        snippetStyleData.spacingConfiguration = DineUtils.getSpacingConfiguration(
                                spacingLeft = R.dimen.sushi_spacing_page_side,
                                spacingTop = R.dimen.sushi_spacing_page_side,
                                spacingRight = R.dimen.sushi_spacing_page_side
                            )
                        // The background overlay is always switched on for this type, whatever the
                        // response said.
                        snippetStyleData.shouldShowBGOverlay = true
                        curatedItemList.add(snippetStyleData)
                    }

                    is ErrorType1Data -> {
                        // The error icon is set on the network data before it is wrapped, so the
                        // renderer model carries the shared error icon.
                        snippetStyleData.imageDrawable = NoContentViewResources.errorIcon
                        curatedItemList.add(ErrorType1Renderer.ErrorType1RVData(snippetStyleData))
                    }

                    is SectionHeaderData -> {
                        // itemPosition is read before the add, so it equals the index the header
                        // row will take. For example, with 5 rows present it is 5. The offset flag
                        // comes from the snippet config, not from the header data.
                        curatedItemList.add(
                            SectionHeaderVR.Data(
                                data = snippetStyleData,
                                itemPosition = curatedItemList.size,
                                bgColor = snippetStyleData.bgColor,
                                shouldRemoveOffset = it.snippetConfig?.shouldRemoveOffset
                            ).apply {
                                // Tracking data from the network header is copied onto the
                                // renderer model, so events come from the wrapped row.
                                extractAndSaveBaseTrackingData(snippetStyleData)
                            }
                        )
                    }

                    is SectionHeaderType3 -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is TextButtonSnippetDataType3 -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is V2ImageTextSnippetDataType15 -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is StickySnippetType1Data -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is TabsResponseData -> {
                        // Each tab with a non-null snippet list is converted recursively into a
                        // renderer holding its title, rows and end button. Null tabs and tabs with
                        // null snippets get no renderer.
                        val tabRenderers = ArrayList<TabRendererData>()
                        snippetStyleData.tabs?.forEach { tabResponseData ->
                            tabResponseData?.let { tab ->
                                tab.snippets?.let { tabItem ->
                                    tabRenderers.add(
                                        TabRendererData().apply {
                                            titleData = tab.titleData
                                            rvItemList = convertSnippetListTo(tabItem)
                                            endButton = tab.rightButton
                                        }
                                    )
                                }
                            }
                        }
                        // The selected index is the first tab flagged isSelected. The elvis gives
                        // 0 only when the tab list itself is null, and indexOfFirst returns -1
                        // when no tab is flagged.
                        val selectedPosition =
                            snippetStyleData.tabs?.indexOfFirst { it.isSelected == true } ?: 0
                        // The switch row holds every tab renderer and uses fixed grey, black and
                        // white colors instead of colors from the response.
                        curatedItemList.add(
                            ZTvSwitchDataWithEndText(
                                selectedIndex = selectedPosition,
                                tabItems = tabRenderers,
                                switchColorConfig = SwitchColorConfig(
                                    defaultBgColor = ColorData(
                                        "grey",
                                        tint = "100"
                                    ),
                                    defaultTitleColor = ColorData(
                                        "grey",
                                        tint = "700"
                                    ),
                                    selectedTitleColor = ColorData(
                                        "black"
                                    ),
                                    selectedBgColor = ColorData(
                                        "grey",
                                        tint = "100"
                                    ),
                                    snippetBgColor = ColorData("white")
                                )
                            )
                        )
                        // Only the selected tab's converted rows are placed inline after the
                        // switch. The other tabs' rows stay inside their renderers.
                        val clickedTabRendererData = getOrNull(selectedPosition, tabRenderers)
                        clickedTabRendererData?.let {
                            it.rvItemList?.let { list -> curatedItemList.addAll(list) }
                        }
                    }

                    is TabSnippetType3Data -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is TabSnippetDataType4 -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is TabSnippetType7Data -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is ActionSnippetType3Data -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is ActionSnippetType4Data -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is ActionSnippetType2Data -> {
                        // The row is produced only when buttonData is present, and a null button
                        // adds nothing for this snippet. Null text and subtext become empty text.
                        // The button color falls back to red tint 500 in its second color argument
                        // only, while the first color argument stays as given.
                        snippetStyleData.buttonData?.let { it ->
                            val button = ZButtonItemData(
                                null,
                                -1,
                                -2,
                                it.type,
                                it.size,
                                TextData(text = it.text.orEmpty()),
                                it.prefixIcon,
                                it.suffixIcon,
                                it.clickAction,
                                it.color,
                                it.color
                                    ?: ColorData("red", tint = "500"),
                                null,
                                subtext = TextData(it.subtext.orEmpty()),
                                gradientColorData = it.gradientColorData
                            ).apply {
                                // The button's own tracking data goes onto the button model, while
                                // the snippet's tracking data goes onto the wrapping renderer
                                // below.
                                extractAndSaveBaseTrackingData(it)
                            }
                            // The renderer carries the snippet's background color and corner
                            // radii, so the network snippet object itself is not added.
                            curatedItemList.add(
                                ZButtonItemRendererData(button, snippetStyleData.bgColor)
                                    .apply {
                                        extractAndSaveBaseTrackingData(snippetStyleData)
                                        topRadius = snippetStyleData.topRadius
                                        bottomRadius = snippetStyleData.bottomRadius
                                    }
                            )
                        }

                    }

                    is ActionSnippetType1Data -> {
                        // The row keeps the image URL, title and subtitle text along with the full
                        // click action. deeplink is filled only when the action data is a
                        // DeeplinkActionData, and is null for every other action type.
                        curatedItemList.add(
                            ActionButtonData(
                                image = snippetStyleData.image?.url,
                                title = snippetStyleData.title?.text,
                                deeplink = (snippetStyleData.clickAction?.actionData as? DeeplinkActionData)?.url,
                                clickAction = snippetStyleData.clickAction,
                                subtitle = snippetStyleData.subtitle?.text,
                                identificationData = snippetStyleData.identificationData
                            ).apply {
                                extractAndSaveBaseTrackingData(snippetStyleData)
                            }
                        )
                    }

                    is TextSnippetType1Data -> {
                        // Alignment strings map to a gravity, and a missing alignment gives
                        // Gravity.START. The title gravity is used for both gravity slots of the
                        // title layout config, and the subtitle works the same way.
                        val gravity1 =
                            if (snippetStyleData.titleData?.alignment != null) getGravityFromString(
                                snippetStyleData.titleData?.alignment!!
                            ) else Gravity.START
                        val gravity2 =
                            if (snippetStyleData.subtitle1Data?.alignment != null) getGravityFromString(
                                snippetStyleData.subtitle1Data?.alignment!!
                            ) else Gravity.START
                        // A renderer pairs title and subtitle text views with fixed sizes 25 and
                        // 13 and the primary text color attribute. Only the subtitle layout gets
                        // spacing, from the micro spacing dimension in its first two slots.
                        // bgColorData is created only when bgColor is non-null, and ids, hash and
                        // radii are copied across.
                        curatedItemList.add(
                            ZTextViewItemRendererData(
                                textViewItemData = ZTextViewItemData(
                                    ZTextData.create(
                                        size = 25,
                                        data = snippetStyleData.titleData
                                    ),
                                    text = snippetStyleData.titleData,
                                    textColorAttr = android.R.attr.textColorPrimary,
                                    layoutConfigData = LayoutConfigData(
                                        0, 0, 0, 0, 0, 0, 0, 0,
                                        gravity1,
                                        gravity1
                                    ),
                                ),
                                subtitleTextViewItemData = ZTextViewItemData(
                                    ZTextData.create(
                                        size = 13,
                                        data = snippetStyleData.subtitle1Data
                                    ),
                                    text = snippetStyleData.subtitle1Data,
                                    textColorAttr = android.R.attr.textColorPrimary,
                                    layoutConfigData = LayoutConfigData(
                                        R.dimen.sushi_spacing_macro,
                                        R.dimen.sushi_spacing_macro,
                                        0, 0, 0, 0, 0, 0,
                                        gravity2,
                                        gravity2,
                                    ),

                                    ),
                                bgColor = snippetStyleData.bgColor,
                                bgColorData = snippetStyleData.bgColor
                                    ?.let { ZColorData.create(it) },
                                id = snippetStyleData.id,
                                comparisonHash = snippetStyleData.comparisonHash,
                                identificationData = snippetStyleData.identificationData,
                                topRadius = snippetStyleData.topRadius,
                                bottomRadius = snippetStyleData.bottomRadius
                            )
                        )
                    }

                    is TextSnippetType2Data -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is TextButtonSnippetDataType2 -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is TextSnippetType5Data -> {
                        // Text snippet types 5, 6, 7, 9 and 11 are each replaced by a model built
                        // through their own factory, so the network object is not added.
                        curatedItemList.add(ZTextSnippetType5Data.fromNetworkData(snippetStyleData))
                    }

                    is TextSnippetType6Data -> {
                        curatedItemList.add(ZTextSnippetType6Data.fromNetworkData(snippetStyleData))
                    }

                    is TextSnippetType7Data -> {
                        curatedItemList.add(ZTextSnippetType7Data.fromNetworkData(snippetStyleData))
                    }

                    is TextSnippetType9Data -> {
                        curatedItemList.add(ZTextSnippetType9Data.fromNetwork(snippetStyleData))
                    }

                    is TextSnippetType11Data -> {
                        curatedItemList.add(ZTextSnippetType11Data.convert(snippetStyleData))
                    }

                    is AutoSuggestData.RecommendedSearchData -> {
                        curatedItemList.add(RecommendedSearchViewRendererData(snippetStyleData))
                    }

                    is AccordionSnippetDataType1 -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is VideoTextSnippetDataType3 -> {
                        // Up to three rows can come from one snippet: a title row when the title
                        // text is non-empty, a video row when video is present, and a description
                        // row when its text is non-empty. For example, an empty title with a video
                        // and a description gives two rows.
                        if (!TextUtils.isEmpty(snippetStyleData.title?.text)) {
                            curatedItemList.add(
                                TitleRvData(
                                    titleData = snippetStyleData.title,
                                    letterSpacing = ResourceHelper.getFloatValue(R.dimen.letter_spacing_2)
                                )
                            )
                        }
                        // The video row always gets rounded corners and a black thumbnail
                        // background.
                        snippetStyleData.video?.let {
                            VideoAllControlsType1Data(it)
                                .apply {
                                    makeCornersRounded = true
                                    thumbBackgroundColor = ResourceHelper.getColor(R.color.sushi_black)
                                }
                                .also { curatedItemList.add(it) }
                        }
                        // The description uses size 13 and the secondary text color attribute, and
                        // no layout config.
                        if (!TextUtils.isEmpty(snippetStyleData.description?.text)) {
                            curatedItemList.add(
                                ZTextViewItemRendererData(
                                    ZTextViewItemData(
                                        ZTextData.create(
                                            size = 13,
                                            data = snippetStyleData.description,
                                        ),
                                        textColorAttr = android.R.attr.textColorSecondary
                                    ),
                                )
                            )
                        }
                    }

                    is FormSnippetDataType1 -> {
                        // Form and share snippets are converted by their factories, then given
                        // page-side spacing on left and right only.
                        curatedItemList.add(
                            ZFormSnippetDataType1.fromNetworkData(
                                snippetStyleData
                            ).apply {
                                spacingConfiguration = DineUtils.getSpacingConfiguration(
                                        spacingLeft = R.dimen.sushi_spacing_page_side,
                                        spacingRight = R.dimen.sushi_spacing_page_side
                                    )
                            }
                        )
                    }

                    is ShareSnippetDataType1 -> {
                        curatedItemList.add(
                            ZShareSnippetDataType1.fromNetworkData(
                                snippetStyleData
                            ).apply {
                                spacingConfiguration = DineUtils.getSpacingConfiguration(
                                        spacingLeft = R.dimen.sushi_spacing_page_side,
                                        spacingRight = R.dimen.sushi_spacing_page_side
                                    )
                            }
                        )
                    }

                    is TextSnippetType3Data -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is TextSnippetType4Data -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is TextSnippetType13Data -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is TextSnippetType15Data -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is AccordionSnippetDataType8 -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is AccordionSnippetDataType9 -> {
                        // The corner radius defaults to the extra spacing dimension. A border that
                        // has a radius overrides it after the density-pixel conversion, while a
                        // border without a radius keeps the default.
                        var cornerRadius =
                            ResourceHelper.getDimension(R.dimen.sushi_spacing_extra)

                        val accordionBorder = snippetStyleData.border
                        if (accordionBorder != null) {
                            cornerRadius =
                                accordionBorder.radius?.getDensityPixels()?.toFloat() ?: cornerRadius
                        }
                        snippetStyleData.cornerRadius = cornerRadius
                        // The id comes from the config identifier and is null when there is no
                        // config.
                        snippetStyleData.id = it.snippetConfig?.identifier
                        curatedItemList.add(snippetStyleData)
                    }

                    is V2ImageTextSnippetDataType72 -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is ZInfoRailType13Data -> {
                        // The rail's snippets are replaced with the recursively converted rows of
                        // its snippetData, and those rows stay inside the rail instead of going
                        // into the page list.
                        snippetStyleData.snippets = convertSnippetListTo(snippetStyleData.snippetData)
                        curatedItemList.add(snippetStyleData)
                    }

                    is CheckBoxModel -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is ImageTextCheckBox3Data -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is TextFieldData -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is TextFieldType2Data -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is ImageTextSnippetDataType13 -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is V2ImageTextSnippetDataType15 -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is V3ImageTextSnippetDataType10 -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is TickerSnippetType2Data -> {
                        // Ticker items are sorted in place on the network list by position.
                        // Kotlin's sortBy puts null items and null positions first, and it is
                        // stable, so equal positions keep their order.
                        snippetStyleData.tickerItems?.let { it ->
                            it.sortBy { it?.position }
                        }
                        // The ticker renderer also gets two pixel offsets taken from dimension
                        // resources.
                        curatedItemList.add(
                            ZTickerSnippetType2Data(
                                snippetStyleData,
                                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose),
                                ResourceHelper.getDimensionPixelOffset(R.dimen.size_48)
                            )
                        )
                    }

                    is AccordionSnippetDataType3 -> {
                        // Children are converted eagerly and stored on the render model whether or
                        // not the accordion is open.
                        val listInsideAccordion =
                            convertSnippetListTo(
                                snippetStyleData.data
                            )
                        val renderData =
                            ZAccordionSnippetDataType3.fromNetworkData(
                                snippetStyleData
                            ).apply {
                                curatedExpandedSnippets = listInsideAccordion
                            }
                        curatedItemList.add(
                            renderData
                        )
                        // Children are placed inline only when the render model reports expanded.
                        // A collapsed accordion adds just its header row.
                        if (renderData.expanded) {
                            curatedItemList.addAll(listInsideAccordion)
                        }
                    }

                    is AccordionSnippetDataType7 -> {
                        // This accordion stores its converted children on the network object
                        // itself, and it also inlines them only when expanded, like the type-3
                        // accordion.
                        val listInsideAccordion =
                            convertSnippetListTo(
                                snippetStyleData.items
                            )
                        snippetStyleData.curatedExpandedSnippets = listInsideAccordion
                        curatedItemList.add(snippetStyleData)
                        if (snippetStyleData.expanded) {
                            curatedItemList.addAll(listInsideAccordion)
                        }
                    }

                    is PromoSnippetDataType2 -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is PromoSnippetDataType3 -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is TipsSnippetDataType1 -> {
                        curatedItemList.add(
                            ZTipsSnippetDataType1.fromNetworkData(
                                snippetStyleData
                            )
                        )
                    }

                    is TipsSnippetDataType2 -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is InputTextDataType3 -> {
                        curatedItemList.add(
                            ZInputTextDataType3.fromInputTextData(
                                snippetStyleData
                            )
                        )
                    }

                    is InputTextDataType4 -> {
                        // The card height is derived from text metrics for the given font at the
                        // 400 text size dimension.
                        val mediumTypeface =
                            ResourcesCompat.getFont(ResourceHelper.getContext(), R.font.okra_regular)
                        val boundsOfmaxDesc = Rect()
                        val maxDescTextPaint = Paint()
                        AppUtils.applyTextStyle(
                            R.dimen.sushi_textsize_400,
                            maxDescTextPaint,
                            mediumTypeface
                        )
                        maxDescTextPaint.style = Paint.Style.FILL
                        // The bounds of the sample text are measured into boundsOfmaxDesc.
                        maxDescTextPaint.getTextBounds(
                            "WWWyyy",
                            0,
                            "WWWyyy".length,
                            boundsOfmaxDesc
                        )
                        val fontMetrics = maxDescTextPaint.fontMetrics
                        // descent minus ascent gives the line height. ascent is negative, so for
                        // ascent -15.2 and descent 4.5 the inset is 19.7.
                        val extraHeightInset =
                            fontMetrics.descent - fontMetrics.ascent

                        // The final height is the size38 pixel offset plus the inset truncated
                        // toward zero, so an inset of 19.7 adds 19.
                        snippetStyleData.finalHeightOfCard = ResourceHelper.getDimensionPixelOffset(R.dimen.size38) + extraHeightInset.toInt()

                        curatedItemList.add(snippetStyleData)
                    }

                    is OrderHistorySnippetType1Data -> {
                        curatedItemList.add(ZOrderHistorySnippetType1Data.fromNetworkData(snippetStyleData))
                    }

                    is OrderHistorySnippetType2Data -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is TabularSnippetType1Data -> {
                        curatedItemList.add(ZTabularSnippetType1Data.fromNetworkData(snippetStyleData))
                    }

                    is TabularSnippetDataType2 -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is V2ImageTextSnippetDataType32 -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is AccordionSnippetDataType5 -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is CartDeliveryInstructionData -> {
                        curatedItemList.add(snippetStyleData)
                    }

                    is MultilineTextSnippetDataType2 -> {
                        // A title row precedes the snippet only when the title text is non-empty.
                        if (snippetStyleData.titleData?.text?.isNotEmpty() == true) {
                            curatedItemList.add(
                                TitleRvData(
                                    titleData = snippetStyleData.titleData
                                )
                            )
                        }
                        curatedItemList.add(snippetStyleData)
                    }

                    else -> {

                        // In this branch the snippetType string is checked first, ignoring case,
                        // and the data type only after that. Data of a type listed further down
                        // still takes a string branch when its snippetType matches one. Null data
                        // with an unmatched type adds nothing, though separators are still
                        // processed.
                        when {
                            "additional_snippets".equals(snippetType, ignoreCase = true) -> {
                                // No row is added here. The callback gets the current size, which
                                // is the index where extra rows would go. For example, with 7 rows
                                // present it receives 7.
                                onAdditionalSnippets?.invoke(curatedItemList.size)
                            }

                            "filter_info_card".equals(snippetType, ignoreCase = true) -> {
                                // Filter pills are built from info, which may be null when the
                                // caller passed none.
                                val tabFilterPillData =
                                    SearchResultCurator.buildFilterPills(info)
                                curatedItemList.add(
                                    tabFilterPillData.apply {
                                        // position is set before the add, so it equals the index
                                        // the pill row takes.
                                        position = curatedItemList.size
                                    }
                                )
                                // The layout config is set after the add, which still takes effect
                                // because the list holds the same object. Only the sixth
                                // positional value is non-zero.
                                tabFilterPillData.layoutConfigData = LayoutConfigData(
                                        0,
                                        0,
                                        0,
                                        0,
                                        0,
                                        R.dimen.dimen_10,
                                    )

                                // The separator check uses the caller's snippet argument, not the
                                // response entry.
                                val snippetTabSnippetType6Data = snippet as? TabSnippetType6Data

                                // size - 2 is the row just before the pills. For example, [A,
                                // tab6, pills] has size 3, so index 1 is checked, and a
                                // TabSnippetType6Data there lets the separator be added.
                                if (snippetTabSnippetType6Data != null &&
                                    curatedItemList.size > 1 &&
                                    getOrNull(curatedItemList.size - 2, curatedItemList) is TabSnippetType6Data
                                ) {
                                    val shouldHideSeparator =
                                        snippetTabSnippetType6Data.shouldHideBottomSeparator == true

                                    // A null hide flag counts as not hidden, so the separator is
                                    // added unless the flag is explicitly true.
                                    if (!shouldHideSeparator) {
                                        curatedItemList.add(
                                            SnippetConfigSeparatorType(
                                                bgColor = ColorData("grey", tint = "100"),
                                                type = "thick_v2_16"
                                            )
                                        )
                                    }
                                }
                            }

                            "tab_snippet".equals(snippetType, ignoreCase = true) && snippet != null -> {
                                // The caller's tab snippet is added with id 0. When snippet is
                                // null this case does not match, and later cases are tried
                                // instead.
                                snippet.apply {
                                    id = 0
                                    curatedItemList.add(this)
                                }
                            }

                            "promo_snippet_type_1".equals(snippetType, ignoreCase = true) -> {
                                // The promo is taken from promoMap under the same key only when
                                // the response carried no data for this entry. A missing key or a
                                // failed check adds nothing.
                                if (snippetStyleData == null) {
                                    promoMap?.get("promo_snippet_type_1")?.let { promoData ->
                                        // only a rail whose first item is a menu promo is added
                                        if (promoData is HorizontalRvData && promoData is HorizontalListData &&
                                            getItemAt(0, (promoData as HorizontalListData).horizontalListItems) is MenuPromoV2Data
                                        ) {
                                            curatedItemList.add(promoData)
                                        }
                                    }
                                }
                            }

                            "promo_snippet_type_3".equals(snippetType, ignoreCase = true) -> {
                                // This works like the type-1 promo above, but the first rail item
                                // must be a MenuPromoV3Data.
                                if (snippetStyleData == null) {
                                    promoMap?.get("promo_snippet_type_3")?.let { promoData ->
                                        // only a rail whose first item is a menu promo is added
                                        if (promoData is HorizontalRvData && promoData is HorizontalListData &&
                                            getItemAt(0, (promoData as HorizontalListData).horizontalListItems) is MenuPromoV3Data
                                        ) {
                                            curatedItemList.add(promoData)
                                        }
                                    }
                                }
                            }

                            "tab_snippet_type_3".equals(snippetType, ignoreCase = true) && tabSnippets != null -> {
                                // Every non-null tab in tabSnippets is added, in order, with its
                                // list index as id.
                                tabSnippets.let {
                                    if (it.isNotEmpty()) {
                                        // Null entries are skipped but keep their index, so [a,
                                        // null, b] adds two rows with ids 0 and 2.
                                        it.forEachIndexed { index, snippet ->
                                            snippet?.apply {
                                                id = index
                                                curatedItemList.add(this)
                                            } ?: (snippet is TabSnippetType3Data)
                                        }
                                    }
                                }
                            }

                            "tab_snippet_type_4".equals(snippetType, ignoreCase = true) && tabSnippets != null -> {
                                // Type-4 tabs are handled like type 3: each non-null tab is added
                                // with its index as id.
                                tabSnippets.let {
                                    if (it.isNotEmpty()) {
                                        it.forEachIndexed { index, snippet ->
                                            snippet?.apply {
                                                id = index
                                                curatedItemList.add(this)
                                            } ?: (snippet is TabSnippetDataType4)
                                        }
                                    }
                                }
                            }

                            "tab_snippet_type_5".equals(snippetType, ignoreCase = true) && tabSnippets != null -> {
                                // The entry's layout id selects which type-5 tabs are added. For
                                // example, with layout id "veg" and tabs [no config id, "VEG",
                                // "nonveg"], the first two are added with ids 0 and 1.
                                val currLayoutId: String? = it.layoutData?.id
                                tabSnippets.let {
                                    if (it.isNotEmpty()) {
                                        it.forEachIndexed { index, snippet ->
                                            fun clearAndAssignIdMethod(tabSnippet: BaseTabSnippet) {
                                                // The id is the tab's index in tabSnippets, not its
                                                // position among the tabs added.
                                                tabSnippet.apply {
                                                    id = index
                                                    curatedItemList.add(this)
                                                }
                                            }

                                            // Each tab that matches an early rule returns from the
                                            // lambda, so the id-matching code below never adds it
                                            // a second time.
                                            if (snippet != null) {
                                                // without a layout id every tab is taken
                                                if (currLayoutId == null) {
                                                    clearAndAssignIdMethod(snippet)
                                                    return@forEachIndexed
                                                }
                                                if (snippet.tabConfig?.id == null &&
                                                    snippet is TabSnippetType5Data
                                                ) {
                                                    clearAndAssignIdMethod(snippet)
                                                    return@forEachIndexed
                                                }
                                            }
                                            // otherwise only the tab whose id matches the layout id is taken
                                            if (snippet is TabSnippetType5Data) {
                                                // The match ignores case and needs both ids to be
                                                // non-empty.
                                                if (!currLayoutId.isNullOrEmpty()) {
                                                    if (!snippet.tabConfig?.id.isNullOrEmpty()) {
                                                        if (snippet.tabConfig?.id.equals(
                                                                currLayoutId,
                                                                ignoreCase = true
                                                            )
                                                        ) {
                                                            clearAndAssignIdMethod(snippet)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            "tab_snippet_type_6".equals(snippetType, ignoreCase = true) && tabSnippets != null -> {
                                // Type-6 tabs use the same rule as types 3 and 4: each non-null
                                // tab is added with its index as id.
                                tabSnippets.let {
                                    if (it.isNotEmpty()) {
                                        it.forEachIndexed { index, snippet ->
                                            snippet?.apply {
                                                id = index
                                                curatedItemList.add(this)
                                            } ?: (snippet is TabSnippetType6Data)
                                        }
                                    }
                                }
                            }

                            "order_item_card_type_1".equals(snippetType, ignoreCase = true) -> {
                                // The caller converts the order card into rows. A missing callback
                                // or a null result adds nothing.
                                onOrderItem?.let { callBack ->
                                    callBack(it)?.let {
                                        curatedItemList.addAll(it)
                                    }
                                }
                            }

                            // Type-59 margin: when a gradient is present, a null shouldShowMargin
                            // becomes true, and an explicit false is kept. Without a gradient the
                            // flag is left untouched.
                            snippetStyleData is V2ImageTextSnippetDataType59 -> {
                                snippetStyleData.also {
                                    if (it.gradientColorData != null && it.shouldShowMargin != false) {
                                        it.shouldShowMargin = true
                                    }
                                }
                                curatedItemList.add(snippetStyleData)
                            }

                            // The id comes from the config identifier and is null when there is no
                            // config.
                            snippetStyleData is V2ImageTextSnippetType60Data -> {
                                snippetStyleData.apply {
                                    id = it.snippetConfig?.identifier
                                }
                                curatedItemList.add(snippetStyleData)
                            }

                            // Info rail spacing is applied by the shared helper before the row is
                            // added.
                            snippetStyleData is InfoRailType5Data -> {
                                snippetStyleData.also {
                                    applyInfoRailSpacing(it)
                                }
                                curatedItemList.add(snippetStyleData)
                            }

                            snippetStyleData is InfoRailType7Data -> {
                                curatedItemList.add(snippetStyleData)
                            }
                            snippetStyleData is V2ImageTextSnippetType63Data -> {
                                curatedItemList.add(snippetStyleData)
                            }

                            snippetStyleData is TicketSnippetType3Data -> {
                                curatedItemList.add(snippetStyleData)
                            }

                            snippetStyleData is MultilineTextSnippetType4Data -> {
                                curatedItemList.add(snippetStyleData)
                            }

                            snippetStyleData is FooterSnippetType2Data -> {
                                curatedItemList.add(snippetStyleData)
                            }

                            snippetStyleData is V2ImageTextSnippetDataType15 -> {
                                curatedItemList.add(snippetStyleData)
                            }

                            snippetStyleData is TextSnippetType14Data -> {
                                curatedItemList.add(snippetStyleData)
                            }

                            // Delivery instructions always get their config identifier as id, with
                            // the bottom button shown and curatedValue set to true.
                            snippetStyleData is DeliveryInstructionsV2Data -> {
                                snippetStyleData.id = it.snippetConfig?.identifier
                                snippetStyleData.shouldShowBottomButton = true
                                snippetStyleData.curatedValue = true
                                curatedItemList.add(snippetStyleData)
                            }

                            snippetStyleData is V3ImageTextSnippetDataType24 -> {
                                curatedItemList.add(snippetStyleData)
                            }

                            snippetStyleData is V3ImageTextSnippetDataType30 -> {
                                curatedItemList.add(snippetStyleData)
                            }

                            // Any other non-null data goes to the order callback for conversion.
                            // Without a callback it is dropped.
                            snippetStyleData != null -> {
                                onOrderItem?.let { callBack ->
                                    callBack(it)?.let {
                                        curatedItemList.addAll(it)
                                    }
                                }
                            }
                        }
                    }
                }

                // The bottom separator follows the snippet's rows and is added only when the
                // config names a separator type.
                if (it.snippetConfig?.bottomSeparator?.snippetConfigSeparatorType != null) {
                    addSeparatorItem(curatedItemList, it.snippetConfig?.bottomSeparator)
                }
            }
        }

        // Pre-caching uses the shared URL list held by SearchSnippetCurator and runs at the end of
        // every call, including each recursive call for nested children.
        ExoPlayerVideoCaching.preCacheVideos(SearchSnippetCurator.videoUrls)
        // The caller receives a new list that holds the converted rows, and for pass-through types
        // these are the same data objects that came in.
        return curatedItemList
    }
}
