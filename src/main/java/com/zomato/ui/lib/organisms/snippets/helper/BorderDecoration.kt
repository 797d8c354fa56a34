/*
 * Strokes a border over each visible list item, taking the width, radius, dash effect, colour or
 * gradient, and the sides to draw from a BorderLookup for each adapter position. One Paint, Rect
 * and Path are shared by all children, so each item overwrites the stroke settings and resets the
 * path first. A side config traces only the chosen sides; without one, a full rounded rectangle is
 * drawn.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.image.Border

// TODO: [Simplify] this file. Do all cases required. Refactor using clean code principles.
class BorderDecoration(val borderLookup: BorderLookup) : RecyclerView.ItemDecoration() {
    /**
     * Supplies border data for each position; a null or non-positive stroke width means that item
     * gets no border.
     */
    interface BorderLookup {
        fun getStrokeWidth(position: Int) : Float?
        fun getCornerRadius(position: Int) : Float?
        fun getColors(position: Int) : List<Int>?
        fun getColor(position: Int) : Int
        fun getPathEffect(position: Int) : PathEffect?
        fun getBorderConfig(position: Int) : Border.Config?
    }
    val paint: Paint = Paint().apply { style = Paint.Style.STROKE }
    val rect: Rect = Rect()
    /**
     * Corner radii for addRoundRect, as x and y pairs for the four corners; the fallback branch
     * sets all eight to the same radius.
     */
    val radii = FloatArray(8)
    val path = Path()

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = parent.childCount
        (0..itemCount).forEach { i ->
            val view = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(view)
            borderLookup.getStrokeWidth(position)?.takeIf { it > 0 }?.let { strokeWidth ->
                parent.layoutManager?.getDecoratedBoundsWithMargins(view, rect)
                val corner = borderLookup.getCornerRadius(position) ?: 0f
                paint.strokeWidth = strokeWidth
                paint.pathEffect = borderLookup.getPathEffect(position)

                // Start and end share the top y, so the gradient runs left to right only, with the
                // colours spaced evenly because positions are null.
                borderLookup.getColors(position)?.let { list ->
                    paint.shader = LinearGradient(
                        rect.left.toFloat(),
                        rect.top.toFloat(),
                        rect.right.toFloat(),
                        rect.top.toFloat(),
                        list.toIntArray(),
                        null,
                        Shader.TileMode.CLAMP
                    )
                } ?: run {
                    paint.color = borderLookup.getColor(position)
                    // Clears any gradient left on the shared paint by an earlier item, which would
                    // otherwise override this colour.
                    paint.shader = null
                }

                path.reset()
                borderLookup.getBorderConfig(position)?.let { config ->
                    if (config.top == true) {
                        // A corner is arced only when both adjacent sides are on and the radius is
                        // positive; otherwise the side starts inset by the radius or flush.
                        // Example: with top and right on, corner 8 and rect 0,0,100,50, the path
                        // is a line from (0,0) to (92,0), then an arc in oval 84,0,100,16 ending
                        // at (100,8), then a line to (100,50).
                        if (config.left == true && corner > 0) {
                            path.moveTo(rect.left.toFloat(), rect.top.toFloat() + 2 * corner)
                            path.arcTo(rect.left.toFloat(), rect.top.toFloat(), rect.left.toFloat() + 2 * corner, rect.top.toFloat() + 2 * corner, 180f, 90f, false)
                        } else {
                            path.moveTo(rect.left.toFloat() + if (config.left == true) corner else 0f, rect.top.toFloat())
                        }
                        path.lineTo(rect.right.toFloat() - if (config.right == true) corner else 0f, rect.top.toFloat())
                    }

                    if (config.right == true) {
                        if (config.top == true && corner > 0) {
                            // arcTo with forceMoveTo false joins the arc to the current point with
                            // a straight segment, so the contour stays continuous.
                            path.arcTo(rect.right.toFloat() - 2 * corner, rect.top.toFloat(), rect.right.toFloat(), rect.top.toFloat() + 2 * corner, 270f, 90f, false)
                        } else {
                            path.moveTo(rect.right.toFloat(), rect.top.toFloat() + if (config.top == true) corner else 0f)
                        }
                        path.lineTo(rect.right.toFloat(), rect.bottom.toFloat() - if (config.bottom == true) corner else 0f)
                    }

                    if (config.bottom == true) {
                        if (config.right == true && corner > 0) {
                            path.arcTo(rect.right.toFloat() - 2 * corner, rect.bottom.toFloat() - 2 * corner, rect.right.toFloat(), rect.bottom.toFloat(), 0f, 90f, false)
                        } else {
                            path.moveTo(rect.right.toFloat() - if (config.right == true) corner else 0f, rect.bottom.toFloat())
                        }
                        path.lineTo(rect.left.toFloat() + if (config.left == true) corner else 0f, rect.bottom.toFloat())
                    }

                    if (config.left == true) {
                        if (config.bottom == true && corner > 0) {
                            path.arcTo(rect.left.toFloat(), rect.bottom.toFloat() - 2 * corner, rect.left.toFloat() + 2 * corner, rect.bottom.toFloat(), 90f, 90f, false)
                        } else {
                            path.moveTo(rect.left.toFloat(), rect.bottom.toFloat() - if (config.bottom == true) corner else 0f)
                        }
                        path.lineTo(rect.left.toFloat(), rect.top.toFloat() + if (config.top == true) corner else 0f)
                    }
                } ?: run {
                    // draw round border
                    (0 until 4).forEach { i ->
                        radii[i] = corner
                        radii[i + 4] = corner
                    }
                    // With corner 0 this is a plain rectangle.
                    path.addRoundRect(RectF(rect), radii, Path.Direction.CW)
                }
                canvas.drawPath(path, paint)
            }
        }
    }
}
