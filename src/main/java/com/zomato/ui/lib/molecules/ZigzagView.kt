package com.zomato.ui.lib.molecules

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Container drawn on a filled background whose chosen sides are cut as zigzag (torn-bill)
 * edges. The children are laid out by the padding the caller sets; the teeth take
 * [zigzagHeight] px inward from each zigzag side.
 *
 * [zigzagSides] is a set of flags: [SIDE_START], [SIDE_TOP], [SIDE_BOTTOM], [SIDE_END]
 * (its one caller passes 6, top and bottom, for a bill). [zigzagStyle] 0 draws pointed teeth,
 * the only style its caller uses.
 */
open class ZigzagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }
    private val path = Path()

    var zigzagHeight: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    var zigzagSides: Int = SIDE_TOP or SIDE_BOTTOM
        set(value) {
            field = value
            invalidate()
        }

    var zigzagBackgroundColor: Int = Color.WHITE
        set(value) {
            field = value
            paint.color = value
            invalidate()
        }

    var zigzagStyle: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    init {
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        val t = zigzagHeight.toFloat()
        path.reset()
        if (t <= 0f || w <= 2 * t || h <= 2 * t) {
            path.addRect(0f, 0f, w, h, Path.Direction.CW)
        } else {
            val tooth = 2 * t
            val top = if (zigzagSides and SIDE_TOP != 0) t else 0f
            val bottom = if (zigzagSides and SIDE_BOTTOM != 0) h - t else h
            val start = if (zigzagSides and SIDE_START != 0) t else 0f
            val end = if (zigzagSides and SIDE_END != 0) w - t else w
            // Top edge, left to right; teeth point up.
            path.moveTo(start, top)
            if (top > 0f) {
                var x = start
                while (x < end) {
                    path.lineTo(minOf(x + tooth / 2, end), 0f)
                    path.lineTo(minOf(x + tooth, end), top)
                    x += tooth
                }
            } else {
                path.lineTo(end, top)
            }
            // End edge, top to bottom; teeth point right.
            if (end < w) {
                var y = top
                while (y < bottom) {
                    path.lineTo(w, minOf(y + tooth / 2, bottom))
                    path.lineTo(end, minOf(y + tooth, bottom))
                    y += tooth
                }
            } else {
                path.lineTo(end, bottom)
            }
            // Bottom edge, right to left; teeth point down.
            if (bottom < h) {
                var x = end
                while (x > start) {
                    path.lineTo(maxOf(x - tooth / 2, start), h)
                    path.lineTo(maxOf(x - tooth, start), bottom)
                    x -= tooth
                }
            } else {
                path.lineTo(start, bottom)
            }
            // Start edge, bottom to top; teeth point left.
            if (start > 0f) {
                var y = bottom
                while (y > top) {
                    path.lineTo(0f, maxOf(y - tooth / 2, top))
                    path.lineTo(start, maxOf(y - tooth, top))
                    y -= tooth
                }
            }
            path.close()
        }
        canvas.drawPath(path, paint)
        super.onDraw(canvas)
    }

    companion object {
        const val SIDE_START = 1
        const val SIDE_TOP = 2
        const val SIDE_BOTTOM = 4
        const val SIDE_END = 8
    }
}
