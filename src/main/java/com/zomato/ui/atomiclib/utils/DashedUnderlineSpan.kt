/*
 * Replaces a span of text with the same text drawn over a dashed underline. getSize reserves the
 * text's measured width, and draw paints the text, then strokes a horizontal dashed path offset
 * from the baseline.
 */
package com.zomato.ui.atomiclib.utils

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.text.style.ReplacementSpan

class DashedUnderlineSpan(mSpan: String, private val config: DashedUnderlineConfig) :
    ReplacementSpan() {
    private val paint: Paint = Paint()
    private var drawn = false

    init {
        paint.color = config.color
        paint.style = Paint.Style.STROKE
        // The dash and gap lengths both come from config.dashGap, with zero phase.
        paint.pathEffect = DashPathEffect(floatArrayOf(config.dashGap, config.dashGap), 0f)
        paint.strokeWidth = config.strokeWidth
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int =
        paint.measureText(text, start, end).toInt()

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val textPaint = config.textPaint ?: paint
        canvas.drawText(text ?: "", start, end, x, y.toFloat(), textPaint)
        // Only the first draw measures. The width is written into the shared config, so later
        // draws reuse it; for example, 120 px of text with mOffsetY 4 draws from (x, y+4) to
        // (x+120, y+4).
        if (!drawn) {
            config.dashLength = textPaint.measureText(text?.subSequence(start, end)?.toString() ?: "")
            drawn = true
        }
        val path = Path()
        path.moveTo(x, y + config.mOffsetY)
        path.lineTo(x + config.dashLength, y + config.mOffsetY)
        canvas.drawPath(path, this.paint)
    }

}
