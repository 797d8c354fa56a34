package com.library.zomato.ordering.searchv14.source.curators

import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.interfaces.VisibleCardsAware
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.V2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.ViewStyleUtils

object SearchSnippetCurator {

    // Gives all cards the same title and subtitle line counts, capped at the first card's max lines
    private fun applyMinLinesType33(screenWidth: Float, list: List<V2ImageTextSnippetDataType33>?) {
        try {
            var titleMinLines = 2
            // The measured count is clamped only by the first card's maxLines, defaulting to 2. A
            // measure of 3 against a maxLines of 2 gives 2.
            list?.let { measureTextHeight(screenWidth, it) }?.also { titleHeight ->
                titleMinLines = if (titleHeight > (CommonExtensions.getSafely(0, list)?.titleData?.maxLines ?: 2)) {
                    CommonExtensions.getSafely(0, list)?.titleData?.maxLines ?: 2
                } else {
                    titleHeight
                }
            }

            var subtitleMinLines = 1
            // This falls back to 1 line when the list is null or its first card has no subtitle
            // maxLines.
            list?.measureLineCount(screenWidth)?.also { subtitleLines ->
                subtitleMinLines = if (subtitleLines > (CommonExtensions.getSafely(0, list)?.subtitleData?.maxLines ?: 1)) {
                    CommonExtensions.getSafely(0, list)?.subtitleData?.maxLines ?: 1
                } else {
                    subtitleLines
                }
            }


            list?.forEach { card ->
                card.titleMinLines = titleMinLines
                card.subtitleMinLines = subtitleMinLines
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
    }

    // Gives all cards the same line counts for every text field, capped at the first card's max lines
    private fun applyMinLinesType34(screenWidth: Float, list: List<V2ImageTextSnippetDataType34>?) {
        try {
            val titleMinLines = list?.let { measureTextLines(screenWidth, it) }?.let { titleLines ->
                if (titleLines > (CommonExtensions.getSafely(0, list)?.titleData?.maxLines ?: 2)) {
                    CommonExtensions.getSafely(0, list)?.titleData?.maxLines ?: 2
                } else {
                    titleLines
                }
            }
            val subtitleMinLines = list?.measureLineCount(screenWidth)?.let { subtitleLines ->
                if (subtitleLines > (CommonExtensions.getSafely(0, list)?.subtitleData?.maxLines ?: 1)) {
                    CommonExtensions.getSafely(0, list)?.subtitleData?.maxLines ?: 1
                } else {
                    subtitleLines
                }
            }
            // Missing text becomes "", so the list keeps one entry per card.
            val subtitle2MinLines = list?.measureSubtitleWidth(screenWidth, list.mapNotNull {
                (it as? V2ImageTextSnippetDataType34)?.subtitle2Data?.text ?: ""
            } as ArrayList<String>)?.let { subtitle2Lines ->
                if (subtitle2Lines > (CommonExtensions.getSafely(0, list)?.subtitle2Data?.maxLines ?: 1)) {
                    CommonExtensions.getSafely(0, list)?.subtitle2Data?.maxLines ?: 1
                } else {
                    subtitle2Lines
                }
            }
            val subtitle3MinLines = list?.measureSubtitleWidth(screenWidth, list.mapNotNull {
                (it as? V2ImageTextSnippetDataType34)?.subtitle3Data?.text ?: ""
            } as ArrayList<String>)?.let { subtitle3Lines ->
                if (subtitle3Lines > (CommonExtensions.getSafely(0, list)?.subtitle3Data?.maxLines ?: 1)) {
                    CommonExtensions.getSafely(0, list)?.subtitle3Data?.maxLines ?: 1
                } else {
                    subtitle3Lines
                }
            }
            val subtitle4MinLines = list?.measureSubtitleWidth(screenWidth, list.mapNotNull {
                (it as? V2ImageTextSnippetDataType34)?.subtitle4Data?.text ?: ""
            } as ArrayList<String>)?.let { subtitle4Lines ->
                if (subtitle4Lines > (CommonExtensions.getSafely(0, list)?.subtitle4Data?.maxLines ?: 1)) {
                    CommonExtensions.getSafely(0, list)?.subtitle4Data?.maxLines ?: 1
                } else {
                    subtitle4Lines
                }
            }
            // If any card has image2, every card shows the image2 slot.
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
        // Title padding is counted twice and subtitle padding once. With titlePadding 16 and
        // subTitlePadding 8, padding is 40.
        val padding = 2 * titlePadding + subTitlePadding
        // The screenWidth argument is used as a divisor of the device width, not as a width. For
        // example, 1080 / 2 = 540, minus padding 40, gives a line width of 500.
        val lineWidth = (ViewUtils.getScreenWidth() / screenWidth) - padding
        val maxTitleLines = list?.fold(0) { acc, card ->
            card.titleData?.let {
                // The 24 and 21 passed here must match those on the per-card measurements below,
                // or the shortfall can go negative or overshoot.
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
            // Both the title and the subtitle shortfall go into subtitle lines. With max title 2,
            // card title 1, max subtitle 2 and card subtitle 2, the card gets 1 extra line. A card
            // that is not short keeps its existing value.
            val extraSubTitleLines = maxTitleLines - cardTitleLines + maxSubTitleLines - cardSubTitleLines
            if (extraSubTitleLines > 0) {
                it.subTitleExtraLineCount = extraSubTitleLines
            }
        }
    }

    private fun applyVisibleCards(data: SnippetResponseData) {
        (data.snippetData as? SnippetItemListResponse)?.itemList?.forEach {
            // Items that are not VisibleCardsAware are skipped. A null layoutData or visibleCards
            // leaves all items unchanged.
            val visibleCardsAware = it as? VisibleCardsAware
            data.layoutData?.visibleCards?.toFloat()?.let { visibleCards ->
                visibleCardsAware?.visibleCards = visibleCards
            }
        }
    }

}
