/*
 * Mutable drawing settings for DashedUnderlineSpan; its draw() overwrites dashLength with the
 * measured text width.
 */
package com.zomato.ui.atomiclib.utils

import android.graphics.Paint

data class DashedUnderlineConfig(
    var color: Int,
    var dashLength: Float,
    var mOffsetY: Float,
    var strokeWidth: Float,
    var dashGap: Float,
    var textPaint: Paint? = null
)
