package com.library.zomato.ordering.searchv14.source.curators

import android.graphics.Paint
import android.graphics.Rect
import android.widget.ImageView
import androidx.core.content.res.f
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.data.CrystalContextProvider
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.PositionAware
import com.zomato.ui.atomiclib.data.interfaces.TagAware
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.getFloatResource
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.splitTextToLines
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.data.SpanLayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithTextData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.V2RestaurantCardDataType13
import com.zomato.ui.lib.organisms.snippets.staggeredRvSnippet.type1.StaggeredRvDataType1
import com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetType16Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.ViewStyleUtils
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.zimageloader.ZImageLoader
import kotlin.math.floor

object SearchSnippetCurator {

    @JvmField
    val videoUrls = ArrayList<String>()

    @JvmStatic
    fun addItemAdjustingHeader(
        item: UniversalRvData?,
        sectionBgColor: ColorData?,
        currentList: ArrayList<Any>
    ) {
        item ?: return
        (item as? PositionAware)?.position = currentList.size
        if (item is SnippetHeaderType4DataV2) {
            // Without the font, headerLines stays null and the header gets Int.MIN_VALUE below.
            val titleTypeface = f.a(R.font.okra_medium, ResourceHelper.context)
            // Estimated pixel height of the title text, used only when positive
            val headerLines = titleTypeface?.let { font ->
                val appContext = ResourceHelper.context
                val titles = listOf(item.title?.text.orEmptyString())
                // Twice size_8 is the smallest width passed to the measurement.
                val minTextWidth = ResourceHelper.getDimension4(R.dimen.size_8) * 2
                val textSize = ZTextView.getTextSizeDimen(
                    item.title?.font?.buildTextStyle() ?: 13
                )
                val textSizeRes = ResourceHelper.getDimensionPixelSize2(textSize).toFloat()
                val screenWidth = getScreenWidth()
                val navigationIconWidth = ResourceHelper.getDimensionPixelOffset2(R.dimen.size_64)
                val staticEndIconWidth = ResourceHelper.getDimensionPixelOffset2(R.dimen.size_36)
                // Screen width minus the 64 and 36 dimens set aside for the navigation and end
                // icons.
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
                // Two lines are assumed when the title sets no maxLines.
                val maxLines = item.title?.maxLines ?: 2
                val linesForCalculation = minOf(maxLineWidth, maxLines)

                val bounds = Rect()
                val textPaint = Paint().apply {
                    this.textSize =
                        ResourceHelper.getDimensionPixelSize2(
                            ZTextView.getTextSizeDimen(
                                item.title?.font?.buildTextStyle() ?: 13
                            )
                        ).toFloat()
                    typeface = font
                    style = Paint.Style.FILL
                }
                // The sample string is 10 characters long, so the bounds cover all of it. The
                // height comes from these glyphs, not from the font's full ascent and descent.
                textPaint.getTextBounds("dummyTitle", 0, 10, bounds)
                val fontHeight = bounds.height()
                val lineSpacing = ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_micro)
                (fontHeight + lineSpacing) * linesForCalculation
            }
            // Without its own colour, the header takes the section colour. The fifth spacing is
            // micro when either colour is present and femto when neither is.
            val updatedItem = item.copy(
                bgColor = item.bgColor ?: sectionBgColor,
                layoutConfig = LayoutConfigData(
                    0,
                    0,
                    0,
                    0,
                    if ((item.bgColor ?: sectionBgColor) == null) R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto
                ),
                extendViewToHermes = headerLines?.takeIf { it > 0 } ?: Int.MIN_VALUE
            )
            // The id is taken from the source item and set on the copy after copy().
            updatedItem.id = (item as? Identifiable)?.id
            currentList.add(updatedItem)
        } else {
            currentList.add(item)
        }
    }

    @JvmStatic
    fun addMultiScrollItem(
        snippetItemListResponse: SnippetItemListResponse,
        response: SnippetResponseData,
        currentList: ArrayList<Any>
    ) {
        val snippetsList: MutableList<ZMultiScrollViewRvDataItem> = mutableListOf()
        val multiList = snippetItemListResponse.itemList
        // Only ImageTextSnippetDataType1 items are kept and others are dropped. The carousel is
        // added even when none match.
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
        // One item per page when the layout gives no sectionCount.
        val itemsPerPage = response.layoutData?.sectionCount ?: 1
        val multiScrollData = ZMultiScrollViewRvData(
            snippetsList,
            shouldAutoScroll,
            itemsPerPage
        )
        currentList.add(multiScrollData)
    }

    @JvmStatic
    fun applyInfoRailSpacing(infoRailData: InfoRailType5Data?) {
        val snippetItemListResponse =
            infoRailData?.bottomItem?.snippetData as? SnippetItemListResponse
        // Nothing happens unless the bottom item's snippet data is a SnippetItemListResponse.
        if (snippetItemListResponse != null) {
            val bottomPadding = ResourceHelper.getDimension4(R.dimen.sushi_spacing_extra)
            val startPadding = ResourceHelper.getDimension4(R.dimen.sushi_spacing_page_side)
            val itemsPerPage =
                getFloatResource(R.dimen.items_per_screen_image_text_v2_type_16, ResourceHelper.context)
            applyExtraLineCounts(
                snippetItemListResponse.itemList,
                itemsPerPage,
                bottomPadding,
                startPadding
            )
            applyType16Layout(
                snippetItemListResponse.itemList,
                itemsPerPage
            )
        }
    }

    @JvmStatic
    fun addSeparatorItem(
        currentList: ArrayList<Any>,
        snippetConfigSeparator: SnippetConfigSeparator?
    ) {
        val safeSeparator = snippetConfigSeparator ?: return
        // With no separator type, nothing is added, even if a title exists.
        val separatorData = safeSeparator.snippetConfigSeparatorType ?: return
        if (!safeSeparator.title?.text.isNullOrEmpty()) {
            currentList.add(ZSeparatorWithTextData(safeSeparator))
        } else {
            // These assignments change the separator type object held by the config itself.
            separatorData.colorData = safeSeparator.colorData
            separatorData.bgColor = safeSeparator.bgColor
            separatorData.gradient = safeSeparator.gradient
            currentList.add(separatorData)
        }
    }

    @JvmStatic
    fun addSectionPaddedItems(
        section: SnippetItemListResponse?,
        currentList: ArrayList<Any>
    ) {
        section ?: return
        section.sectionData ?: return

        // The first item is preceded by the optional type-16 header. Each later item is preceded
        // by a size_30 spacer.
        section.itemList?.forEachIndexed { index, rvData ->
            if (index == 0) {
                val textSnippetType16Data =
                    section.sectionData?.snippetResponseData?.snippetData as? TextSnippetType16Data
                textSnippetType16Data?.spanCount =
                    section.sectionData?.sectionWidthRatio?.times(100)?.toInt() ?: 20
                if (textSnippetType16Data != null) {
                    currentList.add(textSnippetType16Data)
                }
                currentList.add(rvData)
            } else {
                currentList.add(
                    EmptySnippetData(
                        ResourceHelper.getDimensionPixelSize2(
                            R.dimen.size_30
                        )
                    )
                )
                currentList.add(rvData)
            }
        }
    }

    @JvmStatic
    fun addStaggeredRvItem(
        items: List<UniversalRvData>,
        currentList: ArrayList<Any>,
        sectionBgColor: ColorData?,
        layoutData: LayoutData?
    ) {
        // Items are grouped only when the first one is an ImageTextSnippetDataType3. Otherwise
        // nothing is added.
        if (items.getOrNull(0) is ImageTextSnippetDataType3) {
            var multiList: MutableList<UniversalRvData> = ArrayList()
            val staggeredItemsList: ArrayList<List<UniversalRvData>> = ArrayList()
            // Group the items into rows of sectionCount each
            items.forEach {
                multiList.add(it)
                // Rows are closed only when they reach sectionCount. With 7 items and a count of
                // 3, the last item is dropped. A null or zero count yields no rows at all.
                if (layoutData?.sectionCount == multiList.size) {
                    staggeredItemsList.add(multiList)
                    multiList = ArrayList()
                }
            }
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

    @JvmStatic
    fun List<UniversalRvData>.hasAnyTag(): Boolean {
        for (item in this) {
            // Returns at the first tagged item. An empty list gives false.
            if ((item as? TagAware)?.tagData != null) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun loadImage(it: UniversalRvData?) {
        // Only items exposing right-icon image data are loaded.
        val imageData = (it as? HasRightIcon)?.imageData ?: return
        ZImageLoader.loadWithScale(
            imageData.url,
            7,
            ImageView.ScaleType.FIT_CENTER,
            null
        )
    }

    @JvmStatic
    fun collectVideoUrl(videoData: NetworkVideoData?) {
        val url = videoData?.url
        // Null and blank URLs are skipped. Duplicates are still appended.
        if (url == null || url.isBlank()) {
        } else {
            videoUrls.add(url)
        }
    }

    @JvmStatic
    fun computeBottomContainerWidth(type: V2RestaurantCardDataType13) {
        val paint = Paint().apply {
            textSize = ResourceHelper.getDimension4(R.dimen.sushi_textsize_200)
            typeface = f.a(R.font.okra_regular, ResourceHelper.context)
            style = Paint.Style.FILL
        }
        val hPadding = ResourceHelper.getDimensionPixelOffset2(R.dimen.dimen_16)
        // Screen width minus the horizontal padding on both sides.
        val maxWidth =
            floor((getScreenWidthPx(CrystalContextProvider.context) - hPadding * 2).toDouble()).toFloat()

        // Widest single-line item, or the full width once any title wraps
        val bottomContainerWidth = type.bottomItems
            ?.takeIf { it.isNotEmpty() }
            ?.fold(0f) { width, item ->
                val iconWidth = item.imageData?.width?.toPixels() ?: hPadding

                // Room for two icons plus one padding. A 20px icon with 16px padding gives 56.
                val extraWidth = (iconWidth * 2 + hPadding).toFloat()

                // A null title becomes the text "null" here.
                val text = item.titleData?.text.toString()
                val splitText = splitTextToLines(text, maxWidth - extraWidth, paint)

                // With no lines the width is unchanged. One line needs its text width plus the
                // extra. Any wrap needs the full maxWidth.
                when (splitText.size) {
                    0 -> width
                    1 -> maxOf(
                        width,
                        paint.measureText(splitText[0]) + extraWidth
                    )
                    else -> maxWidth
                }
            }
        // The width is 0 when bottomItems is null or empty.
        type.bottomContainerWidth = (bottomContainerWidth ?: 0f).toInt()
    }

    @JvmStatic
    fun applyLayoutAndBgColor(
        response: SnippetResponseData,
        snippetItemListResponse: SnippetItemListResponse
    ) {
        val layoutData = response.layoutData
        val bgColor = snippetItemListResponse.bgColor
        // Each SpanLayoutHolder gets its own config only when layoutData exists. The list's
        // bgColor replaces every item's colour.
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

    @JvmStatic
    fun truncateSubtitles(
        data: List<VerticalSubtitleListingData>?,
        startPadding: Float,
        endPadding: Float
    ) {
        val listingSubtitleWidth =
            ((ViewUtils.getScreenWidth() - (startPadding + 0f) * 2) / endPadding).toInt()
        data?.forEach {
            // Each subtitle's text is overwritten in place with its ellipsized form.
            it.horizontalSubtitles?.forEach { subtitle ->
                subtitle.text = ViewStyleUtils.ellipsizeText(
                    ResourceHelper.context,
                    subtitle,
                    listingSubtitleWidth
                )
            }
        }
    }
}
