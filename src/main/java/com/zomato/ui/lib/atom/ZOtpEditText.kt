/*
 * Turns an EditText into a fixed row of digit boxes. onMeasure sizes the row from the dp
 * constants, and onDraw paints each box and the character at its index without calling
 * super.onDraw, so the normal text rendering never shows. numItems drives the length filter, the
 * measured width and the box count together. The click listener set in init moves the cursor to
 * the end before any listener passed to setOnClickListener runs, and onSelectionChanged moves
 * every other selection back to the end.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.application.zomato.R

/**
 * EditText for OTP entry that draws one rounded box per digit ([numItems] boxes) and the entered
 * characters centred in them. The text is limited to [numItems] characters and the cursor always
 * stays at the end. Click listeners set from outside are kept in [externalClickListener] and called
 * after the cursor has been moved to the end.
 */
class ZOtpEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    var externalClickListener: View.OnClickListener? = null

    var numItems: Int = DEFAULT_NUM_ITEMS
        set(value) {
            field = value
            // The filter limits later edits only; text that is already longer is kept, and onDraw
            // shows just its first numItems characters.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(value))
            requestLayout()
            invalidate()
        }

    private val density = context.resources.displayMetrics.density
    /**
     * Converted to pixels once; for example, at density 2 a box is 88 by 96 px with 24 px gaps.
     */
    private val boxWidth = BOX_WIDTH_DP * density
    private val boxHeight = BOX_HEIGHT_DP * density
    private val spacing = SPACING_DP * density
    private val cornerRadius = CORNER_RADIUS_DP * density

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.sushi_white)
    }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = STROKE_WIDTH_DP * density
    }
    private val activeColor = ContextCompat.getColor(context, R.color.sushi_black)
    private val inactiveColor = ContextCompat.getColor(context, R.color.sushi_grey_300)
    private val boxRect = RectF()

    init {
        isCursorVisible = false
        isLongClickable = false
        setBackgroundResource(0)
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(numItems))
        // Registered on super because the override below only stores listeners.
        super.setOnClickListener(View.OnClickListener {
            setSelection(text?.length ?: 0)
            externalClickListener?.onClick(it)
        })
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        externalClickListener = l
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // The cursor is kept at the end so digits are always typed or deleted in order.
        val length = text?.length ?: 0
        // Example: with text of length 4 and a tap at 2, setSelection(4) calls back here with 4,4,
        // which then reaches super; the early return keeps the interim position from reaching
        // super.
        if (selStart != length || selEnd != length) {
            setSelection(length)
            return
        }
        super.onSelectionChanged(selStart, selEnd)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With the default six boxes: 6 × 44 + 5 × 12 = 324 dp; coerceAtLeast keeps the gap count
        // at zero when numItems is 0.
        val contentWidth = numItems * boxWidth + (numItems - 1).coerceAtLeast(0) * spacing
        val width = resolveSize((contentWidth + paddingLeft + paddingRight).toInt(), widthMeasureSpec)
        val height = resolveSize((boxHeight + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        val available = (width - paddingLeft - paddingRight).toFloat()
        val content = numItems * boxWidth + (numItems - 1).coerceAtLeast(0) * spacing
        // Boxes shrink together when the row does not fit the width.
        val scale = if (content > available && content > 0f) available / content else 1f
        val itemWidth = boxWidth * scale
        val itemSpacing = spacing * scale
        val itemHeight = boxHeight * scale
        // The row is centred in the padded width; scrollX and scrollY are added because the canvas
        // arrives translated by the scroll.
        val startX = scrollX + paddingLeft + (available - content * scale) / 2f
        val top = scrollY + paddingTop + ((height - paddingTop - paddingBottom) - itemHeight) / 2f
        // Boxes are inset by half the stroke so the border lies inside them.
        val half = strokePaint.strokeWidth / 2f

        val entered: CharSequence = text ?: ""
        // The view's own text paint, so size and typeface follow the text appearance.
        val textPaint = paint
        textPaint.color = currentTextColor
        val metrics = textPaint.fontMetrics
        for (i in 0 until numItems) {
            val left = startX + i * (itemWidth + itemSpacing)
            boxRect.set(left + half, top + half, left + itemWidth - half, top + itemHeight - half)
            canvas.drawRoundRect(boxRect, cornerRadius, cornerRadius, fillPaint)
            // The box that takes the next digit (and the filled ones) is highlighted while focused.
            strokePaint.color = if (isFocused && i <= entered.length) activeColor else inactiveColor
            // Example: with 2 characters entered, boxes 0 to 2 are active and the rest inactive.
            canvas.drawRoundRect(boxRect, cornerRadius, cornerRadius, strokePaint)
            if (i < entered.length) {
                val charWidth = textPaint.measureText(entered, i, i + 1)
                val x = left + (itemWidth - charWidth) / 2f
                // The baseline is placed so the glyph's ascent-to-descent span is centred on the
                // box's middle.
                val y = top + itemHeight / 2f - (metrics.ascent + metrics.descent) / 2f
                canvas.drawText(entered, i, i + 1, x, y, textPaint)
            }
        }
    }

    /**
     * Sizes in dp, converted with the display density when the view is constructed.
     */
    companion object {
        private const val DEFAULT_NUM_ITEMS = 6
        private const val BOX_WIDTH_DP = 44f
        private const val BOX_HEIGHT_DP = 48f
        private const val SPACING_DP = 12f
        private const val CORNER_RADIUS_DP = 8f
        private const val STROKE_WIDTH_DP = 1f
    }
}
