/*
 * Fills one side of an S-shaped wave that spans the view's width, starting and ending at
 * mid-height. When flipped is true, the default, the area above the wave is filled; otherwise the
 * area below it is filled. The paint is a public var, set up as a fill in the color chosen at
 * construction.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.application.zomato.R

class WaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var color: Int = ContextCompat.getColor(context, R.color.sushi_black)
    var paint: Paint
    private var path = Path()
    var flipped = true

    init {
        resources.getDimensionPixelOffset(R.dimen.corner_stroke_one)
        paint = Paint().apply {
            style = Paint.Style.FILL
            color = this@WaveView.color
        }
    }

    override fun onDraw(canvas: Canvas) {

        super.onDraw(canvas)
        // Both control points land at mid-width, 45% of the height above and below the centre; for
        // example, a 200x100 view gives (100, 5) and (100, 95), with the curve running from (0,
        // 50) to (200, 50), and odd heights truncate height / 2.
        val top = height * 0.45f
        val bottom = height * 0.45f

        val left = width * 0.25f
        val controlY1 = height / 2 - top
        val controlX1 = width / 4 + left
        val controlY2 = height / 2 + bottom
        val controlX2 = width * 3 / 4 - left
        path.reset()
        if (!flipped) {
            path.moveTo(0f, (height / 2).toFloat())
            path.cubicTo(
                controlX1,
                controlY1,
                controlX2,
                controlY2,
                width.toFloat(),
                (height / 2).toFloat()
            );
            path.lineTo(width.toFloat(), height.toFloat())
            path.lineTo(0f, height.toFloat())
            path.lineTo(0f, (height / 2).toFloat())

        } else {
            path.moveTo(0f, (height / 2).toFloat())
            path.cubicTo(
                controlX1,
                controlY1,
                controlX2,
                controlY2,
                width.toFloat(),
                (height / 2).toFloat()
            );
            path.lineTo(width.toFloat(), 0f)
            path.lineTo(0f, 0f)
            path.lineTo(0f, (height / 2).toFloat())
        }
        canvas?.drawPath(path, paint);

    }

    /**
     * Redraws whenever the size changes, since every path coordinate is derived from width and
     * height.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        invalidate()
    }

}
