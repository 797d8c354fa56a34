package com.zomato.ui.atomiclib.utils

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import androidx.annotation.ColorInt

/**
 * Draws its text in [typeface] (an icon font, usually) at [textSize] px in [color]. A null
 * typeface keeps the text's own.
 */
class FontIconSpan(
    private val typeface: Typeface?,
    @ColorInt private val color: Int,
    private val textSize: Float
) : MetricAffectingSpan() {

    override fun updateDrawState(textPaint: TextPaint) {
        applyFont(textPaint)
        textPaint.color = color
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        applyFont(textPaint)
    }

    private fun applyFont(textPaint: TextPaint) {
        typeface?.let { textPaint.typeface = it }
        textPaint.textSize = textSize
    }
}
