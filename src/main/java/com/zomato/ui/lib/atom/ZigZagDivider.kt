package com.zomato.ui.lib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * A ticket-clip separator: the view (its background included) is drawn only inside a row of
 * zigzag teeth along its width, so the background colour shows as a jagged band. Without a set
 * height it is [DEFAULT_HEIGHT_DP] tall; each tooth is twice as wide as the view is tall.
 */
class ZigZagDivider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val path = Path()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val defaultHeight = (DEFAULT_HEIGHT_DP * resources.displayMetrics.density).toInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(defaultHeight, heightMeasureSpec)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        path.reset()
        if (w <= 0 || h <= 0) return
        val toothWidth = 2f * h
        path.moveTo(0f, h.toFloat())
        var x = 0f
        while (x < w) {
            path.lineTo(x + toothWidth / 2, 0f)
            path.lineTo(x + toothWidth, h.toFloat())
            x += toothWidth
        }
        path.lineTo(w.toFloat(), h.toFloat())
        path.close()
    }

    override fun draw(canvas: Canvas) {
        val save = canvas.save()
        canvas.clipPath(path)
        super.draw(canvas)
        canvas.restoreToCount(save)
    }

    companion object {
        const val DEFAULT_HEIGHT_DP = 6
    }
}
