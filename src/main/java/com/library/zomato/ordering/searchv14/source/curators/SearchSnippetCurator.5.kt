package com.library.zomato.ordering.searchv14.source.curators

import android.graphics.Paint
import android.graphics.Rect
import androidx.core.content.res.f
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.getOrNull
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.utils.getItemWidth
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.V2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.utils.ViewStyleUtils

/**
 * Stateless helper; both functions write the computed sizes straight into the snippet data they
 * are given.
 */
class SearchSnippetCurator {

    companion object {

        // Measures the titles and vertical subtitles of type 69 snippets and gives every item
        // the tallest container height and the largest title line count.
        @JvmStatic
        fun applyType69Layout(itemsPerScreen: Float, info: List<V2ImageTextSnippetDataType69>) {
            try {
                // Glyph bounds depend on the characters drawn, so line heights are taken from the
                // first three characters of the first title. The resource string is used when that
                // title is null; an empty title gives an empty sample.
                var measuredLenString = ResourceHelper.getString(R.string.zomato)
                val width = getItemWidth(ResourceHelper.getContext(), 2, itemsPerScreen)
                val leftPadding = ResourceHelper.getDimension(R.dimen.size_8) * 2
                val fontSemiBold = f.a(R.font.okra_semibold, ResourceHelper.getContext())
                val fontMedium = f.a(R.font.okra_medium, ResourceHelper.getContext())

                // A missing font returns before any item is touched, so items keep whatever
                // heights they already had.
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
                textPaintSubtitle.getTextBounds(
                    measuredLenString,
                    0,
                    measuredLenString.length,
                    textBoundsSubtitle
                )

                // Int.MIN_VALUE lets the first item always win the maxOf comparison.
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

                    // Each title line takes its glyph height plus size_4. For example, a 20 px
                    // glyph with a 4 px gap over two lines gives 48.
                    var titleH =
                        (textBoundsTitle.height() + ResourceHelper.getDimensionPixelOffset(R.dimen.size_4)) *
                            maxLines
                    // The dimen_12 gap is added only when the title takes space, so a zero-line
                    // title adds nothing.
                    if (titleH != 0) {
                        titleH += ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_12)
                    }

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
                                val maxLineVerticalSubtitle =
                                    it.horizontalSubtitles?.getOrNull(0)?.maxLines ?: 2
                                // Markdown subtitles count as one line and are not measured.
                                val isFirstSubtitleMardown =
                                    it.horizontalSubtitles?.getOrNull(0)?.isMarkdown == 1
                                val maxLine: Int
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

                    // The subtitle lines from every vertical subtitle are multiplied by one
                    // subtitle line height plus dimen_2, then title, extra spacing and a dimen_12
                    // base are added. The running maximum keeps the tallest item.
                    maxHeight =
                        maxOf(
                            maxHeight,
                            (textBoundsSubtitle.height() + ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_2)) *
                                verticalSubtitlesH +
                                titleH +
                                additionalH +
                                ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_12)
                        )
                    maxTitleLines = maxOf(maxLines, maxTitleLines)
                }

                // This runs only after every item has been measured, so the whole row shares one
                // container height and one title line count. An empty list leaves nothing to
                // assign, so the Int.MIN_VALUE starting values never reach an item.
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
            try {
                var measuredLenString = ResourceHelper.getString(R.string.zomato)
                val RATING_SIZE = ResourceHelper.getDimension(R.dimen.size_40)
                val RATING_SIZE_ICE = ResourceHelper.getDimension(R.dimen.sushi_spacing_micro)
                val width = getItemWidth(ResourceHelper.getContext(), 2, itemsPerScreen)
                val leftPadding = ResourceHelper.getDimension(R.dimen.size_8) * 2
                val fontBold = f.a(R.font.okra_bold, ResourceHelper.getContext())
                val fontMedium = f.a(R.font.okra_medium, ResourceHelper.getContext())
                val fontSemiBold = f.a(R.font.okra_semibold, ResourceHelper.getContext())

                // All three fonts must load, otherwise items are left unchanged.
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

                var tabHeight = Int.MIN_VALUE
                // This starts at 0 rather than Int.MIN_VALUE, so an item set whose titles measure
                // no lines still gets 0.
                var maxTitleLines = 0
                info?.forEach { model ->
                    val titleMaxLines = model.titleData?.maxLines ?: 2
                    val ratingSize: Float
                    val ratingSizeIce: Float
                    // When a rating is shown, its size plus spacing is taken out of the width the
                    // title can wrap in. Without a rating, the title gets the full width less
                    // size_8.
                    if (model.ratingData != null) {
                        ratingSize = ResourceHelper.getDimension(R.dimen.size_40)
                        ratingSizeIce = ResourceHelper.getDimension(R.dimen.sushi_spacing_micro)
                    } else {
                        ratingSize = ResourceHelper.getDimension(R.dimen.dimen_0)
                        ratingSizeIce = ResourceHelper.getDimension(R.dimen.dimen_0)
                    }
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
                    // Measured title lines are capped at 2 before the item's maxLines is applied.
                    if (titleLines > 2) {
                        titleLines = 2
                    }
                    val maxLines = minOf(titleLines, titleMaxLines)

                    // A blank text counts as zero lines whatever maxLines says; otherwise maxLines
                    // defaults to 1.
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
                                // The line limit is the largest maxLines among the entries, and
                                // never below 1.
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

                    // These are 0 or 1 flags, multiplied into fixed heights below so an absent
                    // container adds nothing.
                    val hasBottomContainer =
                        if (model.bottomContainer?.titleData?.text.isNullOrBlank()) 0 else 1
                    val hasTopContainer =
                        if (model.topContainer?.titleData?.text.isNullOrBlank()) 0 else 1
                    // The stepper counts as present only when its size is non-blank.
                    val hasStepper = if (model.stepper?.size.isNullOrBlank()) 0 else 1

                    val titleH =
                        (textBoundsTitle1.height() + ResourceHelper.getDimensionPixelOffset(R.dimen.size_8)) *
                            maxLines
                    val finalTitle =
                        if (titleH != 0 && maxTitleLines > 1) {
                            titleH + ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_16)
                        } else {
                            titleH + ResourceHelper.getDimensionPixelOffset(R.dimen.size_8)
                        }

                    // Each subtitle gets its size_8 gap only when it has lines, so an absent
                    // subtitle adds no spacing.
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

                    // With a stepper, the subtitle2 and subtitle3 heights are left out and a fixed
                    // stepper height plus dimen_10 is used instead. Without one, a lone subtitle2
                    // or subtitle3 gets size_4 below it, both together get dimen_2, and neither
                    // leaves just dimen_2.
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

                    // dimen_11 and size_8 are fixed padding added to every item before the tallest
                    // is kept.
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
                    // Full height is the shared text block plus an image sized from the item width
                    // and its own aspect ratio, defaulting to 1.45 when no image data is given.
                    // For example, with width 290 and ratio 1.45 this is 200, so a text block of
                    // 180 gives 380. The sum is truncated by toInt.
                    it.height = (tabHeight + (width / (it.imageData?.aspectRatio ?: 1.45f))).toInt()
                    // The items-per-screen value is stored on each item along with the heights it
                    // produced.
                    it.noOfItemsPerScreen = itemsPerScreen
                }
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
        }
    }

}
