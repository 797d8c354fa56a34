/*
 * Animates a rounded-rectangle hole over a tour target. The left and right edges start at the
 * target's center x, and each draw moves them outward by a fixed step until they reach the
 * target's sides, when the reveal listener fires once. After start(), draws move the edges back to
 * the center while a matching rect fades in the overlay colour, sharing edge, step and alpha
 * state.
 */
package com.zomato.ui.android.tour.eraserShape

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.core.graphics.ColorUtils
import com.zomato.ui.android.tour.target.TourTarget

class RoundRect(
    private val duration: Long,
    private val target: TourTarget,
    private val cornerRadius: Float,
    private val color: Int
) : EraserShape {

    private var erasing = false
    /**
     * The outward step per draw is half the width over duration / 16; for example, left 100,
     * center 200 and duration 320 give 100 / 20 = 5.
     */
    private var step = (getCenterX() - target.getRect().left) / (duration / 16)
    private var left = getCenterX()
    private var right = getCenterX()
    private val paint = Paint().also { it.color = ColorUtils.setAlphaComponent(color, 0) }
    private var hideListener: () -> Unit = {}
    private var revealListener: () -> Unit = {}
    private var alpha = 0
    private var alphaStep = 0

    override fun start() {
        // Reverse the animation: close the rect towards the center while fading in the overlay colour.
        step = (left - getCenterX()) / (duration / 16)
        alphaStep = (Color.alpha(color) / (duration / 16)).toInt()
        erasing = true
    }

    override fun draw(canvas: Canvas, erasePaint: Paint): Boolean {
        val rect = target.getRect()
        return if (erasing) {
            var currentColor = paint.color
            alpha += alphaStep
            if (alpha > 255) alpha = 255
            paint.color = ColorUtils.setAlphaComponent(currentColor, alpha)
            // After start() the step is negative, so these lines move both edges toward the
            // center, and the next two lines clamp them there.
            left -= step
            right += step
            if (left > getCenterX()) left = getCenterX()
            if (right < getCenterX()) right = getCenterX()
            // Each rect is padded 16 beyond the current edges and beyond the target's top and
            // bottom.
            canvas.drawRoundRect(
                RectF(
                    left - 16,
                    rect.top - 16f,
                    right + 16,
                    rect.bottom + 16f
                ),
                cornerRadius,
                cornerRadius,
                erasePaint
            )
            canvas.drawRoundRect(
                RectF(
                    left - 16,
                    rect.top - 16f,
                    right + 16,
                    rect.bottom + 16f
                ),
                cornerRadius,
                cornerRadius,
                paint
            )
            if (left == rect.left.toFloat() || right == rect.right.toFloat()) {
                hideListener.invoke()
                hideListener = {}
            }
            !(left == getCenterX() && right == getCenterX())
        } else {
            left -= step
            right += step
            if (left < rect.left) left = rect.left.toFloat()
            if (right > rect.right) right = rect.right.toFloat()
            canvas.drawRoundRect(
                RectF(
                    left - 16,
                    rect.top - 16f,
                    right + 16,
                    rect.bottom + 16f
                ),
                cornerRadius,
                cornerRadius,
                erasePaint
            )
            if (left == rect.left.toFloat() || right == rect.right.toFloat()) {
                revealListener.invoke()
                // Swapping in a no-op keeps the reveal callback from firing again on later draws
                // at the edges.
                setRevealListener {}
            }
            // True until both edges sit on the target's sides.
            !(left == rect.left.toFloat() && right == rect.right.toFloat())
        }
    }

    override fun setRevealListener(listener: () -> Unit) {
        revealListener = listener
    }

    /**
     * Half the target's height; for example, top 40 and bottom 140 give 50.
     */
    override fun getRadius(): Float {
        return (target.getRect().bottom - target.getRect().top) / 2f
    }

    private fun getCenterX(): Float {
        return target.getCenter().x.toFloat()
    }
}
