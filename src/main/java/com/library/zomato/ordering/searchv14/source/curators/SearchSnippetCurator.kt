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

object SearchSnippetCurator {

    val cachedItems: ArrayList<Any> = ArrayList()

    fun getMaxTitleLineCount(
        visibleCards: Float?,
        list: List<ImageTextSnippetDataType43>,
    ): Int {
        // A null visibleCards falls back to the per-screen count from resources; the same pattern
        // is used in the methods below.
        val perScreen = visibleCards ?: getFloatResource(
            R.dimen.items_new_per_screen_image_text_type_43,
            ResourceHelper.getContext(),
        )
        val width =
            getItemWidth(ResourceHelper.getContext(), 2, perScreen)

        val typeface = androidx.core.content.res.f.a(
            R.font.okra_medium,
            ResourceHelper.getContext(),
        ) ?: return 0

        // An empty list returns 0.
        var result = 0
        list.forEach { item ->
            val maxTitleLines = item.titleData?.maxLines ?: 2
            // Each item's measured value is capped at its own title maxLines (2 when unset), and
            // the largest capped value across the list is returned.
            result = max(
                result,
                min(
                    measureMaxTextWidth(
                        context = ResourceHelper.getContext(),
                        texts = listOf(item.titleData?.text.orEmptyString()),
                        defaultMaxLines = Int.MIN_VALUE.toFloat(),
                        letterSpacing = 0f,
                        typeface = typeface,
                        textSize = ResourceHelper.getDimension4(
                            R.dimen.sushi_textsize_200,
                        ),
                        width = width.toFloat(),
                    ),
                    maxTitleLines,
                ),
            )
        }
        return result
    }

    fun measureTextHeight(
        visibleCards: Float?,
        list: List<UniversalRvData?>,
    ): Int {
        val texts: MutableList<String?> = ArrayList()
        list.forEach { item ->
            val title = (item as? HasRightButton)?.titleData?.text ?: ""
            texts.add(title)
        }

        val padding = ResourceHelper.getDimension4(R.dimen.sushi_spacing_page_side)
        val perScreen = visibleCards ?: getFloatResource(
            R.dimen.items_per_screen_image_text_v2_type_33,
            ResourceHelper.getContext(),
        )
        val width = amazonpay.silentpay.a.E(2, padding, ViewUtils.getScreenWidth(), perScreen).toInt()

        // If the typeface lookup yields null, Int.MIN_VALUE is returned unchanged, so callers must
        // handle it.
        var result = Int.MIN_VALUE
        val typeface = androidx.core.content.res.f.a(
            R.font.okra_regular,
            ResourceHelper.getContext(),
        )
        if (typeface != null) {
            result = max(
                result,
                measureMaxTextWidth(
                    context = ResourceHelper.getContext(),
                    texts = texts,
                    defaultMaxLines = Int.MIN_VALUE.toFloat(),
                    letterSpacing = ResourceHelper.getDimension4(R.dimen.sushi_spacing_femto),
                    typeface = typeface,
                    textSize = ResourceHelper.getDimension4(R.dimen.sushi_textsize_300),
                    width = width.toFloat(),
                ),
            )
        }

        return result
    }

    fun measureTextLines(perScreen: Float?, list: List<UniversalRvData?>): Int {

        val list2: MutableList<String> = ArrayList()
        list.forEach {
            val title: String? = (it as? HasRightButton)?.titleData?.text
            list2.add(title ?: "")
        }

        val padding = ResourceHelper.getDimension4(R.dimen.sushi_spacing_page_side)
        val translateX = ResourceHelper.getDimension4(R.dimen.sushi_spacing_macro)
        val visibleCards = perScreen
            ?: getFloatResource(R.dimen.items_per_screen_image_text_v2_type_34, ResourceHelper.getContext())
        // Example: a 1080px screen with 16px side padding and 2 visible cards gives (1080 - 32) /
        // 2 = 524px per item.
        val itemWidth = (ViewUtils.getScreenWidth() - 2f * padding) / visibleCards
        // Continuing the example, 524 / 1.9 ≈ 275.8, and subtracting 2 × 8px macro spacing leaves
        // about 259.8px for the text.
        val textViewMaxWidth = itemWidth / 1.9f - 2f * translateX

        // As in measureTextHeight, Int.MIN_VALUE is returned when no typeface is available.
        var result = Int.MIN_VALUE
        val typeface = androidx.core.content.res.f.a(
            R.font.okra_medium,
            ResourceHelper.getContext(),
        )
        if (typeface != null) {
            result = max(
                result,
                measureMaxTextWidth(
                    context = ResourceHelper.getContext(),
                    texts = list2,
                    defaultMaxLines = Int.MIN_VALUE.toFloat(),
                    letterSpacing = ResourceHelper.getDimension4(R.dimen.sushi_spacing_femto),
                    typeface = typeface,
                    textSize = ResourceHelper.getDimension4(R.dimen.sushi_textsize_300),
                    width = textViewMaxWidth,
                ),
            )
        }
        return result
    }

