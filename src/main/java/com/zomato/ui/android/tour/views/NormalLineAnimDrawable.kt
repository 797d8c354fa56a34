package com.zomato.ui.android.tour.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.zomato.ui.android.tour.models.Padding

/**
 * Background of the tour overlay that draws the guide line(s) from the highlighted target to the
 * tooltip. Each point is one segment from (left, top) to (right, bottom); startLineAnim grows the
 * segments from their start over the line duration, and a dot of circleRadius marks each end once
 * the line is complete.
 */
class NormalLineAnimDrawable(private val paint: Paint, private val circleRadius: Float) : Drawable() {

    private var points: List<Padding> = emptyList()
    private var lineAnimDuration: Long = 0L
    private var listener: Animator.AnimatorListener? = null
    private var progress = 0f

    fun setLineAnimDuration(duration: Long) {
        lineAnimDuration = duration
    }

    fun setPoints(points: List<Padding>) {
        this.points = points
        invalidateSelf()
    }

    fun setmListner(listener: Animator.AnimatorListener?) {
        this.listener = listener
    }

    fun startLineAnim() {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = lineAnimDuration
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidateSelf()
            }
            listener?.let { addListener(it) }
            start()
        }
    }

    override fun draw(canvas: Canvas) {
        for (point in points) {
            val endX = point.left + (point.right - point.left) * progress
            val endY = point.top + (point.bottom - point.top) * progress
            canvas.drawLine(point.left, point.top, endX, endY, paint)
            if (progress >= 1f) {
                val style = paint.style
                paint.style = Paint.Style.FILL
                canvas.drawCircle(point.right, point.bottom, circleRadius, paint)
                paint.style = style
            }
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
