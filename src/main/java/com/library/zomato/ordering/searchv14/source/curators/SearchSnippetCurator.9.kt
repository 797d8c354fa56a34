package com.library.zomato.ordering.searchv14.source.curators

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import androidx.core.content.res.f
import com.application.zomato.R
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.utils.getItemWidth
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.utils.ViewStyleUtils

/**
 * Gives every snippet in the list one shared container height, the tallest computed height, so
 * snippets laid out side by side line up.
 */
class SearchSnippetCurator {
    companion object {
        @JvmStatic
        fun updateMaxContainerHeight(
            padding: Float,
            imageTextSnippets: List<V3ImageTextSnippetDataType21>
        ) {
            // Only applies when the list holds V3ImageTextSnippetDataType21 items.
            if (CommonExtensions.getSafely(0, imageTextSnippets) !is V3ImageTextSnippetDataType21) return
            val context: Context = ResourceHelper.getContext()
            val containerWidth = getItemWidth(context, 2, padding)

            // Starts at Int.MIN_VALUE so the first measured snippet always replaces it.
            var maxHeight = Int.MIN_VALUE

            // If either font cannot be loaded, no heights are set.
            val regularFont = f.a(R.font.okra_regular, ResourceHelper.getContext()) ?: return
            val semiboldFont = f.a(R.font.okra_semibold, ResourceHelper.getContext()) ?: return

            val placeholderText = ResourceHelper.getString(R.string.placeholder_text)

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

            // Pass one measures each snippet. Setting heights only after the loop lets every
            // snippet receive the final maximum.
            imageTextSnippets.forEach { type ->
                val imageContainerHeight = if (canUseImage) {
                    // A missing aspect ratio counts as square; with a width of 300 the image
                    // height is 300.
                    val aspectRatio = type.imageData?.aspectRatio ?: 1f
                    (containerWidth / aspectRatio).toInt()
                } else {
                    0
                }

                // Offset for the top-left image when there is no stepper.
                val topLeftImageOffset =
                    if (type.topLeftImage != null && type.stepper == null) ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_16) else 0

                val ratingContainerHeight = if (type.ratingData != null) {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_16) + ResourceHelper.getDimensionPixelOffset(
                        R.dimen.dimen_10
                    )
                } else {
                    0
                }

                // Checking for stepper top gap.
                val stepperHeight = type.stepper?.size?.let {
                    when (it) {
                        ZStepperV2.StepperSize.SMALL -> ResourceHelper.getDimension(R.dimen.v2_stepper_height_small)
                        ZStepperV2.StepperSize.MEDIUM -> ResourceHelper.getDimension(R.dimen.v2_stepper_height_medium)
                        ZStepperV2.StepperSize.LARGE -> ResourceHelper.getDimension(R.dimen.v2_stepper_height_large)
                        else -> ResourceHelper.getDimension(R.dimen.v2_stepper_height_normal)
                    }
                }?.div(2) ?: 0f

                val stepperOffset = (stepperHeight / 2)

                // Lines are capped by maxLines, or 2 when unset. Text is measured against the
                // width left after the listing image.
                val titleLineCount = type.titleData?.maxLines ?: 2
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

                // A blank subtitle takes no lines and no spacing; otherwise it takes maxLines,
                // defaulting to 1.
                val subtitleLineCount =
                    if (type.subtitleData?.text.isNullOrBlank()) 0 else type.subtitleData?.maxLines
                        ?: 1

                val titleFontMetrics = titlePaint.fontMetrics
                // Ascent is negative, so descent minus ascent gives the full line height.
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

                // The extra pixel keeps toInt's truncation from cutting off a fractional height.
                val textContainerHeight = (titleContentMax + subtitleContentMax + 1).toInt()

                // Adding image container height, topLeft image offset, rating and stepper offsets,
                // and the bottom padding.
                val totalHeight = imageContainerHeight + topLeftImageOffset + ratingContainerHeight + stepperOffset +
                        textContainerHeight + ResourceHelper.getDimensionPixelOffset(R.dimen.size24)

                // totalHeight is a Float because of stepperOffset, so it is truncated here.
                maxHeight = maxOf(maxHeight, totalHeight.toInt())
            }

            imageTextSnippets.forEach { snippet ->
                snippet.setMaxContainerHeight(maxHeight)
            }
        }
    }
}
