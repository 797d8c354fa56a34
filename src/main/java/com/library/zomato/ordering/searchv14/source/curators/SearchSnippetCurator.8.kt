package com.library.zomato.ordering.searchv14.source.curators

import android.graphics.Paint
import android.graphics.Rect

import androidx.core.content.res.f

import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.application.zomato.login.v2.LoginHelper
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.utils.getItemWidth
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.V2ImageTextSnippetDataType27
import com.zomato.ui.lib.utils.ViewStyleUtils
import kotlin.math.max
import kotlin.math.min

object SearchSnippetCurator {

    // switches on the type of snippet and sets the container heights
    @JvmStatic
    fun setContainerHeights(
        horizontalPadding: Float,
        listItems: List<*>?,
    ) {
        // Only the first element decides the branch. The rest of the list is cast unchecked and
        // assumed to be the same type. Any other first element leaves heights untouched.
        when (ListUtils.getOrNull(0, listItems)) {
            is V2ImageTextSnippetDataType27 -> {
                @Suppress("UNCHECKED_CAST")
                val snippetItems = listItems as? List<V2ImageTextSnippetDataType27>
                // This is the width of one card when two share the row with horizontalPadding
                // between them.
                val itemWidth =
                    ResourceHelper.getContext().getItemWidth(
                        numberOfColumns = 2,
                        spaceBetweenItems = horizontalPadding,
                    )
                // If any of the three fonts can't be loaded, the method returns and no item's
                // height is changed.
                val regularTypeface = f.a(R.font.okra_regular, ResourceHelper.getContext()) ?: return
                val semiBoldTypeface = f.a(R.font.okra_semibold, ResourceHelper.getContext()) ?: return
                val mediumTypeface = f.a(R.font.okra_medium, ResourceHelper.getContext()) ?: return

                val sampleText = ResourceHelper.getString(R.string.placeholder_text)
                val textBoundsRect = Rect()

                // Each paint matches the size and weight of one text row, in this order: title,
                // subtitle, subtitle3, subtitle4, subtitle5, bottom title, bottom subtitle. Only
                // their font metrics are used below, so a style change in the card needs the same
                // change here.
                val textSize0Paint = Paint()
                AppUtils.setPaintTextStyle(R.dimen.sushi_textsize_400, textSize0Paint, regularTypeface)
                textSize0Paint.style = Paint.Style.FILL
                val textBoundsRect1 = LoginHelper
                    .getTextBoundsRect(sampleText, textSize0Paint, sampleText, 0, textBoundsRect)

                val textSize1Paint = Paint()
                AppUtils.setPaintTextStyle(R.dimen.sushi_textsize_300, textSize1Paint, mediumTypeface)
                textSize1Paint.style = Paint.Style.FILL
                val textBoundsRect2 = LoginHelper
                    .getTextBoundsRect(sampleText, textSize1Paint, sampleText, 0, textBoundsRect1)

                val textSize2Paint = Paint()
                AppUtils.setPaintTextStyle(R.dimen.sushi_textsize_400, textSize2Paint, semiBoldTypeface)
                textSize2Paint.style = Paint.Style.FILL
                val textBoundsRect3 = LoginHelper
                    .getTextBoundsRect(sampleText, textSize2Paint, sampleText, 0, textBoundsRect2)

                val textSize3Paint = Paint()
                AppUtils.setPaintTextStyle(R.dimen.sushi_textsize_400, textSize3Paint, regularTypeface)
                textSize3Paint.style = Paint.Style.FILL
                val textBoundsRect4 = LoginHelper
                    .getTextBoundsRect(sampleText, textSize3Paint, sampleText, 0, textBoundsRect3)

                val textSize4Paint = Paint()
                AppUtils.setPaintTextStyle(R.dimen.sushi_textsize_300, textSize4Paint, regularTypeface)
                textSize4Paint.style = Paint.Style.FILL
                val textBoundsRect5 = LoginHelper
                    .getTextBoundsRect(sampleText, textSize4Paint, sampleText, 0, textBoundsRect4)

                val textSize5Paint = Paint()
                AppUtils.setPaintTextStyle(R.dimen.sushi_textsize_100, textSize5Paint, semiBoldTypeface)
                textSize5Paint.style = Paint.Style.FILL
                val textBoundsRect6 = LoginHelper
                    .getTextBoundsRect(sampleText, textSize5Paint, sampleText, 0, textBoundsRect5)

                val textSize6Paint = Paint()
                AppUtils.setPaintTextStyle(R.dimen.sushi_textsize_100, textSize6Paint, mediumTypeface)
                textSize6Paint.style = Paint.Style.FILL
                textSize6Paint.getTextBounds(sampleText, 0, sampleText.length, textBoundsRect6)

                val isAnyItemHasImage = snippetItems?.any {
                    it.imageData?.url.isNullOrEmpty().not()
                }

                var containerHeight = Int.MIN_VALUE

                // If any item has an image, every item with imageData reserves image space, so
                // texts line up across cards. A null list counts as having no image.
                val isThereAnyItemHasImage = isAnyItemHasImage == true

                snippetItems?.forEach { item ->
                    val imageData = item.imageData
                    val imageSpaceHeight = if (isThereAnyItemHasImage && imageData != null) {
                        // Without an aspect ratio, 0.8 is assumed, so a 400 px wide card reserves
                        // 500 px for the image.
                        val imageAspectRatio = imageData.aspectRatio ?: 0.8f
                        (itemWidth / imageAspectRatio).toInt()
                    } else {
                        0
                    }
                    var tagSpaceHeight = if (item.topTag != null) {
                        ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_15) +
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                    } else {
                        0
                    }
                    var restaurantIconAndTagSpaceHeight: Int = if (item.topLeftTag != null) {
                        // The icon row is dimen_15 plus base spacing above and below. When a top
                        // tag is also shown, the tag height already counts the micro gap, so it is
                        // taken off here.
                        var iconHeight: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_15) +
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base) * 2
                        if (tagSpaceHeight != 0) {
                            iconHeight -= ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                        }
                        iconHeight
                    } else {
                        0
                    }
                    val restaurantIconSpaceHeight = if (item.tags != null) {
                        (
                            ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_15) +
                                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                            )
                    } else {
                        0
                    }

