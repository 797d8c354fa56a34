/*
 * Drawable that splits its height into two stacked color bands, the first color on top and the
 * second below, split at fraction of the height. draw picks colors from the colors array and
 * delegates to drawSegments, which falls back to green and indigo resources for a null color.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.application.zomato.R

class SplitBarDrawable(
    var context: Context,
    var colors: IntArray? = null,
    var fraction: Float
) : Drawable() {

    /**
     * Bands span the bounds horizontally but start at canvas y 0; e.g. height 200 and fraction
     * 0.25 give a top band 0 to 50 and a bottom band 50 to 200.
     */
    fun drawSegments(canvas: Canvas, startColor: Int?, endColor: Int?, fraction: Float) {

        val bonds = bounds
        val segmentHeight = bonds.bottom - bonds.top

        // Define the paint for drawing
        val paint = Paint()

        // Calculate the height for each segment based on the percentage
        val startSegmentHeight = segmentHeight * fraction
        val endSegmentHeight = segmentHeight * (1 - fraction)

        // Draw the start segment (e.g., green)
        paint.color = startColor ?: context.resources.getColor(R.color.sushi_green_500)
        canvas.drawRect(
            bonds.left.toFloat(),
            0f,
            bonds.right.toFloat(),
            startSegmentHeight,
            paint
        )

        // Draw the end segment (e.g., indigo)
        paint.color = endColor ?: context.resources.getColor(R.color.sushi_indigo_050)
        canvas.drawRect(
            bonds.left.toFloat(),
            startSegmentHeight,
            bonds.right.toFloat(),
            startSegmentHeight + endSegmentHeight,
            paint
        )
    }

    override fun draw(canvas: Canvas) {
        // Only arrays of exactly one or two colors draw; a null array or any other size leaves the
        // drawable blank.
        if (colors != null && colors!!.size == 2) {
            drawSegments(
                canvas,
                colors?.get(0) ?: context.resources.getColor(R.color.sushi_green_500),
                colors?.get(1) ?: context.resources.getColor(R.color.sushi_indigo_050),
                fraction
            )
        } else if (colors != null && colors!!.size == 1) {
            // With a single color the bottom band always uses the indigo resource.
            drawSegments(
                canvas,
                colors?.get(0) ?: context.resources.getColor(R.color.sushi_green_500),
                context.resources.getColor(R.color.sushi_indigo_050),
                fraction
            )
        }
    }

    /**
     * Alpha and color filters are ignored, and the drawable reports itself opaque.
     */
    override fun setAlpha(alpha: Int) {
        // Not required for this custom drawable
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // Not required for this custom drawable
    }

    override fun getOpacity(): Int {
        return PixelFormat.OPAQUE
    }
}
