/*
 * Animates a circular hole over a tour target. Each draw grows the radius by a fixed step, up to a
 * size taken from the target, and fires the reveal listener once the circle is full. After
 * start(), draws shrink the circle back to zero while a second circle fades in the overlay colour,
 * using the same radius and alpha state.
 */
package com.zomato.ui.android.tour.eraserShape

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.core.graphics.ColorUtils
import com.zomato.ui.android.tour.target.TourTarget
import kotlin.math.max
import kotlin.math.min

class Circle(
    private val duration: Long,
    private val target: TourTarget,
    private val color: Int
) : EraserShape {

    private var animating = false
    private val paint = Paint().also {
        it.color = ColorUtils.setAlphaComponent(color, 0)
    }
    /**
     * Growth per draw is the max radius divided by duration / 16; for example, radius 75 and
     * duration 320 give 75 / 20 = 3.75.
     */
    private var step = computeMaxRadius().div((duration / 16))
    private var hideListener: () -> Unit = {}
    private var revealListener: () -> Unit = {}
    private var radius = 0f
    private var alpha = 0
    private var alphaStep = 0

    override fun start() {
        // Reverse the animation: shrink the circle back while fading in the overlay colour.
        step = (0 - radius) / (duration / 16)
        // The alpha rises over the same number of steps as the shrink; for example, colour alpha
        // 200 over 20 steps gives 10 per draw.
        alphaStep = (Color.alpha(color) / (duration / 16)).toInt()
        animating = true
    }

    override fun draw(canvas: Canvas, erasePaint: Paint): Boolean {
        val maxRadius = computeMaxRadius()
        // A target with no size gives no radius, so nothing is drawn and false is returned.
        if (maxRadius == 0f) return false
        return if (animating) {
            var currentColor = paint.color
            alpha += alphaStep
            if (alpha > 255) alpha = 255
            paint.color = ColorUtils.setAlphaComponent(currentColor, alpha)
            radius += step
            if (radius < 0) radius = 0f
            canvas.drawCircle(
                target.getCenter().x.toFloat(),
                target.getCenter().y.toFloat(),
                radius,
                erasePaint
            )
            canvas.drawCircle(
                target.getCenter().x.toFloat(),
                target.getCenter().y.toFloat(),
                radius,
                paint
            )
            if (radius == 0f) {
                hideListener.invoke()
                hideListener = {}
            }
            radius != 0f
        } else {
            radius += step
            if (radius > computeMaxRadius()) {
                radius = computeMaxRadius()
            }
            canvas.drawCircle(
                target.getCenter().x.toFloat(),
                target.getCenter().y.toFloat(),
                radius,
                erasePaint
            )
            if (radius == computeMaxRadius()) {
                revealListener.invoke()
                // Swapping in a no-op means the reveal callback fires only once, even though later
                // draws keep landing on the max radius.
                setRevealListener {}
            }
            radius != computeMaxRadius()
        }
    }

    override fun setRevealListener(listener: () -> Unit) {
        revealListener = listener
    }

    override fun getRadius(): Float {
        return computeMaxRadius()
    }

    /**
     * Averages half the width and half the height; for example, a 200 by 100 target gives (50 +
     * 100) / 2 = 75.
     */
    private fun computeMaxRadius(): Float {
        val smallerRadiusFromTarget =
            min(target.getRect().width() / 2, target.getRect().height() / 2)
        val biggerRadiusFromTarget =
            max(target.getRect().width() / 2, target.getRect().height() / 2)
        return ((smallerRadiusFromTarget + biggerRadiusFromTarget) / 2).toFloat()
    }
}
