package com.library.zomato.ordering.searchv14.source.curators

import android.graphics.Paint
import android.graphics.Rect
import androidx.core.content.res.f
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.application.zomato.login.v2.LoginHelper
import com.library.zomato.ordering.searchv14.data.SearchData
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.getFloatResource
import com.zomato.ui.atomiclib.utils.getItemWidth
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.utils.ViewStyleUtils
import kotlin.jvm.functions.l

object SearchSnippetCurator {

    // Replaces every argument whose bit is set in defaultsMask with its default, then converts the list.
    @JvmStatic
    fun convertSnippetList(
        snippetList: List<*>,
        filterInfo: SearchData.FilterInfo?,
        showTabIcon: Boolean,
        itemSearchListener: l<*, *>?,
        tabSnippet: BaseTabSnippet?,
        secondaryList: List<*>?,
        extrasMap: HashMap<*, *>?,
        itemSearchListener2: l<*, *>?,
        eventList: List<*>?,
        defaultsMask: Int
    ): ArrayList<*> {
        // Bit 0x40 is passed on as the flag itself (true when set), while every other set bit
        // swaps its argument for null or false. Bit 1 is not read, so snippetList is always passed
        // through.
        return convertSnippetListTo(
            snippetList,
            if ((defaultsMask and 2) != 0) null else filterInfo,
            if ((defaultsMask and 4) != 0) false else showTabIcon,
            if ((defaultsMask and 8) != 0) null else itemSearchListener,
            if ((defaultsMask and 0x10) != 0) null else tabSnippet,
            if ((defaultsMask and 0x20) != 0) null else secondaryList,
            (defaultsMask and 0x40) != 0,
            if ((defaultsMask and 0x80) != 0) null else extrasMap,
            if ((defaultsMask and 0x100) != 0) null else itemSearchListener2,
            if ((defaultsMask and 0x200) != 0) null else eventList
        )
    }