    fun applyTextTruncationFlags(
        visibleCard: Float,
        list: List<V3ImageTextSnippetDataType33>?,
    ) {
        var shouldTruncateText = false
        var shouldTruncateSubtitle = false
        var shouldTruncateTitle = false

        // Horizontal space taken from the item width before the subtitle line count is checked.
        val padding = ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_base) * 2f +
                ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_extra) +
                ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_nano) +
                ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_micro)

        // A null list makes both passes no-ops, so no flag is touched.
        list?.forEach { data ->

            if (data.subtitle4Data != null) {
                // Any single item with subtitle4Data is enough to set this for all items.
                shouldTruncateText = true
            }

            // TITLE
            val rect = Rect()
            val width = getItemWidth(ResourceHelper.getContext(), 2, visibleCard)
            val paint = Paint().apply {
                textSize = ResourceHelper.getDimension4(R.dimen.sushi_textsize_400)
                typeface = androidx.core.content.res.f.a(
                    R.font.okra_bold,
                    ResourceHelper.getContext(),
                )
                style = Paint.Style.FILL
            }
            paint.getTextBounds("sample title", 0, "sample title".length, rect)

            // SUBTITLE
            val rect1 = Rect()
            val paint1 = Paint().apply {
                textSize = ResourceHelper.getDimension4(R.dimen.sushi_textsize_300)
                typeface = androidx.core.content.res.f.a(
                    R.font.okra_regular,
                    ResourceHelper.getContext(),
                )
                style = Paint.Style.FILL
            }
            val fallbackSubtitle = "Freshly prepared and flown in from Bangalore today"
            paint1.getTextBounds(fallbackSubtitle, 0, fallbackSubtitle.length, rect1)

            // BUTTON
            var rect2Width = 0
            // Uses the longer of the two button labels; on a tie, or when both are absent, button2
            // wins. A missing label falls back to a fixed placeholder string so there is still a
            // width to measure.
            val buttonWidth =
                if ((data.button?.text?.length ?: 0) > (data.button2?.text?.length ?: 0)) {
                    data.button?.text ?: "Order Now"
                } else {
                    data.button2?.text ?: "Out of Stock"
                }
            Rect().also { rect2 ->
                val paint2 = Paint().apply {
                    textSize = ResourceHelper.getDimension4(R.dimen.sushi_textsize_300)
                    typeface = androidx.core.content.res.f.a(
                        R.font.okra_regular,
                        ResourceHelper.getContext(),
                    )
                    style = Paint.Style.FILL
                }
                paint2.getTextBounds(buttonWidth, 0, buttonWidth.length, rect2)
                rect2Width = rect2.width()
            }

            // RIGHT TITLE 3 DATA
            var rect3Width = 0
            val rightTitle3 = data.rightTitle3Data?.text ?: "Only 27 packs left"
            Rect().also { rect3 ->
                val paint3 = Paint().apply {
                    textSize = ResourceHelper.getDimension4(R.dimen.sushi_textsize_100)
                    typeface = androidx.core.content.res.f.a(
                        R.font.okra_regular,
                        ResourceHelper.getContext(),
                    )
                    style = Paint.Style.FILL
                }
                paint3.getTextBounds(rightTitle3, 0, rightTitle3.length, rect3)
                rect3Width = rect3.width()
            }

            // RVT
            val rvtWidth = max(
                rect2Width + 2 * ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_extra),
                rect3Width,
            ) + ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_micro)

            // The title wraps in the item width minus the right-side block and base spacing on
            // both sides.
            val ttWidth = rvtWidth + (ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_base) * 2f)
            if (countLines(
                    data.titleData?.text ?: "sample title",
                    width - ttWidth,
                    paint,
                ) > 1
            ) {
                // Marking the overflowing item explicitly (false) stops the second pass from
                // replacing its value with the list-wide flag.
                data.shouldShowSampleTitleTextView = false
                shouldTruncateTitle = true
            }
            if (countLines(
                    parseMarkdownTextWithDefaults(
                        null,
                        data.subtitle1Data?.text,
                    ).toString(),
                    width - padding,
                    paint1,
                ) > 1
            ) {
                data.shouldSetSubtitle1MaxNumberOfLines = true
                shouldTruncateSubtitle = true
            }
        }

        // This pass must run after the first: the list-wide flags are known only once every item
        // has been measured. Only flags still null take the shared value, so values set per item
        // in the first pass are kept.
        list?.forEach { data ->
            if (data.shouldShowSampleTitleTextView == null) {
                data.shouldShowSampleTitleTextView = shouldTruncateTitle
            }
            if (data.shouldSetSubtitle1MaxNumberOfLines == null) {
                data.shouldSetSubtitle1MaxNumberOfLines = shouldTruncateSubtitle
            }
            // Unlike the other two flags, this one is overwritten on every item, so one item with
            // subtitle4Data turns it on for the whole list.
            data.shouldShowSampleSubtitle4TextView = shouldTruncateText
        }
    }

    fun addInfoRailItems(
        snippetData: SnippetItemListResponse,
        data: SnippetResponseData,
        universalList: ArrayList<Any?>,
    ) {
        val visibleCard = data.layoutData?.visibleCards
        // Entries that are not InfoRailType3 are dropped, and a null itemList yields an empty item
        // list. visibleCard may be null.
        universalList.add(
            InfoRailType3RendererData(
                visibleCard,
                items = snippetData.itemList
                    ?.mapNotNull { it as? InfoRailType3 }
                    .orEmpty()
                    .toMutableList(),
            ),
        )
    }

}
