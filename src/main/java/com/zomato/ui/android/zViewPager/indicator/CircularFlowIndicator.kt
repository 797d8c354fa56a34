/*
 * Draws a ViewPager page indicator that shows at most maxVisible dots. An OverflowStateMachine
 * decides which dots are visible and which state each one is in. attachToViewPager must run first:
 * it builds the state machine from the adapter count, sizes the per-page animatedValues and
 * animators arrays, and registers a page-change listener. On each selection the listener steps the
 * state machine once per page crossed. It then moves each dot's size toward its new state size,
 * either animated through IndicatorUpdateListener or set at once. onShift, the ShiftListener given
 * to the state machine, moves currentPosition, which onDraw passes to the draw delegate with each
 * visible dot's size.
 */
package com.zomato.ui.android.zViewPager.indicator

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.aerobar.ScrollControlViewPager
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorConfig
import com.zomato.ui.atomiclib.data.overflowindicator.OverflowIndicator
import com.zomato.ui.atomiclib.data.overflowindicator.OverflowStateMachine
import com.zomato.ui.atomiclib.data.overflowindicator.ShapeOverflowIndicator
import kotlin.math.abs

/**
 * Custom view for ViewPager indicator - renders only a limited number of indicators at a time,
 * animating their sizes as the selected page changes
 */
class CircularFlowIndicator @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), OverflowStateMachine.ShiftListener {


    companion object {
        private val interpolator = DecelerateInterpolator()
    }

    /**
     * Null until attachToViewPager; count is 0 before then, so onDraw's fallback range draws
     * nothing.
     */
    private var indicatorLayout: OverflowStateMachine? = null
    var currentPosition = 0
    private var positionAnimator: ValueAnimator? = null

    internal var viewPager: ViewPager? = null
    internal var pageChangeCallback: ViewPager.OnPageChangeListener? = null
    var count: Int = 0


    /**
     * Given to the state machine as its state-to-size map; keys 3 and 2 share the medium size.
     */
    private var indicatorSizes: Map<Int, Int> = emptyMap()


    /**
     * One current size per page, filled from the state sizes at attach and then updated by the
     * animators or by a direct reset.
     */
    internal var animatedValues = IntArray(0)
    private var animators: Array<ValueAnimator> = emptyArray()


    /**
     * applyIndicatorStyle sets itemWidth to the map's first value; mapOf keeps insertion order, so
     * this is the large size.
     */
    private val indicatorMaxSize: Int
        get() =  style.itemWidth

    private var spacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
    private var maxVisible: Int = 4

