package com.zomato.ui.lib.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData

/**
 * Data whose card background (colour or gradient, corners, border, elevation, margin) is drawn by
 * the shared background helper.
 */
interface BackgroundStyleData {
    val bgColor: ColorData?
    val borderColor: ColorData?
    val gradientColorData: GradientColorData?
    var cornerRadius: Int?
    var cornerRadiusModel: CornerRadiusData?
    var hasElevation: Boolean?
    var shouldShowMargin: Boolean?
}
