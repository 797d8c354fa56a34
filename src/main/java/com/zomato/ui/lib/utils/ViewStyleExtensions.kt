@file:JvmName("ViewStyleExtensions")

package com.zomato.ui.lib.utils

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
