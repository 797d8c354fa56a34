package com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import kotlin.math.max
import kotlin.math.min

/**
 * Dot indicator for a ViewPager. At most MAX_VISIBLE_DOTS dots are shown; when the pages overflow
 * that window, the dot at an edge that has more pages behind it is drawn small. Dot sizes and the
 * sliding of the window animate when the page changes.
 */
class OverflowPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Diameter (px) each dot is drawn with; animated towards the size its place in the window asks.
     */
    var dotSizes: IntArray = IntArray(0)

    /**
     * Horizontal shift (px) of the dots while the visible window slides; 0 when at rest.
     */
    var currentAnimatedValue: Int = 0

    private val dotSize = resources.getDimensionPixelSize(R.dimen.size_6)
    private val smallDotSize = resources.getDimensionPixelSize(R.dimen.dimen_4)
    private val dotSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var defaultDotColor = ContextCompat.getColor(context, R.color.sushi_grey_400)
    private var selectedDotColor = ContextCompat.getColor(context, R.color.sushi_grey_900)

    private var viewPager: ViewPager? = null
    private var dotCount = 0
    private var selectedPosition = 0
    private var windowStart = 0
    private val sizeAnimators = mutableListOf<ValueAnimator>()
    private var slideAnimator: ValueAnimator? = null

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            selectPosition(position, true)
        }
    }

    fun setDefaultDotColor(color: Int) {
        defaultDotColor = color
        invalidate()
    }

    fun setSelectedDotColor(color: Int) {
        selectedDotColor = color
        invalidate()
    }

    /**
     * Shows one dot per page of the pager's adapter, selects [position] and follows page changes
     * from then on. A pager attached earlier is let go.
     */
    fun attachToViewPager(position: Int, viewPager: ViewPager) {
        this.viewPager?.removeOnPageChangeListener(pageChangeListener)
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(pageChangeListener)
        dotCount = viewPager.adapter?.count ?: 0
        dotSizes = IntArray(dotCount)
        windowStart = 0
        selectPosition(min(max(position, 0), max(dotCount - 1, 0)), false)
        requestLayout()
    }

    private fun selectPosition(position: Int, animate: Boolean) {
        if (dotCount == 0) {
            invalidate()
            return
        }
        selectedPosition = position
        val oldStart = windowStart
        // The window moves only when the selection leaves it, keeping the selected dot inside.
        if (position < windowStart) windowStart = position
        if (position > windowStart + MAX_VISIBLE_DOTS - 1) windowStart = position - MAX_VISIBLE_DOTS + 1
        windowStart = max(0, min(windowStart, max(0, dotCount - MAX_VISIBLE_DOTS)))

        sizeAnimators.forEach { it.cancel() }
        sizeAnimators.clear()
        for (i in 0 until dotCount) {
            val target = targetSizeAt(i)
            if (!animate || dotSizes[i] == 0) {
                dotSizes[i] = target
            } else if (dotSizes[i] != target) {
                val index = i
                ValueAnimator.ofInt(dotSizes[i], target).apply {
                    duration = ANIMATION_DURATION
                    addUpdateListener { animation ->
                        if (index < dotSizes.size) {
                            dotSizes[index] = animation.animatedValue as Int
                            invalidate()
                        }
                    }
                    sizeAnimators.add(this)
                    start()
                }
            }
        }

        slideAnimator?.cancel()
        if (animate && oldStart != windowStart) {
            slideAnimator = ValueAnimator.ofInt((windowStart - oldStart) * (dotSize + dotSpacing), 0).apply {
                duration = ANIMATION_DURATION
                addUpdateListener { animation ->
                    currentAnimatedValue = animation.animatedValue as Int
                    invalidate()
                }
                start()
            }
        } else {
            currentAnimatedValue = 0
        }
        invalidate()
    }

    /**
     * Full size inside the window, small at a window edge that hides more pages, 0 outside it.
     */
    private fun targetSizeAt(index: Int): Int {
        val windowEnd = min(dotCount, windowStart + MAX_VISIBLE_DOTS) - 1
        return when {
            index < windowStart || index > windowEnd -> 0
            index == windowStart && windowStart > 0 && index != selectedPosition -> smallDotSize
            index == windowEnd && windowEnd < dotCount - 1 && index != selectedPosition -> smallDotSize
            else -> dotSize
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val visible = min(dotCount, MAX_VISIBLE_DOTS)
        val wanted = paddingLeft + paddingRight + if (visible > 0) visible * dotSize + (visible - 1) * dotSpacing else 0
        val wantedHeight = paddingTop + paddingBottom + dotSize
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (dotCount == 0) return
        val visible = min(dotCount, MAX_VISIBLE_DOTS)
        val stripWidth = visible * dotSize + (visible - 1) * dotSpacing
        // The strip is centred in the space the view was given.
        val left = paddingLeft + (width - paddingLeft - paddingRight - stripWidth) / 2f
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val step = dotSize + dotSpacing
        for (i in 0 until dotCount) {
            val size = dotSizes.getOrElse(i) { 0 }
            if (size <= 0) continue
            val centerX = left + (i - windowStart) * step + dotSize / 2f + currentAnimatedValue
            paint.color = if (i == selectedPosition) selectedDotColor else defaultDotColor
            canvas.drawCircle(centerX, centerY, size / 2f, paint)
        }
    }

    override fun onDetachedFromWindow() {
        sizeAnimators.forEach { it.cancel() }
        sizeAnimators.clear()
        slideAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val MAX_VISIBLE_DOTS = 5
        private const val ANIMATION_DURATION = 200L
    }
}