    // Sizes every V2ImageTextSnippetDataType23 card to the tallest one in the list and sets the
    // dummy image spacing on the cards that have no image.
    @JvmStatic
    fun applyLayoutSizes(snippetList: List<UniversalRvData>) {
        // Only the first item's type is checked, but later steps cast every item to
        // V2ImageTextSnippetDataType23 without checking, so the list must hold only that type. An
        // empty list also returns here.
        if (CommonExtensions.getSafely(0, snippetList) !is V2ImageTextSnippetDataType23) {
            return
        }
        val singleItemWidthCount = getItemWidth(
            ResourceUtils.getContext(),
            2,
            getFloatResource(R.dimen.items_per_screen_v2_image_text_type_23, ResourceUtils.getContext())
        )
        // This sample text only sets the height of one line in each style. The first card's title
        // (at most 3 characters) replaces it when present.
        var shorterName: String = ResourceUtils.getString(R.string.zomato)

        val minLength = singleItemWidthCount - ResourceUtils.getDimension(R.dimen.v2_23_item_image_description_padding)
        // resolving fonts
        val okraRegularFont = f.a(R.font.okra_regular, ResourceUtils.getContext())
        // Each font loads only if the one before it resolved. If any is null, the height sizing is
        // skipped, but the dummy spacing below still runs.
        val okraSemiBoldFont = if (okraRegularFont != null) f.a(R.font.okra_semibold, ResourceUtils.getContext()) else null
        val okraMediumFont = if (okraSemiBoldFont != null) f.a(R.font.okra_medium, ResourceUtils.getContext()) else null

        if (okraRegularFont != null && okraSemiBoldFont != null && okraMediumFont != null) {
            (snippetList.firstOrNull() as V2ImageTextSnippetDataType23?)
                ?.titleData?.text?.let { string -> shorterName = string.take(3) }

            val rect = Rect()
            val rect1 = LoginHelper.getTextBoundsRect(shorterName, Paint().apply {
                AppUtils.applyTextStyle(R.dimen.sushi_textsize_400, this, okraSemiBoldFont)
                style = Paint.Style.FILL
            }, shorterName, 0, rect)

            val rect2 = LoginHelper.getTextBoundsRect(shorterName, Paint().apply {
                AppUtils.applyTextStyle(R.dimen.sushi_textsize_300, this, okraRegularFont)
                style = Paint.Style.FILL
            }, shorterName, 0, rect1)

            val rect3 = LoginHelper.getTextBoundsRect(shorterName, Paint().apply {
                AppUtils.applyTextStyle(R.dimen.sushi_textsize_200, this, okraRegularFont)
                style = Paint.Style.FILL
            }, shorterName, 0, rect2)

            val rect4 = LoginHelper.getTextBoundsRect(shorterName, Paint().apply {
                AppUtils.applyTextStyle(R.dimen.sushi_textsize_100, this, okraMediumFont)
                style = Paint.Style.FILL
            }, shorterName, 0, rect3)

            val rect5 = LoginHelper.getTextBoundsRect(shorterName, Paint().apply {
                AppUtils.applyTextStyle(R.dimen.sushi_textsize_100, this, okraMediumFont)
                style = Paint.Style.FILL
            }, shorterName, 0, rect4)

            // Paint.getTextBounds overwrites rect5 in place, so subtitle5 heights use the 100-size
            // medium bounds measured here.
            Paint().apply {
                AppUtils.applyTextStyle(R.dimen.sushi_textsize_100, this, okraMediumFont)
                style = Paint.Style.FILL
            }.getTextBounds(shorterName, 0, shorterName.length, rect5)

            val showMargins = snippetList.any { !(it as V2ImageTextSnippetDataType23).imageData?.url.isNullOrEmpty() }
            val paddingLength = snippetList.any { !(it as V2ImageTextSnippetDataType23).subtitle4Data?.text.isNullOrBlank() }
            // Every card gets the height of the tallest card, so cards in the same row line up.
            val totalLength = snippetList.maxOfOrNull { item ->
                with(item as V2ImageTextSnippetDataType23) {
                    // calculate lengths of independent items
                    val leftTagCount = leftTag?.let {
                        val regular = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_15)
                        val reQuired = regular + ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                        reQuired
                    } ?: 0

                    // The result is used as a line count. It is capped at maxLines, which is 2
                    // when unset.
                    val titleLineCount = Math.min(titleData?.maxLines ?: 2, ViewStyleUtils.measureMaxTextWidth(ResourceUtils.getContext(),
                        listOf(titleData?.text.orEmptyString()),
                        Int.MIN_VALUE.toFloat(), 0f, okraSemiBoldFont, ResourceUtils.getDimension(
                        R.dimen.sushi_textsize_400
                        )
                    , minLength))
                    val subtitle2Lines = (subtitle2Data ?: subtitleData).let {
                        // Blank text gives 0 lines. Null data or a null maxLines counts as 1 line.
                        if (it?.text?.isBlank() == true) { 0 } else { it?.maxLines ?: 1 }
                    }
                    val subtitle2Count = subtitle2Lines * rect1.height()
                    val scaledSubtitle2Count = if (subtitle2Count == 0) { 0 } else { subtitle2Count + ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)}

                    // With no subtitle4 the default is 2 lines, and the macro spacing below is
                    // always added.
                    val subtitle4Lines = subtitle4Data?.let { it.maxLines ?:2 } ?:2
                    val subtitle4Length = subtitle4Data?.text?.orEmptyString()?.length ?: 0
                    // Only the first 80 characters are measured, which limits the cost of
                    // measuring long text.
                    val subTitleStringOrDefaultOf80 = if (subtitle4Length > 80) {
                        subtitle4Data?.text?.take(80)
                    } else {
                        subtitle4Data?.text?.orEmptyString()
                    }

                    val finalSubtitle4LinesCount = Math.min(subtitle4Lines, ViewStyleUtils.measureMaxTextWidth(
                        ResourceUtils.getContext(), listOf(
                            subTitleStringOrDefaultOf80 ?: ""),
                            Int.MIN_VALUE.toFloat(), 0f, okraRegularFont,
                    ResourceUtils.getDimension(R.dimen.sushi_textsize_200),
                            minLength))
                    val subtitle4LineCount= finalSubtitle4LinesCount * rect2.height() + ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)

                    var tagsCount = 0
                    if (!tags2.isNullOrEmpty()) {
                        tagsCount += ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base) + ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_10)
                    }
                    var ratingCount = 0
                    var tagsCount2 = 0
                    // When a rating is shown, tags add only dimen_14 on top of it. Without a
                    // rating, tags get their own micro + dimen_10 row.
                    if (ratingData != null) {
                        ratingCount += ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra) + ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                        if (!tags.isNullOrEmpty()) {
                            ratingCount += ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_14)
                        }
                    } else if (!tags.isNullOrEmpty()) {
                        tagsCount2 += ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro) + ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_10)
                    }

                    val subTitle6Lines = (subtitle6Data).let {
                        if (it?.text?.isBlank() == true) { 0 } else { it?.maxLines ?: 1 }
                    }
                    val subTitle7Lines = (subtitle7Data).let {
                        if (it?.text?.isBlank() == true) { 0 } else { it?.maxLines  ?:1}
                    }
                    val subTitle5Lines = (subtitle5Data).let {
                        if (it?.text?.isBlank() == true) { 0 } else { it?.maxLines  ?:1}
                    }

                    val subtitle6Count = subTitle6Lines * rect3.height()
                    val regularSpace=  ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                    var reQuiredSpace=  0
                    // Spacing is added only when the row has height, so missing or blank rows take
                    // up no space.
                    if(subtitle6Count != 0){
                        reQuiredSpace += subtitle6Count+ regularSpace
                    }
                    val subtitle7Count = (subTitle7Lines * rect4.height())
                    var reQuiredSpace2 =0
                    if(subtitle7Count!=0)  {
                        reQuiredSpace2 += subtitle7Count+ regularSpace
                    }
                    var subtitle5Count = subTitle5Lines * rect5.height()
                    if(subtitle5Count !=0){
                        // The extra base spacing under subtitle5 applies only on cards that have
                        // an image.
                        if (!imageData?.url.isNullOrEmpty()) {
                            subtitle5Count += ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                        }
                        subtitle5Count += ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                    }
                    // Cards without an image still reserve the size32 column.
                    var imageCount = if (!imageData?.url.isNullOrEmpty()) { ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_115)
                    } else { ResourceUtils.getDimensionPixelOffset(R.dimen.size32) }

                    if(imageCount!=0){
                        imageCount = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base) + subtitle5Count + imageCount
                    }

                    var makeLength:Int= leftTagCount+titleLineCount*rect.height() +  ResourceUtils.getDimensionPixelOffset(R.dimen.size_4) + ratingCount +tagsCount2+ scaledSubtitle2Count +  subtitle4LineCount + tagsCount + reQuiredSpace + reQuiredSpace2
                    makeLength= (makeLength+ ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini))

                    // The card's height is the larger of the text stack and the image column.
                    Math.max(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base) + makeLength, imageCount)
                }
            } ?: 0

            // The smaller femto + base padding is used only when no card has an image or a
            // non-blank subtitle4.
            val containerPadding = if (!showMargins && !paddingLength) {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto) + ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            } else {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base) + ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_10)
            }
            val maxContainerHeight = totalLength + containerPadding

            snippetList.forEach { item ->
                // adjusting the padding
                val bufferAdded = if (!showMargins && !paddingLength) {
                    ResourceUtils.getDimensionPixelOffset(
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

        // If no card has an image, the dummy-spacing fields are left as they were.
        if (!snippetList.any { it is V2ImageTextSnippetDataType23 && !it.imageData?.url.isNullOrEmpty() }) {
            return
        }
        val firstImageData = (snippetList.firstOrNull { currentSnippet -> currentSnippet is V2ImageTextSnippetDataType23
                && !currentSnippet.imageData?.url.isNullOrEmpty()
        } as? V2ImageTextSnippetDataType23)?.imageData

        var cardHeight = ResourceUtils.getDimensionPixelOffset(R.dimen.v2_23_image_container_new_width)
        if (firstImageData?.url.isNullOrEmpty()) {
            cardHeight = 0
        } else {
            // The height comes from the first card that has an image. For example, a width of 100
            // px with aspectRatio 1.25 gives 80 px. With no usable ratio, the image's own height
            // is used when given; otherwise the container dimension stays.
            val cardWidth = firstImageData?.width?.let { toPixels(it) } ?: cardHeight
            val imageRatio = firstImageData?.aspectRatio
            if (imageRatio != null && imageRatio > 0f) {
                cardHeight = (cardWidth / imageRatio).toInt()
            } else {
                firstImageData?.height?.let { cardHeight = toPixels(it) }
            }
        }

        snippetList.forEach { item ->
            (item as? V2ImageTextSnippetDataType23)?.apply {
                // Cards without an image get a spacer of the same height, so their content lines
                // up with cards that have images.
                showDummySpacingView = this.imageData?.url.isNullOrEmpty()
                dummySpacingViewHeight = cardHeight
            }
        }
    }
}
