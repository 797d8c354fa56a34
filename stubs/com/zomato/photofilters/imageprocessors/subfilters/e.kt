package com.zomato.photofilters.imageprocessors.subfilters

import android.graphics.Bitmap

/**
 * Stands in for the photo filter library's tone curve step (not served). Each knot array defines
 * a curve through its points (a natural cubic spline, clamped to 0..255): [rgbKnots] applies to
 * all three channels after the per-channel curves [redKnots], [greenKnots] and [blueKnots]. A null
 * or single-point array leaves its channel unchanged.
 */
class e(
    rgbKnots: Array<com.zomato.photofilters.geometry.b>?,
    redKnots: Array<com.zomato.photofilters.geometry.b>?,
    greenKnots: Array<com.zomato.photofilters.geometry.b>?,
    blueKnots: Array<com.zomato.photofilters.geometry.b>?
) : com.zomato.photofilters.imageprocessors.b {

    private val rgbCurve = buildCurve(rgbKnots)
    private val redCurve = buildCurve(redKnots)
    private val greenCurve = buildCurve(greenKnots)
    private val blueCurve = buildCurve(blueKnots)

    override val tag: String?
        get() = Companion.b

    override fun process(bitmap: Bitmap): Bitmap = bitmap.mapRgb { r, g, b ->
        rgb(rgbCurve[redCurve[r]], rgbCurve[greenCurve[g]], rgbCurve[blueCurve[b]])
    }

    companion object {
        /** Tag shared by every tone curve step. */
        @JvmField
        var b: String? = null

        /** A 256-entry lookup table for the curve through [knots]; identity when there are fewer than two. */
        private fun buildCurve(knots: Array<com.zomato.photofilters.geometry.b>?): IntArray {
            val table = IntArray(256) { it }
            val points = knots?.sortedBy { it.x } ?: return table
            if (points.size < 2) return table
            val n = points.size
            val xs = FloatArray(n) { points[it].x }
            val ys = FloatArray(n) { points[it].y }
            // Second derivatives of a natural cubic spline (tridiagonal solve).
            val y2 = FloatArray(n)
            val u = FloatArray(n)
            for (i in 1 until n - 1) {
                val sig = (xs[i] - xs[i - 1]) / (xs[i + 1] - xs[i - 1])
                val p = sig * y2[i - 1] + 2f
                y2[i] = (sig - 1f) / p
                val slope = (ys[i + 1] - ys[i]) / (xs[i + 1] - xs[i]) - (ys[i] - ys[i - 1]) / (xs[i] - xs[i - 1])
                u[i] = (6f * slope / (xs[i + 1] - xs[i - 1]) - sig * u[i - 1]) / p
            }
            for (k in n - 2 downTo 0) {
                y2[k] = y2[k] * y2[k + 1] + u[k]
            }
            var segment = 0
            for (x in 0..255) {
                val value = when {
                    x <= xs[0] -> ys[0]
                    x >= xs[n - 1] -> ys[n - 1]
                    else -> {
                        while (segment < n - 2 && x > xs[segment + 1]) segment++
                        val h = xs[segment + 1] - xs[segment]
                        val a = (xs[segment + 1] - x) / h
                        val b = (x - xs[segment]) / h
                        a * ys[segment] + b * ys[segment + 1] +
                            ((a * a * a - a) * y2[segment] + (b * b * b - b) * y2[segment + 1]) * (h * h) / 6f
                    }
                }
                table[x] = clampChannel(value)
            }
            return table
        }
    }
}
