package payments.zomato.upibind.generic.qrscreen.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Drawn over the camera preview: the preview is dimmed except for a centred square window (two
 * thirds of the shorter side) where the QR code is to be held, outlined in white.
 */
class OverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val dimPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(153, 0, 0, 0) }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
    }
    private val window = RectF()
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val side = minOf(width, height) * 2f / 3f
        val left = (width - side) / 2f
        val top = (height - side) / 2f
        window.set(left, top, left + side, top + side)
        val radius = 12 * resources.displayMetrics.density
        path.reset()
        path.fillType = Path.FillType.EVEN_ODD
        path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        path.addRoundRect(window, radius, radius, Path.Direction.CW)
        canvas.drawPath(path, dimPaint)
        canvas.drawRoundRect(window, radius, radius, framePaint)
    }
}
