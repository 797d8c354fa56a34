@file:JvmName("ViewStyleExtensions")

package com.zomato.ui.lib.utils

import com.zomato.ui.lib.organisms.snippets.viewpager2.BaseViewPagerData
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.BackgroundStyleData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.molecules.ZStepperV3
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

// Receiver forms of the ViewStyleUtils helpers.

fun ImageView?.resizeAppCompatImage(imageData: ImageData?, aspectRatio: Float, defaultDimenRes: Int) =
    ViewStyleUtils.resizeAppCompatImage(this, imageData, aspectRatio, defaultDimenRes)

fun ImageView?.resizeImageView(imageData: ImageData?, defaultWidthRes: Int, defaultHeightRes: Int) =
    ViewStyleUtils.resizeImageView(this, imageData, defaultWidthRes, defaultHeightRes)

fun View.setDefaultRippleBackground(colorRes: Int = R.color.sushi_grey_100) =
    ViewStyleUtils.setDefaultRippleBackground(this, colorRes)

fun View?.clearBackground() = ViewStyleUtils.clearBackground(this)

fun Context?.getActivityFromContext(): Activity? = ViewStyleUtils.getActivityFromContext(this)

fun String.measureTextBounds(fontSize: Float, typeface: Typeface?): Rect =
    ViewStyleUtils.measureTextBounds(this, fontSize, typeface)

fun View.applyBackgroundConfig(data: BackgroundStyleData?, cornerRadiusRes: Int? = null, bottomMarginRes: Int? = null) =
    ViewStyleUtils.applyBackgroundConfig(this, data, cornerRadiusRes, bottomMarginRes)

fun View.applyGradientBackground(
    gradientColorData: GradientColorData?,
    cornerRadii: FloatArray,
    orientation: GradientDrawable.Orientation
) = ViewStyleUtils.applyGradientBackground(this, gradientColorData, cornerRadii, orientation)

/** [ViewStyleUtils.toggleRescardButton] on this adapter. */
fun UniversalAdapter?.toggleRescardButton(
    data: UniversalRvData?,
    isBookmarked: Boolean,
    resId: String?,
    sectionPosition: Int,
    snippetPosition: Int = -1,
    isChildItem: Boolean = false,
    parentData: UniversalRvData? = null,
    clickAction: Any? = null,
    sourceId: String? = null,
    bookmarkId: String? = null
) = ViewStyleUtils.toggleRescardButton(
    this, data, isBookmarked, resId, sectionPosition, snippetPosition, isChildItem, parentData, clickAction, sourceId, bookmarkId
)

/** [toggleRescardButton] on each page of the pager [data] at [sectionPosition], with [data] as the parent. */
fun UniversalAdapter?.toggleViewPagerButton(
    data: BaseViewPagerData,
    isBookmarked: Boolean,
    resId: String?,
    sectionPosition: Int,
    clickAction: Any? = null,
    sourceId: String? = null,
    bookmarkId: String? = null
) {
    data.items?.forEachIndexed { index, item ->
        ViewStyleUtils.toggleRescardButton(
            this, item, isBookmarked, resId, sectionPosition, index, true, data, clickAction, sourceId, bookmarkId
        )
    }
}

/** [toggleRescardButton] for an item with no parent data. */
fun UniversalAdapter?.toggleRescardButtonWithDefaults(
    data: UniversalRvData?,
    isBookmarked: Boolean,
    resId: String?,
    sectionPosition: Int,
    snippetPosition: Int = -1,
    isChildItem: Boolean = false,
    value: Any? = null,
    sourceId: String? = null,
    bookmarkId: String? = null
) = ViewStyleUtils.toggleRescardButton(
    this, data, isBookmarked, resId, sectionPosition, snippetPosition, isChildItem, null, value, sourceId, bookmarkId
)

/** Binds [textData] with its prefix/suffix icons: type [styleId], [maxLines], colour res [color] where the data has none. */
fun ZTextView.bindTextWithIcon(textData: TextData?, styleId: Int, maxLines: Int, color: Int) =
    bindTextData(this, ZTextData.create(type = styleId, textData = textData, maxLines = maxLines, textColor = color), View.GONE, null)

fun ZStepper?.bindStepper(data: ZStepperData?) = ViewStyleUtils.bindStepper(this, data)

fun ZStepperV3?.bindStepperV3(data: ZStepperData?) = ViewStyleUtils.bindStepperV3(this, data)

fun View?.applyImageSize(imageData: ImageData?) = ViewStyleUtils.applyImageSize(this, imageData)

/** A plain gradient of [colors] along [orientation], no corners or stroke. */
fun View.setGradientBackground(colors: IntArray, orientation: GradientDrawable.Orientation) =
    ViewStyleUtils.setGradientBackground(this, colors, 0, 0, orientation)

fun View.setGradientBackgroundWithDefaults(colors: IntArray, orientation: GradientDrawable.Orientation) =
    setGradientBackground(colors, orientation)

fun View.applyGradientBackgroundWithStroke(
    gradientBgColors: GradientColorData?,
    cornerRadii: FloatArray,
    orientation: GradientDrawable.Orientation,
    strokeColor: Int,
    strokeWidth: Int
) = ViewStyleUtils.applyGradientBackgroundWithStroke(this, gradientBgColors, cornerRadii, orientation, strokeColor, strokeWidth)

fun View.animateHeightExpand(onStart: () -> Unit) = ViewStyleUtils.animateHeightExpand(this, onStart)

fun View.animateHeightCollapse(onStart: () -> Unit) = ViewStyleUtils.animateHeightCollapse(this, onStart)

fun View.setRippleBackground(rippleColorResId: Int, cornerRadius: Number) =
    ViewStyleUtils.setRippleBackground(this, rippleColorResId, cornerRadius.toFloat())

fun ImageView?.applyImageDimensionsDefault(data: ImageData?, defaultWidth: Int, defaultHeight: Int, defaultCornerRadius: Float) =
    ViewStyleUtils.applyImageDimensionsDefault(this, data, defaultWidth, defaultHeight, defaultCornerRadius)

/**
 * True when every row can be shown as plain text: no row has tags and no subtitle has a prefix
 * image.
 */
fun List<VerticalSubtitleListingData>?.hasUniformSubtitleStyles(): Boolean =
    orEmpty().all { row -> row.horizontalTags.isNullOrEmpty() && row.horizontalSubtitles.orEmpty().all { it.prefixImage == null } }

/**
 * Shows [imageData] in this image view: sized from the image's width/height (dp), else
 * [defaultWidth]/[defaultHeight] px, then loaded; the view is hidden when there is no image url.
 */
fun ImageView?.applyImageBackground(imageData: ImageData?, defaultWidth: Int, defaultHeight: Int) {
    ViewStyleUtils.applyImageSize(this, imageData, defaultWidth, defaultHeight)
    loadImageAndToggleVisibilityDefault(imageData)
}

/**
 * Sizes this image view for a guide image (a small image beside a title) from the image's
 * width/height (dp), else the [defaultWidthRes]/[defaultHeightRes] dimens. Loading is left to the caller.
 */
fun ImageView?.setGuideImage(imageData: ImageData?, defaultWidthRes: Int, defaultHeightRes: Int) =
    ViewStyleUtils.resizeImageView(this, imageData, defaultWidthRes, defaultHeightRes)
