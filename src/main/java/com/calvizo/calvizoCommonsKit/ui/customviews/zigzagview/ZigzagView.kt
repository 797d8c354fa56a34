package com.calvizo.calvizoCommonsKit.ui.customviews.zigzagview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Container whose background is a filled strip with zigzag (torn-paper) top and bottom edges,
 * drawn in the zigzag background colour (white until setZigzagBackgroundColor is called). Children
 * are laid out inside, clear of the teeth.
 */
open class ZigzagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val toothHeight = 6f * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }
    private val path = Path()

    init {
        setWillNotDraw(false)
        val teeth = toothHeight.toInt()
        setPadding(paddingLeft, paddingTop + teeth, paddingRight, paddingBottom + teeth)
    }

    fun setZigzagBackgroundColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        if (w <= 0f || h <= 2 * toothHeight) {
            super.onDraw(canvas)
            return
        }
        val toothWidth = toothHeight * 2
        path.reset()
        // Top edge: teeth pointing up, left to right.
        path.moveTo(0f, toothHeight)
        var x = 0f
        while (x < w) {
            path.lineTo(minOf(x + toothWidth / 2, w), 0f)
            path.lineTo(minOf(x + toothWidth, w), toothHeight)
            x += toothWidth
        }
        // Bottom edge: teeth pointing down, right to left.
        path.lineTo(w, h - toothHeight)
        x = w
        while (x > 0f) {
            path.lineTo(maxOf(x - toothWidth / 2, 0f), h)
            path.lineTo(maxOf(x - toothWidth, 0f), h - toothHeight)
            x -= toothWidth
        }
        path.close()
        canvas.drawPath(path, paint)
        super.onDraw(canvas)
    }
}
