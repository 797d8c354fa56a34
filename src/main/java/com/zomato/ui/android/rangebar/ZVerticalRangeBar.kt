/*
 * Draws and drives a vertical tick slider whose state is two 1-based tick numbers, realStartValue
 * and realEndValue, with singleMode choosing whether one or both of them act as thumbs. tickY maps
 * a tick to its y position and is shared by drawing and touch handling, so changing its insets
 * moves both together. A touch goes through nearestTick and the restriction clamp, then moveThumb
 * updates the chosen value, notifies the listener for the current mode and invalidates so onDraw
 * repaints. Both the listener setters and the value setters write the mode flag, so whichever of
 * them runs last decides the mode.
 */
package com.zomato.ui.android.rangebar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Vertical slider over ticks ("pitstops") numbered 1..tickCount from top to bottom. In range mode
 * (after [setRangeListener]) two thumbs pick a start and an end tick, start above end; in single
 * mode (after [setSingleRangeListener]) one thumb picks a tick. Thumbs snap to ticks and never go
 * above [setMinRestrictedValue]. The selected stretch of the line is drawn in the colour
 * [setRangeColor] gives the end tick (else the thumb colour), the rest in the disabled colour.
 * Labels ([setPitstopLabels]) are drawn beside the ticks; with bubbles on, the thumb's tick label
 * ([setBubbleLabels], else its pitstop label) is drawn beside the thumb. A drag reports each tick
 * change to the listener; values set from code are not reported.
 */
class ZVerticalRangeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnRangeChangeListener {
        fun onStartIndexChanged(position: Int)
        fun onEndIndexChanged(position: Int)
    }

    interface RangeValueListener {
        fun onRangeValueChanged(tick: Int)
    }

    private val density = context.resources.displayMetrics.density

    /** Bubble with the thumb's label beside each thumb. */
    var isBubblesEnabled = false
    /**
     * Alias of isBubblesEnabled; reading or writing either one changes the same flag.
     */
    var indicatorEnabled: Boolean
        get() = isBubblesEnabled
        set(value) { isBubblesEnabled = value }

    /** Dots on every tick. */
    var isPitstopsEnabled = false
    /**
     * Alias of isPitstopsEnabled, backed by the same flag.
     */
    var showPitstops: Boolean
        get() = isPitstopsEnabled
        set(value) { isPitstopsEnabled = value }

    /** Pitstop labels beside the ticks. */
    var showPitstopLabels = true

    /** Dots on the first and last tick even when pitstops are off. */
    var firstLastTickVisble = false

    /** Pitstop dots are round; otherwise square. */
    var roundedPitstops = true

    /** [selectionText] is drawn beside the end (or single) thumb. */
    var showSelectionText = false
    var selectionText: String? = null

    /**
     * Both values are 1-based ticks. In single mode both hold the thumb's tick. Outside code can
     * read them, but only this class writes them.
     */
    var realStartValue = 1
        private set
    var realEndValue = 1
        private set

    /**
     * setTickCount never stores less than 2, which keeps the (tickCount - 1) divisor in tickY
     * above zero.
     */
    private var tickCount = 2
    /**
     * This is the lowest tick a touch can reach. setRange and setSelectedIndex ignore it, so code
     * can still place a thumb above it.
     */
    private var minRestrictedValue = 1
    private var singleMode = false
    /**
     * The defaults scale with screen density: a 2 dp line and an 8 dp thumb radius.
     */
    private var lineThickness = 2 * density
    private var thumbRadius = 8 * density
    private var thumbColor = Color.RED
    private var disabledLineColor = Color.LTGRAY
    private var pitstopLabels: Map<Int, String> = emptyMap()
    private var bubbleLabels: Map<Int, String> = emptyMap()
    /**
     * Keyed by the end tick. When it is null or lacks that key, onDraw falls back to thumbColor.
     */
    private var rangeColor: Map<Int, Int>? = null
    private var rangeListener: OnRangeChangeListener? = null
    private var singleRangeListener: RangeValueListener? = null
    /**
     * Chosen on ACTION_DOWN and kept for the whole gesture, so a drag keeps moving the same thumb.
     */
    private var draggingStart = false

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeCap = Paint.Cap.ROUND }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textSize = 12 * context.resources.displayMetrics.scaledDensity
    }

    /** Back to defaults: no labels, colours or listeners, range mode, all flags off. */
    fun reset() {
        // showPitstopLabels and roundedPitstops go back to true. Tick count, sizes, thumb and line
        // colours and typeface are kept.
        isBubblesEnabled = false
        isPitstopsEnabled = false
        showPitstopLabels = true
        firstLastTickVisble = false
        roundedPitstops = true
        showSelectionText = false
        selectionText = null
        minRestrictedValue = 1
        singleMode = false
        pitstopLabels = emptyMap()
        bubbleLabels = emptyMap()
        rangeColor = null
        rangeListener = null
        singleRangeListener = null
        realStartValue = 1
        // End goes to tickCount, so after a reset the range covers the whole line, from 1 to
        // tickCount.
        realEndValue = tickCount
        invalidate()
    }

    fun resetRange() = reset()

    fun setTickCount(count: Int) {
        // setTickCount(1) stores 2. Clamping both values to the same bounds keeps start at or
        // below end if it was before.
        tickCount = count.coerceAtLeast(2)
        realStartValue = realStartValue.coerceIn(1, tickCount)
        realEndValue = realEndValue.coerceIn(1, tickCount)
        requestLayout()
        invalidate()
    }

    fun setPitstopCount(count: Int) = setTickCount(count)

    fun setLineThickness(px: Int) {
        lineThickness = px.toFloat()
        requestLayout()
        invalidate()
    }

    /** Thumb diameter in px. */
    fun setThumbSize(px: Int) {
        // A 24 px thumb gives a 12 px radius. Layout uses multiples of this radius, so the
        // measured size changes too.
        thumbRadius = px / 2f
        requestLayout()
        invalidate()
    }

    fun setThumbColor(color: Int) {
        thumbColor = color
        invalidate()
    }

    fun setDisabledLineColor(color: Int) {
        disabledLineColor = color
        invalidate()
    }

    fun setTypeFace(typeface: Typeface?) {
        textPaint.typeface = typeface
        requestLayout()
        invalidate()
    }

    fun setPitstopTextSize(px: Float) {
        textPaint.textSize = px
        requestLayout()
        invalidate()
    }

    fun setMinRestrictedValue(value: Int) {
        // Only touch handling reads this, so no redraw is requested, and thumbs already above the
        // limit stay where they are.
        minRestrictedValue = value
    }

    fun setPitstopLabels(labels: Map<Int, String>?) {
        pitstopLabels = labels ?: emptyMap()
        requestLayout()
        invalidate()
    }

    fun setBubbleLabels(labels: Map<Int, String>?) {
        bubbleLabels = labels ?: emptyMap()
        requestLayout()
        invalidate()
    }

    fun setRangeColor(colors: Map<Int, Int>?) {
        rangeColor = colors
        invalidate()
    }

    /** Range mode: puts the two thumbs on the given ticks (1-based). */
    fun setRange(start: Int, end: Int) {
        singleMode = false
        // End is clamped first so start can be capped at it. With 6 ticks, setRange(5, 3) gives
        // start 3 and end 3.
        realEndValue = end.coerceIn(1, tickCount)
        realStartValue = start.coerceIn(1, tickCount).coerceAtMost(realEndValue)
        invalidate()
    }

    fun setRangeIndices(start: Int, end: Int) = setRange(start, end)

    /** Single mode: puts the thumb on the given tick (1-based). */
    fun setSelectedIndex(index: Int) {
        singleMode = true
        realEndValue = index.coerceIn(1, tickCount)
        // Start mirrors end, so isThumbTick and the drawing code agree on the single thumb.
        realStartValue = realEndValue
        invalidate()
    }

    fun setRangeListener(listener: OnRangeChangeListener?) {
        singleMode = false
        rangeListener = listener
    }

    fun setSingleRangeListener(listener: RangeValueListener?) {
        singleMode = true
        singleRangeListener = listener
    }

    /**
     * The line sits one thumb diameter in from the left padding, leaving room for the thumb circle
     * drawn on it.
     */
    private val lineX: Float
        get() = paddingLeft + thumbRadius * 2

    /**
     * Ticks are evenly spaced between insets of one thumb diameter. With height 200, no padding,
     * radius 10 and 5 ticks, top is 20 and bottom is 180, so tick 3 lands at 20 + 160 * 2 / 4 =
     * 100.
     */
    private fun tickY(tick: Int): Float {
        val top = paddingTop + thumbRadius * 2
        val bottom = height - paddingBottom - thumbRadius * 2
        return top + (bottom - top) * (tick - 1) / (tickCount - 1).toFloat()
    }

    private fun nearestTick(y: Float): Int {
        var best = 1
        // Only a strictly smaller distance replaces best, so a tie keeps the lower-numbered tick.
        for (tick in 1..tickCount) if (abs(tickY(tick) - y) < abs(tickY(best) - y)) best = tick
        return best
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width fits the widest label that could be drawn beside the line, even one that is not
        // shown at the moment.
        val labels = (pitstopLabels.values + bubbleLabels.values + listOfNotNull(selectionText))
        val labelWidth = labels.maxOfOrNull { textPaint.measureText(it) } ?: 0f
        val desiredWidth = paddingLeft + thumbRadius * 4 + 8 * density + labelWidth + paddingRight
        // Each tick asks for two thumb diameters; with an 8 dp radius and 5 ticks that is 160 dp
        // plus padding. resolveSize lets the parent's spec override this.
        val desiredHeight = paddingTop + paddingBottom + thumbRadius * 4 * tickCount
        setMeasuredDimension(
            resolveSize(desiredWidth.roundToInt(), widthMeasureSpec),
            resolveSize(desiredHeight.roundToInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val x = lineX
        // In single mode the active stretch runs from the thumb down to the last tick; in range
        // mode it spans the two thumbs.
        val activeFrom = if (singleMode) realEndValue else realStartValue
        val activeTo = if (singleMode) tickCount else realEndValue
        val activeColor = rangeColor?.get(realEndValue) ?: thumbColor

        linePaint.strokeWidth = lineThickness
        linePaint.color = disabledLineColor
        // The whole line is drawn in the disabled colour first, then the active stretch is painted
        // over it.
        canvas.drawLine(x, tickY(1), x, tickY(tickCount), linePaint)
        linePaint.color = activeColor
        canvas.drawLine(x, tickY(activeFrom), x, tickY(activeTo), linePaint)

        // Dot radius is 1.5 line thicknesses. Labels start past the thumb with a 4 dp gap.
        val dotRadius = lineThickness * 1.5f
        val labelX = x + thumbRadius * 2 + 4 * density
        // Shifts the baseline so the text is centred vertically on the tick's y.
        val textOffset = -(textPaint.ascent() + textPaint.descent()) / 2
        for (tick in 1..tickCount) {
            val y = tickY(tick)
            if (isPitstopsEnabled || (firstLastTickVisble && (tick == 1 || tick == tickCount))) {
                fillPaint.color = if (tick in activeFrom..activeTo) activeColor else disabledLineColor
                if (roundedPitstops) {
                    canvas.drawCircle(x, y, dotRadius, fillPaint)
                } else {
                    canvas.drawRect(x - dotRadius, y - dotRadius, x + dotRadius, y + dotRadius, fillPaint)
                }
            }
            val label = pitstopLabels[tick]
            // While bubbles are on, a pitstop label is skipped on a thumb's tick so the bubble
            // text is not drawn over it.
            if (showPitstopLabels && !label.isNullOrEmpty() && !(isBubblesEnabled && isThumbTick(tick))) {
                textPaint.color = Color.DKGRAY
                canvas.drawText(label, labelX, y + textOffset, textPaint)
            }
        }

        // Thumbs are drawn after the line and dots so they cover them. Each is a white disc with a
        // 75% disc in thumbColor on top, which leaves a white ring.
        val thumbs = if (singleMode) listOf(realEndValue) else listOf(realStartValue, realEndValue)
        for (tick in thumbs) {
            val y = tickY(tick)
            fillPaint.color = Color.WHITE
            canvas.drawCircle(x, y, thumbRadius, fillPaint)
            fillPaint.color = thumbColor
            canvas.drawCircle(x, y, thumbRadius * 0.75f, fillPaint)
            if (isBubblesEnabled) {
                // A missing bubble label falls back to the pitstop label of the same tick.
                val text = bubbleLabels[tick] ?: pitstopLabels[tick]
                if (!text.isNullOrEmpty()) {
                    textPaint.color = thumbColor
                    canvas.drawText(text, labelX, y + textOffset, textPaint)
                }
            }
        }
        val selection = selectionText
        if (showSelectionText && !selection.isNullOrEmpty()) {
            textPaint.color = thumbColor
            // Placed one text size below the end thumb's label line, so it sits under any bubble
            // text.
            canvas.drawText(selection, labelX, tickY(realEndValue) + textOffset + textPaint.textSize, textPaint)
        }
    }

    private fun isThumbTick(tick: Int) =
        tick == realEndValue || (!singleMode && tick == realStartValue)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled view returns false, so the touch is not consumed.
        if (!isEnabled) return false
        // The restriction is applied before coerceAtMost, so with minRestrictedValue 3 a touch
        // nearest tick 1 becomes 3. If the restriction exceeds tickCount, tickCount wins.
        val tick = nearestTick(event.y).coerceAtLeast(minRestrictedValue).coerceAtMost(tickCount)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stops a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                // Picks the thumb nearer the touch. The comparison is strict, so an equal distance
                // picks the end thumb. The thumb then jumps to the touched tick at once.
                draggingStart = !singleMode &&
                    abs(tickY(realStartValue) - event.y) < abs(tickY(realEndValue) - event.y)
                moveThumb(tick)
            }
            MotionEvent.ACTION_MOVE -> moveThumb(tick)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                // performClick runs only on a completed tap or drag, not on cancel.
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
            }
        }
        // Returns true for every action when enabled, so this view keeps receiving the rest of the
        // gesture.
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun moveThumb(tick: Int) {
        when {
            // Listeners fire only when the tick actually changes, so repeated MOVE events on one
            // tick do not repeat callbacks.
            singleMode -> if (tick != realEndValue) {
                realEndValue = tick
                realStartValue = tick
                singleRangeListener?.onRangeValueChanged(tick)
            }
            draggingStart -> {
                // Start stays at least one tick above end. With end 4 and a touch at tick 6, start
                // becomes 3.
                val start = tick.coerceAtMost(realEndValue - 1)
                // With end at 1, start would be 0; comparing against a minimum of at least 1
                // rejects it.
                if (start >= minRestrictedValue.coerceAtLeast(1) && start != realStartValue) {
                    realStartValue = start
                    rangeListener?.onStartIndexChanged(start)
                }
            }
            else -> {
                // End stays at least one tick below start. With start 2 and a touch at tick 1, end
                // becomes 3.
                val end = tick.coerceAtLeast(realStartValue + 1).coerceAtMost(tickCount)
                if (end != realEndValue) {
                    realEndValue = end
                    rangeListener?.onEndIndexChanged(end)
                }
            }
        }
        // Redraws even when no value changed.
        invalidate()
    }
}
