/*
 * Draws an upward triangle that fills the view's bounds, first as a white fill and then as a blue
 * outline along the two slanted sides with the base left open. Both paths are rebuilt from the
 * current width and height on every draw. A size change forces a redraw.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.getDimenPixels

class PaymentTriangleView : View {

    val strokePaint: Paint
    val fillPaint: Paint

    /**
     * Runs after the super constructor call in every secondary constructor, so context is already
     * set for the dimension and color lookups.
     */
    init {
        strokePaint = Paint()
        strokePaint.setStyle(Paint.Style.STROKE)
        strokePaint.setStrokeCap(Paint.Cap.ROUND)
        strokePaint.setStrokeWidth(getDimenPixels(R.dimen.dimen_point_five, context).toFloat())
        strokePaint.setColor(ContextCompat.getColor(getContext(), R.color.sushi_blue_300))

        fillPaint = Paint()
        fillPaint.setStyle(Paint.Style.FILL)
        fillPaint.setColor(ContextCompat.getColor(getContext(), R.color.sushi_white))
    }

    constructor(ctx: Context) : this(ctx, null)
    constructor(ctx: Context, set: AttributeSet?) : this(ctx, set, 0)
    constructor(ctx: Context, set: AttributeSet?, defStyleAttr: Int) : super(ctx, set, defStyleAttr)


    /**
     * Reassigned on every onDraw before drawing, so these initial empty paths are never drawn.
     */
    var fillPath: Path = Path()
    var strokePath: Path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Filled triangle: bottom-left, bottom-right, top-center
        val degreeBaseLine = Point()
        degreeBaseLine.x = 0
        degreeBaseLine.y = 0

        val width = width
        val height = height
        degreeBaseLine.y += height
        val p2 = Point(degreeBaseLine.x + width, degreeBaseLine.y)

        // The apex x uses integer division, so width 41 puts it at 20, half a pixel left of true
        // center.
        val degree135 = Point(degreeBaseLine.x + width / 2, 0)

        fillPath = Path()
        fillPath.moveTo(degreeBaseLine.x.toFloat(), degreeBaseLine.y.toFloat())
        fillPath.lineTo(p2.x.toFloat(), p2.y.toFloat())
        // With width 40 and height 20 the corners are (0,20), (40,20) and (20,0). FILL closes the
        // shape back to the start point.
        fillPath.lineTo(degree135.x.toFloat(), degree135.y.toFloat())

        canvas.drawPath(fillPath, fillPaint)

        // Outline of the two slanted sides only, leaving the base open
        val degreeBaseLine2 = Point()
        degreeBaseLine2.x = 0
        degreeBaseLine2.y = 0

        val width2 = width
        val height2 = height
        degreeBaseLine2.y += height2
        val p22 = Point(degreeBaseLine2.x + width2, degreeBaseLine2.y)

        val degree1352 = Point(degreeBaseLine2.x + width2 / 2, 0)

        strokePath = Path()
        strokePath.moveTo(degreeBaseLine2.x.toFloat(), degreeBaseLine2.y.toFloat())
        // The path goes from the left corner to the apex and then to the right corner, so the base
        // segment is never stroked.
        strokePath.lineTo(degree1352.x.toFloat(), degree1352.y.toFloat())
        strokePath.lineTo(p22.x.toFloat(), p22.y.toFloat())

        // Drawn after the fill so the outline sits on top of it.
        canvas.drawPath(strokePath, strokePaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        invalidate()
    }
}
