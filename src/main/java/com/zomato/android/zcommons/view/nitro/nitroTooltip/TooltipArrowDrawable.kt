package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * The arrow of a tooltip bubble: a triangle filled with [color] that spans its bounds. With
 * [direction] 1 the tip points up (the bubble sits below its anchor); any other value points it
 * down.
 */
class TooltipArrowDrawable(color: Int, private val direction: Int) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        this.color = color
    }
    private val path = Path()

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        path.reset()
        val l = bounds.left.toFloat()
        val r = bounds.right.toFloat()
        val t = bounds.top.toFloat()
        val b = bounds.bottom.toFloat()
        if (direction == 1) {
            path.moveTo(l, b)
            path.lineTo((l + r) / 2, t)
            path.lineTo(r, b)
        } else {
            path.moveTo(l, t)
            path.lineTo((l + r) / 2, b)
            path.lineTo(r, t)
        }
        path.close()
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
