package com.library.zomato.ordering.searchv14.source.curators

import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.getOrNull
import com.zomato.ui.atomiclib.utils.getItemWidth
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.V3ImageTextSnippetDataType32
import com.zomato.ui.lib.utils.ViewStyleUtils
import kotlin.math.max
import kotlin.math.min

// Works out the container heights for the V3 image-text snippets,
// measuring their text and image space.
object SearchSnippetCurator {

    @JvmStatic
    fun applyContainerHeights(width: Float, items: List<*>?) {
        // Only the first element is checked. The rest of the list is taken to be the same type. A
        // null or empty list returns here and no heights are set.
        if (getOrNull(0, items) !is V3ImageTextSnippetDataType32) {
            return
        }
        // Generic casts are not checked per element at runtime, so this cast accepts any list.
        @Suppress("UNCHECKED_CAST")
        val snippets = items as? List<V3ImageTextSnippetDataType32>
        // This estimated width drives both text wrapping and image height for every snippet.
        val estimatedItemWidth: Int = getItemWidth(
            ResourceHelper.getContext(),
            2,
            width,
        )

        val kernOptimizedTypeFaceRegularOkra: Typeface? =
            ResourcesCompat.getFont(
                ResourceHelper.getContext(),
                R.font.okra_regular,
            )
        // If any of the four fonts fails to load, the method returns before measuring, and no
        // snippet's heights are changed.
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
        // Only fontMetrics from these paints feed the heights below.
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

        // A single top container anywhere switches every snippet to the split top/bottom layout.
        // This is null only when snippets is null.
        val hasSticky: Boolean? =
            snippets?.any { it.topContainer != null }
        var topContainerMinHeight: Int = Int.MIN_VALUE
        // It starts at Int.MIN_VALUE so the first max() always takes the first snippet's height.
        var bottomContainerMinHeight: Int = Int.MIN_VALUE

        snippets?.forEach { v3ImageTextSnippetDataType32: V3ImageTextSnippetDataType32 ->

            // calculating max lines in top title to calculate height
            val topTitle: Int =
                if (!v3ImageTextSnippetDataType32.topContainer?.stickyTitleData?.text.isNullOrBlank()) {
                    // Text that is present defaults to 1 line when maxLines is unset. Blank or
                    // missing text counts as 0 lines.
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
                        tempList = listOf(
                            orEmptyString(
                                charSequence = v3ImageTextSnippetDataType32?.titleData?.text,
                            ),
                        ),
                        currentMax = Int.MIN_VALUE.toFloat(),
                        currentWidth = ResourceHelper.getDimension(R.dimen.size_44),
                        kernOptimizedTypeFace = kernOptimizedTypeFaceMediumOkra,
                        textSize = ResourceHelper.getDimension(R.dimen.sushi_textsize_400),
                        parentWidth = estimatedItemWidth.toFloat(),
                    ),
                    b = title,
                )

            // This counts the lines of subtitle1Data, not subtitleData.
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

            // The height of one line is descent minus ascent (ascent is negative), times the line
            // count. For example, ascent -18 and descent 5 give 23 px per line, so 2 lines take 46
            // px.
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
            // The paint names run one behind the fields: mapSubtitle1TextPaint sizes
            // subtitle2Data, mapSubtitle2TextPaint sizes subtitle3Data, and mapSubtitle3TextPaint
            // sizes subtitle4Data.
            val textHeightSubTitle2: Float =
                (mapSubtitle1TextPaint.fontMetrics.descent - mapSubtitle1TextPaint.fontMetrics.ascent) * subtitle2.toFloat()
            val textHeightSubTitle3: Float =
                (mapSubtitle2TextPaint.fontMetrics.descent - mapSubtitle2TextPaint.fontMetrics.ascent) * subtitle3.toFloat()
            val textHeightSubTitle4: Float =
                (mapSubtitle3TextPaint.fontMetrics.descent - mapSubtitle3TextPaint.fontMetrics.ascent) * subtitle4.toFloat()

            val marginTopTextHeightBottomTopTitle: Float =
                if (v3ImageTextSnippetDataType32?.topContainer?.image == null) {
                    0.0f
                } else {
                    ResourceHelper.getDimension(R.dimen.dimen_12)
                }

            // An image-only top container still reserves dimen_12. When there is title text, the
            // taller of the two is used, not their sum.
            val totalTextHeightBottomTopTitle = max(
                marginTopTextHeightBottomTopTitle,
                textHeightBottomTopTitle,
            )

            val totalTopContainerHeight: Float =
                if (totalTextHeightBottomTopTitle > 0f) {
                    val totalMarginHeight =
                        ResourceHelper.getDimension(R.dimen.size_38) + max(marginTopTextHeightBottomTopTitle, textHeightBottomTopTitle)
                    // This is overwritten rather than maxed, so the last snippet whose top
                    // container has text or an image sets the shared top height. It stays
                    // Int.MIN_VALUE when no snippet has either.
                    topContainerMinHeight = totalMarginHeight.toInt()
                    totalMarginHeight
                } else {
                    0.0f
                }

            val aspectRatio = v3ImageTextSnippetDataType32?.image?.aspectRatio
            val marginImageHeight: Float =
                if (aspectRatio != null) {
                    // The image height follows from the item width and aspect ratio. For example,
                    // a width of 300 and an aspect ratio of 1.5 give 200, before dimen_16 is
                    // subtracted.
                    val sizeImg = (estimatedItemWidth.toFloat() / aspectRatio.toFloat())
                    sizeImg - ResourceHelper.getDimension(R.dimen.dimen_16)
                } else {
                    0.0f
                }

            // When there is an image but no aspect ratio, only the size_8 margin is counted.
            val totalImageHeight: Float =
                if (v3ImageTextSnippetDataType32?.image == null) {
                    0.0f
                } else {
                    marginImageHeight + ResourceHelper.getDimension(R.dimen.size_8)
                }

            // Pixel offsets are whole ints, so the icon row adds no fractional height.
            val iconHeight = ResourceHelper.getDimensionPixelOffset(R.dimen.size_20)

            // Top tags add one fixed icon row plus size14, whatever the number of tags.
            val totalIconHeight: Int =
                if (v3ImageTextSnippetDataType32?.topTags == null) {
                    0
                } else {
                    iconHeight + ResourceHelper.getDimensionPixelOffset(R.dimen.size14)
                }

            // The title's lines are capped at its maxLines, which defaults to 3, and then size_8
            // is added below it.
            val titleMarginHeight = textHeightTitle + ResourceHelper.getDimension(R.dimen.size_8)
            // The title height is 0 only when titleData is null. If titleData is present with
            // empty text, it still gets size_8.
            val totalTitleHeight: Float =
                if (v3ImageTextSnippetDataType32?.titleData == null) 0.0f else titleMarginHeight

            val subTitleMarginHeight =
                textHeightSubTitle + ResourceHelper.getDimension(R.dimen.dimen_10)

            // The subtitle takes its line height plus a dimen_10 gap, and only when subtitleData
            // is non-null.
            val totalSubtitle: Float =
                if (v3ImageTextSnippetDataType32?.subtitleData == null) 0.0f else subTitleMarginHeight

            // bottom tag texts are joined to count the lines they take
            val bottomTagsCount: Int = v3ImageTextSnippetDataType32?.bottomTags?.size ?: 0
            // Tag texts are joined with no separator, and the result is measured as one string.
            var bottomTagsText = ""
            for (index in 0 until bottomTagsCount) {
                bottomTagsText += getOrNull(index, v3ImageTextSnippetDataType32?.bottomTags)?.tagText?.text
            }
            // Each tag reserves size_30 of width. With a null list the factor is 1.
            val bottomTagsWidth: Float =
                (v3ImageTextSnippetDataType32?.bottomTags?.size ?: 1) * ResourceHelper.getDimension(R.dimen.size_30)
            // The tag area always counts as at least one line.
            val bottomTagsLines: Int =
                max(
                    ViewStyleUtils.measureMaxTextWidth(
                        context = ResourceHelper.getContext(),
                        tempList = listOf(bottomTagsText),
                        currentMax = Int.MIN_VALUE.toFloat(),
                        currentWidth = bottomTagsWidth,
                        kernOptimizedTypeFace = kernOptimizedTypeFaceRegularOkra,
                        textSize = ResourceHelper.getDimension(R.dimen.sushi_textsize_200),
                        parentWidth = estimatedItemWidth.toFloat() - ResourceHelper.getDimension(R.dimen.size24),
                    ),
                    1,
                )
            val bottomTagHeight = ResourceHelper.getDimension(R.dimen.size_30)
            // A non-null but empty tag list still adds one line of size_30 plus size_8.
            val totalBottomTags: Float =
                if (v3ImageTextSnippetDataType32?.bottomTags == null) 0.0f else (bottomTagHeight * bottomTagsLines + ResourceHelper.getDimension(R.dimen.size_8))

            val subTitle1MarginHeight: Float =
                textHeightSubTitle1 + ResourceHelper.getDimension(R.dimen.size_8)
            // Subtitle1 adds size_8 and subtitle2 adds dimen_12 below their text.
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
            var totalSubtitle3Updated: Float = totalSubtitle3
            // Subtitle3 is checked first, so when both subtitle3 and subtitle4 are present,
            // subtitle3 wins and subtitle4 is dropped. Swapping these two checks would flip which
            // one counts.
            if (totalSubtitle3Updated > 0.0f) {
                totalSubtitle4 = 0.0f
            }
            // This can only be true when subtitle3 had no height, so the assignment below leaves a
            // zero as zero. The two are never added together.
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
                // Snippets without a top container compete with their linear content alone. Those
                // with one add their top height.
                null -> max(bottomContainerMinHeight, onlyLinearLayoutHeight)

                else -> {
                    max(bottomContainerMinHeight, onlyLinearLayoutHeight + totalTopContainerHeight.toInt())
                }
            }
        }

        // This is a second pass because every snippet needs the tallest height found across the
        // whole list. It must run after the first loop has visited every item.
        snippets?.forEach { v3ImageTextSnippetDataType32: V3ImageTextSnippetDataType32 ->

            when (hasSticky) {
                // In sticky mode, every snippet is sized from the same overall maximum, so the
                // cards line up.
                true -> {
                    if (v3ImageTextSnippetDataType32.topContainer != null) {
                        v3ImageTextSnippetDataType32.topContainerHeight = topContainerMinHeight
                        // The bottom part gets what remains of the shared maximum once the shared
                        // top height is taken out.
                        v3ImageTextSnippetDataType32.bottomContainerHeight = bottomContainerMinHeight - topContainerMinHeight
                    } else {
                        val topContainerHeightMuted = 0
                        v3ImageTextSnippetDataType32.topContainerHeight = topContainerHeightMuted

                        // Snippets without a top container in a sticky list are shortened by
                        // size24 from the shared maximum instead.
                        v3ImageTextSnippetDataType32.bottomContainerHeight = bottomContainerMinHeight - ResourceHelper.getDimensionPixelOffset(R.dimen.size24)
                    }
                }

                else -> {
                    // With no top containers, the whole shared maximum goes to the bottom
                    // container.
                    v3ImageTextSnippetDataType32.topContainerHeight = 0
                    v3ImageTextSnippetDataType32.bottomContainerHeight = bottomContainerMinHeight
                }
            }
        }
    }
}
