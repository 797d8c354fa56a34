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

// Plain forms of the ViewStyleUtils helpers that callers import as top-level functions.

fun resizeAppCompatImage(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float, defaultDimenRes: Int) =
    ViewStyleUtils.resizeAppCompatImage(imageView, imageData, aspectRatio, defaultDimenRes)

fun setDefaultRippleBackground(view: View, colorRes: Int = R.color.sushi_grey_100, cornerRadiusDp: Int = 0) =
    ViewStyleUtils.setDefaultRippleBackground(view, colorRes, cornerRadiusDp)

fun clearBackground(view: View?) = ViewStyleUtils.clearBackground(view)

fun getActivityFromContext(context: Context?): Activity? = ViewStyleUtils.getActivityFromContext(context)

fun setViewHeight(height: Int, view: View) = ViewStyleUtils.setViewHeight(height, view)

fun measureTextBounds(text: String, fontSize: Float, typeface: Typeface?): Rect =
    ViewStyleUtils.measureTextBounds(text, fontSize, typeface)

fun measureMaxTextWidth(
    context: Context,
    texts: List<String?>,
    defaultMaxLines: Float,
    letterSpacing: Float,
    typeface: Typeface?,
    textSize: Float,
    width: Float
): Int = ViewStyleUtils.measureMaxTextWidth(context, texts, defaultMaxLines, letterSpacing, typeface, textSize, width)

fun applyBackgroundConfig(view: View, data: BackgroundStyleData?) = ViewStyleUtils.applyBackgroundConfig(view, data)

fun applyGradientCornerRadius(view: View, gradientColorData: GradientColorData?, radius: Number) =
    ViewStyleUtils.applyGradientCornerRadius(view, gradientColorData, radius)

fun applyFrameImageStyle(
    imageContainer: View?,
    image: ImageView?,
    imageData: ImageData?,
    iconSizeValue: Int,
    needToUseDefaultWidthAndHeight: Boolean
) = ViewStyleUtils.applyFrameImageStyle(imageContainer, image, imageData, iconSizeValue, needToUseDefaultWidthAndHeight)
