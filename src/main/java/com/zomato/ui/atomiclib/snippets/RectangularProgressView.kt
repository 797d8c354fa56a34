/*
 * Draws a grey rounded-rectangle track with a red stroke over it, whose length is the fraction
 * progress / maxValue of the outline's perimeter, plus a ZTextView centred on top. onSizeChanged
 * rebuilds the outline path for the new size. onDraw measures that path on every draw and cuts out
 * the leading segment. setMaxValue and setProgress only store the value and invalidate, so they
 * can be called in any order.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * A rounded-rectangle outline that fills clockwise from the top centre as progress goes from 0 to
 * maxValue, with a text in the middle.
 */
class RectangularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Both paints use this width, and the outline is inset by half of it so the full stroke stays
     * inside the view bounds.
     */
    private val strokeWidth = resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico).toFloat()
    private val cornerRadius = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini).toFloat()
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@RectangularProgressView.strokeWidth
        color = ContextCompat.getColor(context, R.color.sushi_grey_200)
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@RectangularProgressView.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.sushi_red_500)
    }
    private val outline = Path()
    private val progressPath = Path()
    private val measure = PathMeasure()
    private val textView = ZTextView(context)

    /**
     * Zero or below means only the track is drawn, with no progress stroke.
     */
    private var maxValue = 0
    private var progress = 0f

    init {
        // FrameLayout skips onDraw by default; without this call neither the track nor the
        // progress would appear.
        setWillNotDraw(false)
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setMaxValue(maxValue: Int) {
        this.maxValue = maxValue
        invalidate()
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }

    fun setCircleTextData(data: ZTextData?) {
        textView.setTextData(data)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val half = strokeWidth / 2
        val rect = RectF(half, half, w - half, h - half)
        outline.reset()
        // Starts at the top centre and runs clockwise.
        outline.moveTo(rect.centerX(), rect.top)
        outline.lineTo(rect.right - cornerRadius, rect.top)
        // Each arc sweeps 90 degrees clockwise from where the previous straight edge ends (270 is
        // the top edge, 0 the right edge), so the path stays one continuous line.
        outline.arcTo(RectF(rect.right - 2 * cornerRadius, rect.top, rect.right, rect.top + 2 * cornerRadius), 270f, 90f)
        outline.lineTo(rect.right, rect.bottom - cornerRadius)
        outline.arcTo(RectF(rect.right - 2 * cornerRadius, rect.bottom - 2 * cornerRadius, rect.right, rect.bottom), 0f, 90f)
        outline.lineTo(rect.left + cornerRadius, rect.bottom)
        outline.arcTo(RectF(rect.left, rect.bottom - 2 * cornerRadius, rect.left + 2 * cornerRadius, rect.bottom), 90f, 90f)
        outline.lineTo(rect.left, rect.top + cornerRadius)
        outline.arcTo(RectF(rect.left, rect.top, rect.left + 2 * cornerRadius, rect.top + 2 * cornerRadius), 180f, 90f)
        outline.close()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(outline, trackPaint)
        if (maxValue <= 0) return
        // For example, progress 3 with maxValue 4 gives 0.75, so the stroke covers three quarters
        // of the perimeter, starting from the top centre. Values above maxValue are clamped to a
        // full outline, and negative values to none.
        val fraction = (progress / maxValue).coerceIn(0f, 1f)
        measure.setPath(outline, false)
        progressPath.reset()
        // progressPath is reset first so that earlier segments do not remain. Passing true starts
        // the segment with a moveTo, so it is not joined to anything before it.
        measure.getSegment(0f, measure.length * fraction, progressPath, true)
        canvas.drawPath(progressPath, progressPaint)
    }
}
