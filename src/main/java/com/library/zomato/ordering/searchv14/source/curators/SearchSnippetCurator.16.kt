package com.library.zomato.ordering.searchv14.source.curators

import android.graphics.Paint
import android.graphics.Rect
import androidx.core.content.res.f
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.c0
import com.application.zomato.R
import com.library.zomato.ordering.utils.HorizontalListLoadMoreHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.getOrNull
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.ItemsPerScreenConfigurable
import com.zomato.ui.atomiclib.utils.countLines
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getFloatResource
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter.LoadMoreRequestState
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.data.TimerData
import com.zomato.ui.lib.data.textfield.CheckableFormFieldData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.TagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.V2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.V2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.V2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.V2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.V2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.V2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.V2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.V2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.V3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.V3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.promo.type1.PromoRailType1Data
import com.zomato.ui.lib.organisms.snippets.promo.type3.PromoRailType3Data
import com.zomato.ui.lib.organisms.snippets.savings.type1.SavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.GlobalTimer
import com.zomato.ui.lib.utils.rv.data.CircularHorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.data.HorizontalSnapRvData
import kotlin.math.max
import kotlin.math.min

object SearchSnippetCurator {

    private val cachedItems = ArrayList<UniversalRvData>()

    /**
     * Turns one section's snippets into a single horizontal rail entry. It runs the per-type
     * layout pass chosen by the first item, converts network items to their Z display types,
     * appends the list action, and then picks an overlay, cyclic snap, snap or plain rail. Several
     * passes change the objects in sectionItems in place.
     */
    fun createSnippetData(
        sectionItems: List<UniversalRvData>,
        snippetData: SnippetItemListResponse<*>,
        isHideSnippetLD: MutableLiveData<Boolean>?,
        universalList: List<UniversalRvData>,
        sectionBGColor: ColorData?,
        snippetResponseData: SnippetResponseData,
        sectionBGColorGradient: GradientColorData?
    ): UniversalRvData {
        val tempSectionItems = arrayListOf<UniversalRvData>()
        // The first item alone chooses the layout pass. An empty list matches none of them and
        // yields a rail holding at most the list action.
        val firstItem = sectionItems.getOrNull(0)
        // Type 27
        if (firstItem is V2ImageTextSnippetDataType27) {

            // visible item counts in one row
            val itemCount = snippetResponseData.layoutData?.visibleCards
                ?: getFloatResource(R.dimen.items_per_screen_image_text_v2_type_16, ResourceHelper.getContext())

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
            updateMaxContainerHeight(itemCount, sectionItems)
        } else if (firstItem is V2ImageTextSnippetDataType16) {
            val lineExtra = ResourceHelper.getDimension4(R.dimen.sushi_spacing_extra)
            val lineMax = ResourceHelper.getDimension4(R.dimen.sushi_spacing_page_side)
            val cardCount = snippetResponseData.layoutData?.visibleCards
                ?: getFloatResource(R.dimen.items_per_screen_image_text_v2_type_16, ResourceHelper.getContext())

            applyExtraLineCounts(sectionItems, cardCount, lineExtra, lineMax)
            applyType16Layout(sectionItems, cardCount)

        } else if (firstItem is V2ImageTextSnippetDataType69) {
            // Type69, Type33 and Type34 always use the dimension default, while the other passes
            // let visibleCards from layoutData override it.
            val itemCount =
                getFloatResource(R.dimen.items_per_screen_image_text_v2_type_69, ResourceHelper.getContext())
            applyType69Layout(itemCount, sectionItems)
        } else if (firstItem is V2ImageTextSnippetDataType33) {
            val itemCount =
                getFloatResource(R.dimen.items_per_screen_image_text_v2_type_33, ResourceHelper.getContext())
            // At runtime this cast accepts any java.util.List, so the helper receives the caller's
            // list object itself.
            applyMinLinesType33(itemCount, sectionItems as? MutableList<UniversalRvData>)
        } else if (firstItem is V2ImageTextSnippetDataType34) {
            val itemCount =
                getFloatResource(R.dimen.items_per_screen_image_text_v2_type_34, ResourceHelper.getContext())
            applyMinLinesType34(itemCount, sectionItems as? MutableList<UniversalRvData>)
        } else if (firstItem is V3ImageTextSnippetDataType33) {
            val itemCount =
                snippetResponseData.layoutData?.visibleCards
                    ?: getFloatResource(R.dimen.items_per_screen_v3_image_text_snippet_type_33, ResourceHelper.getContext())
            applyTextTruncationFlags(itemCount, sectionItems as? MutableList<UniversalRvData>)
        }

        // converting SnippetResponse to ZSnippetResponse
        var index = 0
        // itemPosition counts every item, including those left unconverted, so a promo's position
        // equals its index in sectionItems.
        sectionItems.forEach { snippetItem ->
            val itemPosition = index++
            var tempSnippetItem = snippetItem
            // Types with no branch here, including VideoSnippetDataType4, are added to the list
            // unchanged.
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
                    // Page-side padding is added only when the converted card has a background or
                    // border colour.
                    if (tempSnippetItem.bgColor != null || tempSnippetItem.borderColor != null) {
                        tempSnippetItem.layoutConfigData = LayoutConfigData(
                            paddingBottom = R.dimen.sushi_spacing_page_side,
                            paddingTop = R.dimen.sushi_spacing_page_side,
                            paddingRight = R.dimen.sushi_spacing_page_side,
                            paddingLeft = R.dimen.sushi_spacing_page_side,
                        )
                    }
                }

                is V2ImageTextSnippetDataType27 -> tempSnippetItem =
                    ZV2ImageTextSnippetDataType27.fromNetworkData(snippetItem)

                is V3ImageTextSnippetDataType32 -> tempSnippetItem =
                    ZV3ImageTextSnippetDataType32.fromNetworkData(snippetItem)

                is PromoRailType1Data -> tempSnippetItem = snippetItem.toMenuPromoV2(
                    itemPosition,
                    LayoutConfigData(R.dimen.sushi_spacing_nano)
                )

                is PromoRailType3Data -> tempSnippetItem = snippetItem.toMenuPromoV3(
                    itemPosition,
                    LayoutConfigData(R.dimen.sushi_spacing_nano)
                )

                is V2ImageTextSnippetType65Data -> tempSnippetItem =
                    ZV2ImageTextSnippetType65Data.fromNetwork(snippetItem)

                is V2ImageTextSnippetType70Data -> tempSnippetItem =
                    ZV2ImageTextSnippetType70Data.fromNetworkData(snippetItem)

                is VideoSnippetDataType4 -> {
                    // Media that isn't NetworkVideoData passes null to collectVideoUrl.
                    collectVideoUrl(snippetItem.media?.mediaData as? NetworkVideoData)
                }

                is V3ImageTextSnippetDataType33 -> {
                    // Any running timer under this id is cancelled before a new one is made, even
                    // when the new item has no timer, so rebuilding a section never leaves an
                    // earlier countdown running. Items without an identification id all share the
                    // fallback id, and therefore share one timer.
                    val id = snippetItem.identificationData?.id ?: "v3_image_text_snippet_type_33"
                    GlobalTimer.cancelTimer(id)
                    val duration = snippetItem.topContainer?.timer?.duration?.toLong()
                    // A missing, zero or negative duration gives a null timer, and the converted
                    // item is built without one.
                    val timerHelper = duration?.takeIf {
                        it > 0
                    }?.let {
                        TimerData(it)
                    }?.let {
                        GlobalTimer.getOrCreateTimer(
                            GlobalTimer.InitModel(
                                timerData = it,
                                type = GlobalTimer.getDefaultTimerType(),
                                id = snippetItem.identificationData?.id ?: "v3_image_text_snippet_type_33"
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
        // The list action is appended after every snippet, so it is always the last entry. Its
        // visibility follows isHideSnippetLD, which may be null.
        if (listAction != null) {
            snippetData.listAction?.visibleLD = isHideSnippetLD
            tempSectionItems.add(listAction)
        }

        // for type-19
        if (sectionItems.getOrNull(0) is V2ImageTextSnippetDataType19) {
            val v19Type =
                (sectionItems as? MutableList<UniversalRvData>) ?: arrayListOf()
            // check tag exists
            val isTagExists = hasAnyTag(v19Type)
            // get the max lines for each field in the Type19 snippets
            val visibleCards =
                getFloatResource(R.dimen.items_per_screen_image_text_v2_type_19, ResourceHelper.getContext())
            val minTitleLine = measureTitleWidth(visibleCards, v19Type)
            val minSubtitleLine = measureSubtitleLines(v19Type, visibleCards)
            val minSubtitle2Line = measureSubtitle2Width(visibleCards, v19Type)
            // Int.MIN_VALUE is only a seed. sectionItems is non-empty here, so the loop below
            // always replaces it.
            var maxTitleLine = Int.MIN_VALUE
            var maxSubtitleLine = Int.MIN_VALUE
            var maxSubtitle2Line = Int.MIN_VALUE
            // For each field, the min lines is the largest of min(measured lines, the item's own
            // maxLines) over all items. An item with no maxLines, or one that isn't Type19, counts
            // as the measured value. For example, measured 3 with maxLines 2 and 1 gives 2.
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

            // Every Type19 card gets the same min lines and the same tag flag.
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
            val maxLinesCount = getMaxTitleLineCount(visible, v43Type)
            sectionItems.forEach {
                val item = it as? ImageTextSnippetDataType43
                item?.titleMinLines = maxLinesCount
            }
        }
        //Type 3
        if (sectionItems.getOrNull(0) is ImageTextSnippetDataType3) {
            val v43Type = sectionItems as? MutableList<UniversalRvData>
            val visible = snippetResponseData.layoutData?.visibleCards
            val maxLinesCount = v43Type?.let { measureTitleWidth(visible, it) }
            sectionItems.forEach {
                (it as? ImageTextSnippetDataType3)?.apply {
                    val list3 = (sectionItems as? MutableList<UniversalRvData>) ?: arrayListOf()

                    // The subtitle min lines are measured over the whole list for each item, so
                    // every Type3 item ends with the same value.
                    subtitleMinLines = measureSubtitleLines(list3)
                }
                val titleCurrent = (it as? ImageTextSnippetDataType3)?.titleData?.maxLines ?: 0
                if (titleCurrent == 0 || titleCurrent >= (maxLinesCount ?: 0)) {
                    (it as? ImageTextSnippetDataType41)?.titleMinLines = maxLinesCount ?: 0
                } else {
                    (it as? ImageTextSnippetDataType41)?.titleMinLines = Int.MIN_VALUE
                }
            }
        }
        if (sectionItems.getOrNull(0) is ImageTextSnippetDataType41) {
            sectionItems.forEach {
                (it as? ImageTextSnippetDataType41)?.apply {
                    val list = (sectionItems as? MutableList<UniversalRvData>) ?: arrayListOf()

                    // Every Type41 item receives the same title min lines, measured over the whole
                    // list.
                    titleMinLines = measureTitleWidthDefault(list)
                }
            }
        }

        // This pass reads tempSectionItems because Type65 items were already converted above;
        // sectionItems still holds the network class.
        if (tempSectionItems.getOrNull(0) is ZV2ImageTextSnippetType65Data) {
            val maxLineCount = 2
            val paddingLeft = ResourceHelper.getDimension4(R.dimen.sushi_spacing_page_side)
            val visibleCards =
                getFloatResource(R.dimen.items_per_screen_image_text_v2_type_65, ResourceHelper.getContext())
            val columnWidth = amazonpay.silentpay.a.E(
                2,
                paddingLeft,
                ViewUtils.getScreenWidth(),
                visibleCards
            ).toInt() - ResourceHelper.getDimension4(R.dimen.size_40)

            val boundsTitle = Rect()
            val paintTitle = Paint().apply {
                textSize = ResourceHelper.getDimension4(R.dimen.sushi_textsize_400)
                typeface = f.a(R.font.okra_bold, ResourceHelper.getContext())
                style = Paint.Style.FILL

            }
            // The bounds of the sample word "title" in the title paint serve as the height of one
            // title line. The real texts are used only to count lines.
            paintTitle.getTextBounds("title", 0, "title".length, boundsTitle)

            // Likewise, the bounds of "subtitle" in the subtitle paint give one subtitle line
            // height.
            val boundsSubtitle = Rect()
            Paint().apply {
                textSize = ResourceHelper.getDimension4(R.dimen.sushi_textsize_100)
                typeface = f.a(R.font.okra_medium, ResourceHelper.getContext())
                style = Paint.Style.FILL

            }.getTextBounds("subtitle", 0, "subtitle".length, boundsSubtitle)

            var maxContainerHeight = 0
            tempSectionItems.forEach {
                val infoItems =
                    (it as? ZV2ImageTextSnippetType65Data)?.middleContainer?.infoItems
                var containerHeight = 0;
                // Per info item, height = 2 × macro spacing + min(title lines, 2) × (macro offset
                // + title line height), plus a subtitle line and size_7 when subtitle1 or
                // subtitle3 has text. With macro 4, title 20, subtitle 14 and size_7 7 px, a
                // three-line title with a subtitle gives 8 + 2 × 24 + 21 = 77.
                infoItems?.forEach { item ->
                    containerHeight += ResourceHelper.getDimensionPixelSize2(R.dimen.sushi_spacing_macro) * 2
                    // A missing or empty title is measured as the placeholder word rather than
                    // skipped.
                    val titleMaxLine =
                        countLines(item.titleData?.text?.toString() ?: "title", columnWidth.toFloat(), paintTitle)
                    containerHeight += min(
                        titleMaxLine,
                        maxLineCount
                    ) * (ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_macro) + boundsTitle.height())
                    if (!item.subtitle1Data?.text.isNullOrEmpty() || !item.subtitle3Data?.text.isNullOrEmpty()) {
                        containerHeight += boundsSubtitle.height() + ResourceHelper.getDimensionPixelOffset2(R.dimen.size_7)
                    }
                }
                // A card with no info items counts as 0. The tallest card sets the height that
                // every Type65 card receives below.
                maxContainerHeight = max(containerHeight, maxContainerHeight)
            }

            tempSectionItems.forEach {
                (it as? ZV2ImageTextSnippetType65Data)?.middleContainer?.maxContainerHeight = maxContainerHeight
            }
        }

        if (tempSectionItems.getOrNull(0) is ImageTextSnippetDataType29) {
            var subtitle1Exists = false
            var bottomSubtitle3Exists = false
            var middleInfoContainerExists = false
            var middleInfoItemsExists = false

            // These are OR flags across the section: once any card has a part, the matching flag
            // is set on every card below.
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
            // One item with a non-empty subtitle3 makes every Type10 item resize. The flag is only
            // ever set to true here and is never cleared.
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
            // A null checkable in the response leaves every checkbox item not checkable.
            sectionItems.forEach {
                (it as? CheckableFormFieldData)?.checkable = snippetData.checkable ?: false
            }
        }
        if (sectionItems.getOrNull(0) is ImageTextSnippetDataType9) {
            // Every Type9 item gets the same min line count, measured over the whole list.
            sectionItems.forEach {
                (it as? ImageTextSnippetDataType9)?.minLinesCount =
                    measureTitleWidthDefault(sectionItems as MutableList<UniversalRvData>)
            }
        }

        if (sectionItems.getOrNull(0) is V2ImageTextSnippetDataType1) {
            sectionItems.forEach {
                (it as? V2ImageTextSnippetDataType1)?.apply {
                    // A missing noOfItemsHorizontal is written onto the item itself from the Type1
                    // dimension before its subtitles are truncated.
                    if (noOfItemsHorizontal == null) {
                        noOfItemsHorizontal =
                            ResourceHelper.getFloatValue(R.dimen.items_per_screen_image_text_v2_type_1).toDouble()
                    }
                    truncateSubtitles(
                        subtitles = verticalSubtitles,
                        horizontalSpace = ResourceHelper.getDimension4(R.dimen.sushi_spacing_base),
                        noOfItems = noOfItemsHorizontal?.toFloat()
                            ?: ResourceHelper.getFloatValue(R.dimen.items_per_screen_image_text_v2_type_1)
                    )
                }
            }
        }

        // Span only matters for tag layouts; every other rail uses 1. A missing section count also
        // gives 1, and toInt drops any fraction.
        val isTagLayout = tempSectionItems.getOrNull(0) is ZTagLayoutItemDataType2
        val span = if (isTagLayout) {
            (tempSectionItems.getOrNull(0) as? SpanLayoutHolder)?.spanLayoutConfig?.layoutSectionCount?.toInt() ?: 1
        } else 1

        // A background or footer layout takes precedence, and the snapping and cyclic settings are
        // then ignored.
        var curatedData = if (snippetData.bgLayout != null || snippetData.footerLayout != null) {
            HorizontalOverlayRvData(
                bgLayout = snippetData.bgLayout,
                footerLayout = snippetData.footerLayout,
                items = tempSectionItems,
                horizontalRecyclerViewData = sectionBGColor,
                showScrollIndicator = snippetResponseData.layoutData?.visibleCards,
                gradientColorData = sectionBGColorGradient
            )
        } else {
            // type_8 snaps only when the section has bottomText, while shouldSnapItems turns
            // snapping on for any type.
            val snapItems = snippetResponseData.layoutData?.snippetType == "v2_image_text_snippet_type_47"
                    || snippetResponseData.layoutData?.snippetType == "v2_image_text_snippet_type_57"
                    || (snippetResponseData.layoutData?.snippetType == "image_text_snippet_type_8" && snippetData.bottomText != null)
                    || snippetResponseData.layoutData?.shouldSnapItems == true

            // Type47 items in a snapping rail have impression tracking turned off on both the item
            // and its top container. They are never converted above, so they are still found in
            // tempSectionItems.
            if (snapItems) {
                (tempSectionItems.filterIsInstance<V2ImageTextSnippetDataType47>())
                    .forEach {
                        it.disableImpressionTracking = true
                        it.topContainer?.disableImpressionTracking = true
                    }
            }

            // isCyclic only matters for snapping rails. Without snapping, the section falls
            // through to a plain HorizontalRvData.
            if (snapItems && snippetResponseData.layoutData?.isCyclic == true) {
                CircularHorizontalSnapRvData(
                    items = tempSectionItems,
                    horizontalRecyclerViewData = sectionBGColor,
                    horizontalLoadMoreConfig = snippetResponseData.loadMoreConfig,
                    initialRequestState = LoadMoreRequestState.FINISHED,
                    layoutData = snippetResponseData.layoutData,
                    snippetBottomText = snippetData.bottomText,
                    requestId = HorizontalListLoadMoreHelper.buildRequestId(snippetResponseData.loadMoreConfig),
                    snapHelper = c0(),
                    showScrollIndicator = snippetResponseData.layoutData?.visibleCards,
                    gradientColorData = snippetData.bgGradient,
                    isBottomSpaceRemoved = snippetResponseData.layoutData?.snippetType == "v2_image_text_snippet_type_57",
                    shouldMagnify = snippetResponseData.layoutData?.magnifyingFactor != null,
                    isTagLayout = isTagLayout,
                    tagSpanCount = span
                )
            } else if (snapItems) {
                HorizontalSnapRvData(
                    items = tempSectionItems,
                    horizontalRecyclerViewData = sectionBGColor,
                    horizontalLoadMoreConfig = snippetResponseData.loadMoreConfig,
                    initialRequestState = LoadMoreRequestState.FINISHED,
                    layoutData = snippetResponseData.layoutData,
                    showScrollIndicator = snippetResponseData.layoutData?.visibleCards,
                    snapHelper = c0(),
                    requestId = HorizontalListLoadMoreHelper.buildRequestId(snippetResponseData.loadMoreConfig),
                    isBottomSpaceRemoved = snippetResponseData.layoutData?.snippetType == "v2_image_text_snippet_type_57",
                    snippetBottomText = snippetData.bottomText,
                    gradientColorData = snippetData.bgGradient,
                    shouldMagnify = snippetResponseData.layoutData?.magnifyingFactor != null,
                    isTagLayout = isTagLayout,
                    tagSpanCount = span,
                )
            } else {
                HorizontalRvData(
                    items = tempSectionItems,
                    horizontalRecyclerViewData = sectionBGColor,
                    gradientColorData = sectionBGColorGradient,
                    footerRvData = null,
                    scrollData = RecyclerViewScrollData(itemPosition = snippetResponseData.layoutData?.scrollToPosition),
                    isTagLayout = isTagLayout,
                    span = span,
                    requestId = snippetResponseData.layoutData?.id ?: HorizontalListLoadMoreHelper.buildRequestId(snippetResponseData.loadMoreConfig),
                    horizontalLoadMoreConfig = snippetResponseData.loadMoreConfig,
                    initialRequestState = LoadMoreRequestState.FINISHED,
                    isBottomSpaceRemoved = snippetResponseData.layoutData?.snippetType == "v2_image_text_snippet_type_57",
                    isSnapEnabled = false,
                    cornerRadiusTop = if(snippetData.titleData == null) snippetResponseData.snippetConfig?.topRadius?.getDensityPixels()?.toFloat() else ResourceHelper.getDimension4(R.dimen.dimen_0),
                    cornerRadiusBottom = snippetResponseData.snippetConfig?.bottomradius?.getDensityPixels()?.toFloat(),
                    highlightData = snippetResponseData.snippetConfig?.highlightData,
                    shouldRemoveOffset = snippetResponseData.snippetConfig?.shouldRemoveOffset,
                    identificationData = snippetData.identificationData,
                    itemsHeight = (tempSectionItems.lastOrNull() as? ItemsPerScreenConfigurable)?.height
                        ?: Int.MIN_VALUE,
                    showScrollIndicator = snippetResponseData.layoutData?.visibleCards,
                )
            }
        }.apply {
            // universalList.size is the index this rail takes when appended to the end of
            // universalList.
            this.position = universalList.size
        }

        return curatedData
    }

}