                    // Unknown stepper sizes fall back to the normal width. With no stepper, the
                    // title gets the full card width.
                    val stepperWidth: Float = if (item.stepper?.size != null) {
                        when (item.stepper?.size) {
                            ZStepperV2.StepperSize.SMALL -> {
                                ResourceHelper.getDimension(R.dimen.v2_stepper_width_small)
                            }

                            ZStepperV2.StepperSize.MEDIUM -> {
                                ResourceHelper.getDimension(
                                    R.dimen.v2_stepper_width_medium,
                                )
                            }

                            ZStepperV2.StepperSize.LARGE -> {
                                ResourceHelper.getDimension(R.dimen.v2_stepper_width_large)
                            }

                            else -> {
                                ResourceHelper.getDimension(R.dimen.v2_stepper_width_normal)
                            }
                        }
                    } else {
                        0f
                    }

                    // The first text row reads subtitleData and the second reads subtitle2Data.
                    // Only these two are measured; the rows below always reserve their full max
                    // lines.
                    val titleMaxLines = item.subtitleData?.maxLines ?: 2

                    // The result is used as a line count and capped at titleMaxLines. The
                    // stepper's width is taken out of the available width because the stepper sits
                    // beside this text.
                    val titleLineCount = min(
                        ViewStyleUtils.measureMaxTextWidth(
                            context = ResourceHelper.getContext(),
                            textList = listOf(item.subtitleData?.text.orEmptyString()),
                            maxTextWidth = -Int.MAX_VALUE.toFloat(),
                            margin = ResourceHelper.getDimension(R.dimen.size_44),
                            typeface = regularTypeface,
                            textSizePx = ResourceHelper.getDimension(R.dimen.sushi_textsize_400),
                            availableWidth = itemWidth.toFloat() - stepperWidth,
                        ),
                        titleMaxLines,
                    )

                    val subtitleMaxLines = item.subtitle2Data?.maxLines ?: 1
                    val subtitleLineCount = min(
                        ViewStyleUtils.measureMaxTextWidth(
                            context = ResourceHelper.getContext(),
                            textList = listOf(item.subtitle2Data?.text.orEmptyString()),
                            maxTextWidth = -Int.MAX_VALUE.toFloat(),
                            margin = ResourceHelper.getDimension(R.dimen.dimen_20),
                            typeface = mediumTypeface,
                            textSizePx = ResourceHelper.getDimension(R.dimen.sushi_textsize_300),
                            availableWidth = itemWidth.toFloat(),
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

                    // One macro gap separates the bottom container from the texts, but only when
                    // it shows a title or subtitle.
                    val bottomBarIconAndTagHeight =
                        if (bottomContainerMaxLines1 == 0 && bottomContainerMaxLines2 == 0) {
                            0
                        } else {
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                        }

                    // The stepper height is used as a floor for the text area in spaceForTexts
                    // below.
                    val stepperOffset =
                        if (item.stepper?.size != null) {
                            when (item.stepper?.size) {
                                ZStepperV2.StepperSize.SMALL -> {
                                    ResourceHelper.getDimensionPixelOffset(
                                        R.dimen.v2_stepper_height_small,
                                    )
                                }

                                ZStepperV2.StepperSize.MEDIUM -> {
                                    ResourceHelper.getDimensionPixelOffset(
                                        R.dimen.v2_stepper_height_medium,
                                    )
                                }

                                ZStepperV2.StepperSize.LARGE -> {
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

                    // One line is the matching paint's descent minus ascent. Zero lines gives zero
                    // height.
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

                    // The gap after a row is added only when that row shows, so hidden rows leave
                    // no stray spacing.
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

                    // With subtitle3 hidden, subtitle4 gets an extra mini gap above it. The bottom
                    // subtitle is handled the same way when the bottom title is hidden.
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

                    // The text area is never shorter than the stepper. The sum is truncated by
                    // toInt, which is why the extra pixel is added.
                    val spaceForTexts =
                        max(
                            titleHeight + subtitleHeight + subtitle3Height + subtitle4Height +
                                subtitle5Height + bottomContainerTitleHeight + bottomContainerSubtitleHeight +
                                1, // for adding rounding error
                            stepperOffset.toFloat(),
                        )

                    val maxHeight =
                        restaurantIconSpaceHeight + spaceForTexts.toInt() + imageSpaceHeight +
                            restaurantIconAndTagSpaceHeight + tagSpaceHeight + bottomBarIconAndTagHeight
                    // The card height is the tallest item's stack plus one base spacing, so every
                    // card in the row ends up the same height. Starting from Int.MIN_VALUE makes
                    // the first item's value always win.
                    containerHeight = max(
                        containerHeight,
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base) + maxHeight,
                    )
                }

                // Every item gets the same value. With an empty list nothing is written, so
                // Int.MIN_VALUE never reaches an item.
                snippetItems?.forEach {
                    it.maxContainerHeight = containerHeight
                }
            }

            else -> return
        }
    }
}
