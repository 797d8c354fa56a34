/*
 * A plain View that fills a white tab shape: a flat top between two S-shaped curves that sweep
 * down to the bottom corners across the full width. onSizeChanged rebuilds the path from the view
 * size and three fixed dimension offsets, and onDraw fills it and then clips the canvas to it.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.getDimenPixels

class CurvedTextViewType1 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {

    private val fillPaint: Paint

    private val path: Path
    private val bounds: RectF
    /**
     * Horizontal offsets measured from each side and read once from dimensions: two control point
     * distances and the inset where each curve meets the top.
     */
    val controlPointX1: Float
    val controlPointX2: Float
    val endPointFixed: Float

    init {
        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            strokeWidth = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico).toFloat()
            color = ContextCompat.getColor(context, R.color.sushi_white)
        }
        path = Path()
        bounds = RectF()
        controlPointX1 = getDimenPixels(R.dimen.dimen_16, context).toFloat()
        controlPointX2 = getDimenPixels(R.dimen.size_8, context).toFloat()
        endPointFixed = getDimenPixels(R.dimen.size_26, context).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.drawPath(path, fillPaint)
        canvas?.clipPath(path)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        bounds.set(0f, 0f, w.toFloat(), h.toFloat())

        path.reset()
        path.moveTo(0f, bounds.bottom)
        path.lineTo(bounds.left, bounds.bottom)
        // Rises from the bottom-left corner to (endPointFixed, top); the first control point stays
        // on the bottom and the second on the top, giving an S shape. The right curve mirrors it,
        // so for a width of 300 the flat top spans endPointFixed to 300 - endPointFixed.
        path.cubicTo(bounds.left + controlPointX1, bounds.bottom, bounds.left + controlPointX2, bounds.top, bounds.left + endPointFixed, bounds.top)
        path.lineTo(bounds.right - endPointFixed, bounds.top)
        path.cubicTo(bounds.right - controlPointX2, bounds.top, bounds.right - controlPointX1, bounds.bottom, bounds.right, bounds.bottom)
        path.lineTo(bounds.right, bounds.bottom)
        path.close()
    }
}
