package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

/**
 * A Textview that can have an outer 'stroke' and also an inner 'solid' circle
 * With Font Icon text in center.
 */
class ZCircularTextView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0) : ZTextView(ctx, attrs, defStyle, defStyleRes) {

    internal var strokeColor: Int = 0
    internal var solidColor: Int = 0

    private var strokeWidth: Float = 0.toFloat()

    override fun draw(canvas: Canvas) {
        val innerPaint = Paint()
        innerPaint.color = solidColor //inner circle color
        innerPaint.flags = Paint.ANTI_ALIAS_FLAG

        val outerPaint = Paint()
        outerPaint.color = strokeColor //border circle color
        outerPaint.flags = Paint.ANTI_ALIAS_FLAG

        // The diameter is the larger side. For example, a 40 by 60 view gives w 60 and r 30.
        var w = height
        if (w <= width) w = width
        val r = w / 2

        // Setting Width height of view same to have a proper circle
        setHeight(w)
        setWidth(w)

        val dr = r.toFloat()
        canvas.drawCircle(dr, dr, dr, outerPaint)
        // The inner circle is inset by strokeWidth, so the outer circle shows as a ring of that
        // width. Both are drawn before super.draw so the text sits on top.
        canvas.drawCircle(dr, dr, dr - strokeWidth, innerPaint)

        super.draw(canvas)
    }

    fun setStrokeColor(color: String) {
        // Color.parseColor throws IllegalArgumentException for an unrecognised colour string.
        strokeColor = Color.parseColor(color)
    }

    fun setSolidColor(color: String) {
        solidColor = Color.parseColor(color)
    }

    fun setStrokeColor(color: Int) {
        strokeColor = color
    }

    fun setSolidColor(color: Int) {
        solidColor = color
    }

    fun setStrokeWidth(width_dp: Int) {
        // The value is in dp. For example, 2 dp at density 3 gives 6 px.
        strokeWidth = width_dp * context.resources.displayMetrics.density // converts into pixels
    }


}
