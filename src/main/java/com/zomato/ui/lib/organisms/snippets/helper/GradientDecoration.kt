/*
 * Paints a linear gradient behind list items whose lookup data carries at least two colours. For
 * each attached child, it resolves the colour entries against the list's context and picks
 * gradient endpoints from the item's orientation, using the full canvas width and the item's
 * bounds. It then sets the item view's background to the color_transparent resource and fills the
 * item's bounds with the gradient. The Paint and Rect are shared across children and overwritten
 * for each item. Items without data, or with fewer than two resolvable colours, are left
 * untouched.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.getGradientOrientation
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.lib.data.GradientDataProvider

class GradientDecoration(val colorLookup: GradientColorLookup?) : RecyclerView.ItemDecoration() {
    val paint = Paint()
    val rect = Rect()
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = parent.childCount
        (0 until itemCount).forEach { i ->
            val view = parent.getChildAt(i)
            // This may be RecyclerView.NO_POSITION for a child being removed; the lookup still
            // receives it.
            val position = parent.getChildAdapterPosition(view)

            colorLookup?.getItemData(position)?.apply {
                // Counts the raw colour entries; some may still fail to resolve below.
                val doesItHasGradient = gradientColorData?.colors?.size?.let { it >= 2 } ?: false

                if (doesItHasGradient) {
                    val colors = ArrayList<Int>()

                    gradientColorData
                        ?.colors
                        ?.forEach {
                            val resolvedColor = parent.context.resolveColorData(it)
                            resolvedColor?.apply {
                                colors.add(this)
                            }
                        }
                    // LinearGradient needs at least two colours, so the item is skipped if
                    // resolving dropped too many entries.
                    if (colors.size < 2) return@apply

                    val orientation =
                        getGradientOrientation(gradientColorData)
                    orientation.apply {

                        // Fills rect with this child's bounds including margins and decoration
                        // insets; these bounds are used both for the endpoints and for the filled
                        // area.
                        parent.layoutManager?.getDecoratedBoundsWithMargins(view, rect)
                        val height = rect.bottom - rect.top

                        var x0 = 0f
                        var x1 = 0f
                        var y0 = 0f
                        var y1 = 0f

                        // Horizontal cases span the whole canvas width rather than the item's left
                        // and right edges; diagonal and vertical cases run between the item's top
                        // and bottom. Example: with canvas width 1080 and an item from top 200 to
                        // bottom 400, TL_BR gives (0,200) to (1080,400).
                        when (this) {
                            GradientDrawable.Orientation.TR_BL -> {
                                x0 = canvas.width.toFloat()
                                x1 = 0f
                                y0 = rect.top.toFloat()
                                y1 = rect.bottom.toFloat()
                            }
                            GradientDrawable.Orientation.RIGHT_LEFT -> {
                                x0 = canvas.width.toFloat()
                                x1 = 0f
                                // y0 equals y1, so only x affects the colour and the y value has
                                // no effect.
                                y0 = height / 2.0f
                                y1 = height / 2.0f
                            }
                            GradientDrawable.Orientation.BR_TL -> {
                                x0 = canvas.width.toFloat()
                                x1 = 0f
                                y0 = rect.bottom.toFloat()
                                y1 = rect.top.toFloat()
                            }
                            GradientDrawable.Orientation.BL_TR -> {
                                x0 = 0f
                                x1 = canvas.width.toFloat()
                                y0 = rect.bottom.toFloat()
                                y1 = rect.top.toFloat()
                            }
                            GradientDrawable.Orientation.LEFT_RIGHT -> {
                                x0 = 0f
                                x1 = canvas.width.toFloat()
                                y0 = height / 2.0f
                                y1 = height / 2.0f
                            }
                            GradientDrawable.Orientation.TL_BR -> {
                                x0 = 0f
                                x1 = canvas.width.toFloat()
                                y0 = rect.top.toFloat()
                                y1 = rect.bottom.toFloat()
                            }
                            GradientDrawable.Orientation.BOTTOM_TOP -> {
                                // x0 equals x1, so the gradient changes only along y.
                                x0 = canvas.width / 2.0f
                                x1 = canvas.width / 2.0f
                                y0 = rect.bottom.toFloat()
                                y1 = rect.top.toFloat()
                            }
                            GradientDrawable.Orientation.TOP_BOTTOM -> {
                                x0 = canvas.width / 2.0f
                                x1 = canvas.width / 2.0f
                                y0 = rect.top.toFloat()
                                y1 = rect.bottom.toFloat()
                            }
                            // With no orientation, the endpoints fall back to the same ones as
                            // LEFT_RIGHT.
                            null -> {
                                x0 = 0f
                                x1 = canvas.width.toFloat()
                                y0 = height / 2.0f
                                y1 = height / 2.0f
                            }
                        }
                        val gradient = LinearGradient(
                            x0,
                            y0,
                            x1,
                            y1,
                            colors.toIntArray(),
                            null,
                            Shader.TileMode.CLAMP
                        )
                        paint.shader = gradient
                    }
                    // Item decorations draw before the children, so the view's own background
                    // would cover this gradient; it is replaced with the color_transparent
                    // resource.
                    parent.layoutManager?.findViewByPosition(position)?.apply {
                        setBackgroundColor(
                            ContextCompat.getColor(
                                parent.context,
                                R.color.color_transparent
                            )
                        )
                    }
                    // Fills the item's full decorated bounds, so margins and insets also get the
                    // gradient.
                    canvas.drawRect(rect, paint)
                }
            }
        }
    }

    /**
     * Supplies gradient data for each adapter position; null leaves the item undecorated.
     */
    interface GradientColorLookup {
        fun getItemData(position: Int): GradientDataProvider?
    }
}
