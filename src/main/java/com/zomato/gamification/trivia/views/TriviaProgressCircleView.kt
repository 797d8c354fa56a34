/*
 * Draws a circular progress ring with a label in the centre. onSizeChanged computes two rectangles
 * from the view size, and onDraw uses them to paint a grey track, a filled inner disc, and a green
 * arc whose sweep is the progress divided by the maximum. setProgress, setMaxValue and
 * setStartAngle each trigger a redraw, and the label is set through setCircleTextData.
 */
package com.zomato.gamification.trivia.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.gamification.trivia.models.TriviaCustomProgressCircleData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import androidx.core.content.ContextCompat

class TriviaProgressCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<TriviaCustomProgressCircleData> {

    private val trackPaint: Paint
    private val progressPaint: Paint
    private val backgroundPaint: Paint

    private val progressBounds = RectF()
    private val innerBounds = RectF()
    private val circleTextView = ZTextView(context)

    private var fullValue: Int = 100
        set(value) {
            field = value
            invalidate()
        }

    private val progressBarWidth: Float = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini).toFloat()

    private var fillValue: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Canvas angles are measured clockwise from the 3 o'clock position, so 270 starts the arc at
     * the top of the circle.
     */
    private var startAngle: Float = 270f

    init {
        val progressBarColor = ContextCompat.getColor(context, R.color.sushi_grey_200)
        val progressBarCurrentColor = ContextCompat.getColor(context, R.color.sushi_green_600)
        val backgroundColor = ContextCompat.getColor(context, R.color.sushi_color_black)

        trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = progressBarWidth
            color = progressBarColor
        }

        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = progressBarWidth
            color = progressBarCurrentColor
            // A round cap gives the progress arc rounded ends. The track has no cap style set.
            strokeCap = Paint.Cap.ROUND
        }

        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = backgroundColor
        }

        // FrameLayout skips onDraw by default, so this call is required for the ring to appear.
        setWillNotDraw(false)


        circleTextView.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
        addView(circleTextView)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas ?: return

        // Order matters: the track is drawn first, then the disc fills its inside, then the arc is
        // painted over the track.
        canvas.drawOval(progressBounds, trackPaint)
        canvas.drawOval(innerBounds, backgroundPaint)
        // For example, a fillValue of 25 with a fullValue of 100 gives a 90° sweep: a quarter turn
        // clockwise from startAngle.
        val sweepAngle = fillValue * 360 / fullValue
        canvas.drawArc(progressBounds, startAngle, sweepAngle, false, progressPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val left = 0f
        val top = 0f
        val right = w.toFloat()
        val bottom = h.toFloat()

        // A stroke is centred on its path, so insetting by half its width keeps the whole ring
        // inside the view.
        val halfProgressBarWidth = progressBarWidth / 2
        progressBounds.set(
            left + halfProgressBarWidth,
            top + halfProgressBarWidth,
            right - halfProgressBarWidth,
            bottom - halfProgressBarWidth
        )

        // Insetting by the full stroke width makes the disc meet the inner edge of the track.
        innerBounds.set(
            left + progressBarWidth,
            top + progressBarWidth,
            right - progressBarWidth,
            bottom - progressBarWidth
        )
    }

    override fun setData(_data: TriviaCustomProgressCircleData?) {

    }

    fun setCircleTextData(textData: TextData) {
        circleTextView.bindTextDataWithDefaults(ZTextData.create(46, textData))
    }

    /**
     * Progress must be in the same units as setMaxValue. It is not clamped, and a sweep of 360° or
     * more draws a complete ring.
     */
    fun setProgress(progress: Float) {
        fillValue = progress
    }

    fun setMaxValue(max: Int) {
        fullValue = max
    }

    /**
     * startAngle is a plain var with no setter, so this method has to invalidate the view itself.
     */
    fun setStartAngle(startAngle: Float) {
        this.startAngle = startAngle
        invalidate()
    }
}