    private var verticalPadding: Int =  ResourceHelper.getDimensionPixelOffset(R.dimen.size_3)
    private var horizontalPadding: Int =  ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)


    private var selectedColor: Int = ResourceHelper.getColor(R.color.sushi_indigo_300)
    private var defaultColor: Int = ResourceHelper.getColor(R.color.sushi_indigo_100)

    private val largeIndicatorSize: Int = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
    private val mediumIndicatorSize: Int = ResourceHelper.getDimensionPixelSize(R.dimen.size_5)
    private val smallIndicatorSize: Int = ResourceHelper.getDimensionPixelSize(R.dimen.size_3)

    private var style: ShapeOverflowIndicator

    /**
     * The map must be filled before applyIndicatorStyle, which reads its first value; an empty map
     * would give a width of 0.
     */
    init {
        indicatorSizes = mapOf(
                4 to largeIndicatorSize,
                3 to mediumIndicatorSize,
                2 to mediumIndicatorSize,
                1 to smallIndicatorSize
        )
        style = ShapeOverflowIndicator()
        applyIndicatorStyle()
    }

    fun setDefaultIndicatorColor(color: Int?) {
        // Int.MIN_VALUE is treated like null, leaving the current color unchanged.
        if (color != null && color != Int.MIN_VALUE) {
            style.setDefaultColor(color)
            invalidate()
        }
    }

    fun setSelectedIndicatorColor(color: Int?) {
        if (color != null && color != Int.MIN_VALUE) {
            style.setSelectedColor(color)
            invalidate()
        }
    }

    fun setIndicatorConfig(indicatorConfig: IndicatorConfig) {
        // The configured type is read, but every type is drawn with the shape indicator
        indicatorConfig.type
        // A fresh style gets the field colors from applyIndicatorStyle, so colors passed to the
        // two color setters earlier are replaced.
        style = ShapeOverflowIndicator()
        applyIndicatorStyle()
        invalidate()
    }

    /**
     * Applies the colors and item width to the current indicator style
     */
    private fun applyIndicatorStyle() {
        style.setDefaultColor(if (defaultColor == Int.MIN_VALUE) style.inactiveColor else defaultColor)
        style.setSelectedColor(if (selectedColor == Int.MIN_VALUE) style.activeColor else selectedColor)
        style.itemWidth = indicatorSizes.values.firstOrNull() ?: 0
    }


    private fun getPageChangeCallback(): ViewPager.OnPageChangeListener {
        // The local val lets `this.interpolator = interpolator` inside the animator's apply block
        // name this shared instance rather than the animator's own property.
        val interpolator = interpolator
        return object : ViewPager.OnPageChangeListener {

            /**
             * Starts at 0 for each new callback, whatever position was passed to
             * attachToViewPager.
             */
            private var lastPage: Int = 0

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Forward jumps of any size count as small; only backward jumps of two or more do
                // not. For example, 2 to 5 gives -3 (small), while 5 to 2 gives 3 (not small).
                val isSmallDistance = (lastPage - position) <= 1
                // One move per page crossed, so a jump of n pages applies n moves in order.
                for (i in 0 until abs(position - lastPage)) {
                    if (lastPage < position) {
                        indicatorLayout
                            ?.moveNext(isSmallDistance, keepPrevious = false)
                    } else {
                        indicatorLayout
                            ?.movePrevious(isSmallDistance)
                    }
                }

                // Small moves animate only dots in the visible range [first, second), each from
                // its current size to its new state size over 200 ms. The running animator is
                // cancelled first so that two animations do not write the same slot, and the size
                // checks skip indices past any array.
                if (isSmallDistance) {
                    indicatorLayout?.getVisibleRange()?.let {
                        for (i in it.first until it.second) {
                            if (animators.size > i)
                                animators[i].cancel()
                            if (animatedValues.size > i) {
                                indicatorLayout?.let { layout ->
                                    if (layout.states.size > i) {
                                        animators[i] = ValueAnimator.ofInt(animatedValues[i], layout.getStateSize(layout.states[i])).apply {
                                            duration = 200L
                                            this.interpolator = interpolator
                                            addUpdateListener(IndicatorUpdateListener(i, this@CircularFlowIndicator))
                                        }
                                        animators[i].start()
                                    }
                                }
                            }
                        }
                    }

                } else {
                    // Large backward jumps set every dot's size at once with no animation, then
                    // redraw.
                    indicatorLayout?.let { layout -> layout.states.forEachIndexed { index, state ->  animatedValues[index] = layout.getStateSize(state) }}
                    invalidate()
                }
                // Recorded last, so the next selection measures its distance from this page.
                lastPage = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }
    }

    override fun onShift(position: Int, animate: Boolean) {
        // Cancelling first stops an older animation from overwriting currentPosition after the new
        // one starts.
        positionAnimator?.cancel()
        if (animate) {
            positionAnimator = ValueAnimator.ofInt(currentPosition, position).apply {
                duration = 200L
                interpolator = Companion.interpolator
                addUpdateListener { animation ->
                    this@CircularFlowIndicator.currentPosition = animation.animatedValue as Int
                    // Only the drawing offset changes, so a redraw is enough.
                    this@CircularFlowIndicator.invalidate()
                }
                start()
            }
        } else {
            currentPosition = position
        }
    }

    /**
     * Sets the indicator and associate it with the view pager
     * @param currentPosition - current selected position
     * @param viewPager - View pager instance
     */
    fun attachToViewPager(currentPosition: Int, viewPager: ScrollControlViewPager?) {
        // Unregisters from the previously attached pager so that repeated attaches do not leave
        // old callbacks behind.
        pageChangeCallback?.let { callback -> this.viewPager?.removeOnPageChangeListener(callback) }
        this.viewPager = viewPager
        val pageChangeCallback = getPageChangeCallback()
        this.viewPager?.addOnPageChangeListener(pageChangeCallback)
        this.pageChangeCallback = pageChangeCallback
        // A null pager or adapter gives count 0. The adapter count is read once, so later adapter
        // changes need another attach.
        count = if (this.viewPager != null && this.viewPager?.adapter != null)
            this.viewPager?.adapter!!.count
        else
            0
        indicatorLayout = OverflowStateMachine(
            itemCount = count,
            dotWidth = indicatorMaxSize,
            gap = spacing,
            indicatorStateSizeMap = indicatorSizes,
            listener = this@CircularFlowIndicator,
            visibleCount = maxVisible
        )
        animatedValues = IntArray(count)
        // Seeds each page's size from its initial state so the first draw needs no animation.
        indicatorLayout?.states?.forEachIndexed { index, it -> animatedValues[index] = indicatorLayout?.getStateSize(it) ?: 0 }
        // Placeholder animators make cancel() valid at any index before the first selection.
        animators = Array(count) { ValueAnimator() }
        invalidate()
        // Animates the drawing offset from its current value back to 0.
        onShift(0, true)
    }


    fun getAttachedPageChangeCallback(): ViewPager.OnPageChangeListener? {
        return pageChangeCallback
    }




    /**
     * Get total indicator width based on the visible indicators
     */
    fun getIndicatorTotalWidth(): Int {
        val visibleDots = count.coerceAtMost(maxVisible)
        // For example, with count 10 and maxVisible 4, dot width w and spacing s give 4w + 3s.
        return indicatorMaxSize * (visibleDots) + (visibleDots - 1) * spacing
    }



    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing before adding keeps the listener registered only once, even if it was never
        // removed.
        pageChangeCallback?.let { viewPager?.removeOnPageChangeListener(it) }
        pageChangeCallback?.let { viewPager?.addOnPageChangeListener(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering stops the pager calling into a detached view; onAttachedToWindow adds the
        // listener back.
        pageChangeCallback?.let { viewPager?.removeOnPageChangeListener(it) }
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val visibleRange = indicatorLayout?.getVisibleRange() ?: Pair(0, count)
        val startVisibleRange = visibleRange.first
        val endVisibleRange = visibleRange.second
        // Starts after the dots that come before the visible range. For example, a range starting
        // at 2 with width 8, spacing 4 and padding 8 gives x = 32.
        var currentXPosition = (indicatorMaxSize + spacing) * startVisibleRange + horizontalPadding
        val position = style.getItemOffset(verticalPadding)

        // Draw only the indicators in the visible range
        for (j in startVisibleRange until endVisibleRange) {
            OverflowIndicator.DrawDelegate.drawStatic(style, canvas, currentXPosition.toFloat(), position, currentPosition, indicatorLayout?.states?.get(j), animatedValues[j])
            currentXPosition += indicatorMaxSize + spacing
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Horizontal padding on both sides plus the dot strip; height is padding above and below
        // plus one dot width.
        val width = horizontalPadding + (horizontalPadding + getIndicatorTotalWidth())
        val height = verticalPadding * 2 + indicatorMaxSize
        // Replaces the size from super, so the measure specs do not limit it.
        setMeasuredDimension(width, height)
    }

}
