package com.zomato.ui.lib.utils

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData

/**
 * How a button's background is drawn: nothing without [shouldSetRoundedBorder]; a white circle
 * with a grey hairline when [applyCircularBackground]; otherwise a rounded rectangle of [bgColor]
 * with a [strokeColor] stroke of [strokeWidth] px and [cornerRadius] px corners. [layoutConfigData],
 * when set, gives the padding and margin.
 */
data class RoundedBackgroundData(
    val shouldSetRoundedBorder: Boolean,
    val strokeWidth: Int = 0,
    val strokeColor: ColorData? = null,
    val bgColor: ColorData? = null,
    val cornerRadius: Int = 0,
    val applyCircularBackground: Boolean = true,
    val layoutConfigData: LayoutConfigData? = null
)
