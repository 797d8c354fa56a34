/*
 * Gives Java callers a ViewStyleFunctions class of static helpers for sizing images, drawing
 * backgrounds, binding steppers and building subtitle text. Nearly every function hands its
 * arguments unchanged to ViewStyleUtils. setGradientBackgroundWithDefaults fixes the orientation,
 * radius and stroke, hasUniformSubtitleStyles goes through the list extension, and
 * setRoundedCorners goes to ViewUtils2. No state is kept here, so calls may come in any order.
 */
@file:JvmName("ViewStyleFunctions")

package com.zomato.ui.lib.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.BackgroundStyleData
import android.graphics.drawable.GradientDrawable
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.sushilib.atoms.imageviews.BaseRoundedImageView
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.data.stepper.StepperColorConfig
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.atomiclib.data.text.TextData
import android.widget.LinearLayout
import android.text.SpannableStringBuilder

// Plain forms of the ViewStyleUtils helpers that callers import as top-level functions.

fun resizeAppCompatImage(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float, defaultDimenRes: Int) =
    ViewStyleUtils.resizeAppCompatImage(imageView, imageData, aspectRatio, defaultDimenRes)

/**
 * The radius is cornerRadiusDp times density, so 8 dp at density 2 gives a 16 px mask. The ripple
 * wraps whatever background the view has now, so calling this twice nests one ripple inside
 * another.
 */
fun setDefaultRippleBackground(view: View, colorRes: Int = R.color.sushi_grey_100, cornerRadiusDp: Int = 0) =
    ViewStyleUtils.setDefaultRippleBackground(view, colorRes, cornerRadiusDp)

fun clearBackground(view: View?) = ViewStyleUtils.clearBackground(view)

fun getActivityFromContext(context: Context?): Activity? = ViewStyleUtils.getActivityFromContext(context)

/**
 * The height is in px and goes into the view's existing layout params; a view with no layout
 * params is left unchanged.
 */
fun setViewHeight(height: Int, view: View) = ViewStyleUtils.setViewHeight(height, view)

fun measureTextBounds(text: String, fontSize: Float, typeface: Typeface?): Rect =
    ViewStyleUtils.measureTextBounds(text, fontSize, typeface)

/**
 * Returns a line count, not a width. For example, a 300 px text at width 120 gives ceil(2.5) = 3
 * lines. A width of 0 or less counts every text as one line, and the result is never below
 * defaultMaxLines, truncated to Int.
 */
fun measureMaxTextWidth(
    context: Context,
    texts: List<String?>,
    defaultMaxLines: Float,
    letterSpacing: Float,
    typeface: Typeface?,
    textSize: Float,
    width: Float
): Int = ViewStyleUtils.measureMaxTextWidth(context, texts, defaultMaxLines, letterSpacing, typeface, textSize, width)

/**
 * With no overrides, the corner radius comes from the data's own dimen and the bottom margin is
 * never touched.
 */
fun applyBackgroundConfig(view: View, data: BackgroundStyleData?) = ViewStyleUtils.applyBackgroundConfig(view, data)

/**
 * Null gradient data keeps the current background.
 */
fun applyGradientCornerRadius(view: View, gradientColorData: GradientColorData?, radius: Number) =
    ViewStyleUtils.applyGradientCornerRadius(view, gradientColorData, radius)

/**
 * For example, a 40x20 dp image with iconSizeValue 60 becomes 60x30 px. The dp values only set the
 * ratio.
 */
fun applyFrameImageStyle(
    imageContainer: View?,
    image: ImageView?,
    imageData: ImageData?,
    iconSizeValue: Int,
    needToUseDefaultWidthAndHeight: Boolean
) = ViewStyleUtils.applyFrameImageStyle(imageContainer, image, imageData, iconSizeValue, needToUseDefaultWidthAndHeight)

/**
 * The url is used only when imageData is null. For example, a 24 px size and a 3x2 image give a
 * width of 36 px.
 */
fun loadImageIntoView(imageData: ImageData?, imageView: ImageView?, sizeRes: Int, url: String?) =
    ViewStyleUtils.loadImageIntoView(imageData, imageView, sizeRes, url)

/**
 * A showButtonAfterItemCount of 0 or less shows every row. subtitleLayout's children are removed
 * and rebuilt on each call.
 */
fun populateSubtitleLayout(
    context: Context,
    verticalSubtitles: List<VerticalSubtitleListingData>?,
    subtitleLayout: LinearLayout?,
    textType: Int = 22,
    textColor: Int = R.color.sushi_grey_800,
    spacingResId: Int = R.dimen.sushi_spacing_micro,
    verticalSpacing: Int? = null,
    showButtonAfterItemCount: Int? = null,
    verticalSubtitleView: VerticalSubtitleView? = null,
    iconFontSize: Int? = null
) = ViewStyleUtils.populateSubtitleLayout(
    context, verticalSubtitles, subtitleLayout, textType, textColor, spacingResId, verticalSpacing,
    showButtonAfterItemCount, verticalSubtitleView, iconFontSize
)

/**
 * Rows are split by newlines, and the builder is not cleared, so the caller's earlier text stays
 * in front.
 */
fun appendSubtitles(
    builder: SpannableStringBuilder,
    context: Context,
    subtitles: List<VerticalSubtitleListingData>?,
    textSize: Float? = null,
    textColor: Int? = null,
    separator: String = " ",
    skipMultiple: Boolean = false
) = ViewStyleUtils.appendSubtitles(builder, context, subtitles, textSize, textColor, separator, skipMultiple)

/**
 * A null context gives plain joined text with no colours or icon glyphs.
 */
fun buildSubtitleTextSimple(context: Context?, subtitles: List<TextData>?, separator: String): CharSequence =
    ViewStyleUtils.buildSubtitleTextSimple(context, subtitles, separator)

/**
 * A data size of "large" picks size type 1; any other size picks 0.
 */
fun bindStepper(stepper: ZStepper?, data: ZStepperData?) = ViewStyleUtils.bindStepper(stepper, data)

/**
 * Does nothing when the stepper has no v2 stepper or the config is null. One icon colour sets both
 * the plus and minus buttons.
 */
fun applyStepperColors(context: Context, stepper: ZStepper?, config: StepperColorConfig?, fallback: ZStepperV2.ColorConfig) =
    ViewStyleUtils.applyStepperColors(context, stepper, config, fallback)

/**
 * A top-to-bottom gradient with radius 0 and no stroke.
 */
fun setGradientBackgroundWithDefaults(view: View, colors: IntArray) =
    ViewStyleUtils.setGradientBackground(view, colors, 0, 0, GradientDrawable.Orientation.TOP_BOTTOM)

fun applyGradientBackgroundWithStroke(
    view: View,
    gradientColorData: GradientColorData?,
    cornerRadii: FloatArray,
    orientation: GradientDrawable.Orientation,
    strokeColor: Int,
    strokeWidth: Int
) = ViewStyleUtils.applyGradientBackgroundWithStroke(view, gradientColorData, cornerRadii, orientation, strokeColor, strokeWidth)

/**
 * Only a BaseRoundedImageView is changed.
 */
fun applyCornerRadiusForType(
    imageData: ImageData?,
    imageView: ImageView?,
    cardRadiusCornerRadius: Float,
    fixedCornerRadius: Float,
    circularCornerRadius: Float,
    topCornerRadius: Float
) = ViewStyleUtils.applyCornerRadiusForType(
    imageData, imageView, cardRadiusCornerRadius, fixedCornerRadius, circularCornerRadius, topCornerRadius
)

/**
 * A null or empty list counts as uniform.
 */
fun hasUniformSubtitleStyles(verticalSubtitles: List<VerticalSubtitleListingData>?): Boolean =
    verticalSubtitles.hasUniformSubtitleStyles()

/**
 * A blank url hides the view; width and height are px.
 */
fun setImageDataWithSize(imageView: ImageView?, imageData: ImageData?, width: Int, height: Int, type: Int) =
    ViewStyleUtils.setImageDataWithSize(imageView, imageData, width, height, type)

/**
 * For example, a 2 dp border at density 3 gives a 6 px stroke and 6 px padding on each side.
 */
fun setImageBorder(imageView: BaseRoundedImageView?, imageData: ImageData?, cornerRadius: Float, sizeRes: Int) =
    ViewStyleUtils.setImageBorder(imageView, imageData, cornerRadius, sizeRes)

/**
 * Null imageData hides both views and loads nothing.
 */
fun applyImageContainerStyle(imageView: ImageView?, container: View?, imageData: ImageData?, defaultSizeRes: Int) =
    ViewStyleUtils.applyImageContainerStyle(imageView, container, imageData, defaultSizeRes)

/**
 * The size dimen sets both sides. Without castAsDrawable the old drawable is cleared first, so it
 * is not shown while loading.
 */
fun loadImageWithGlide(imageData: ImageData?, imageView: ImageView?, sizeRes: Int, castAsDrawable: Boolean = false) =
    ViewStyleUtils.loadImageWithGlide(imageData, imageView, sizeRes, castAsDrawable)

fun setRoundedCorners(view: View?, radius: Float) = ViewUtils2.setRoundedCorners(view, radius)

/**
 * Builds a throwaway ZTextView on each call to read its typeface.
 */
fun getTypefaceForType(context: Context, type: Int): Typeface? = ViewStyleUtils.getTypefaceForType(context, type)
