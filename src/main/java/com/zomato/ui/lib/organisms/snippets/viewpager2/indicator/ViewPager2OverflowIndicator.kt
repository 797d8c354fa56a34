/*
 * Draws a row of page indicators whose per-item sizes and visible window come from an
 * OverflowStateMachine, painting through a provider chosen by indicatorType. Page changes arrive
 * from a ViewPager2 callback set up in attachToViewPager, or from a PagerScrollListener, and both
 * go through animatePageChange. That function steps the state machine one page at a time, then
 * moves the positions array toward the new sizes, either at once or with per-item animators. The
 * state machine calls back into onShift to move selectedPosition. count must be set above 1,
 * directly or through attachToViewPager, so that state, positions and animators exist with
 * matching lengths.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2.indicator

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.overflowindicator.AbstractOverflowIndicator
import com.zomato.ui.atomiclib.data.overflowindicator.DashLongIndicatorProvider
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorConfig
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorSizeProvider
import com.zomato.ui.atomiclib.data.overflowindicator.OverflowIndicator
import com.zomato.ui.atomiclib.data.overflowindicator.OverflowStateMachine
import com.zomato.ui.atomiclib.data.overflowindicator.RectOverflowIndicator
import com.zomato.ui.atomiclib.data.overflowindicator.ShapeOverflowIndicator
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import kotlin.math.abs
import kotlin.math.min
import unnamed.CartButtonStyleables

class ViewPager2OverflowIndicator @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), OverflowStateMachine.ShiftListener {

    /**
     * Upper bound on laid-out items: onMeasure sizes the view for min(count, maxVisible) slots,
     * and the state machine also receives this value.
     */
    private var maxVisible = 6
    /**
     * Index the provider treats as selected while drawing. An animated shift steps it through
     * every whole number between the old and new values.
     */
    var selectedPosition = 0
    /**
     * Holds the running selection animator so that the next shift can cancel it before starting
     * another.
     */
    var animator: ValueAnimator? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    var viewPager: ViewPager2? = null
    var recyclerView: RecyclerView? = null
    var scrollListener: PagerScrollListener? = null
    private var state: OverflowStateMachine? = null
    private var provider: AbstractOverflowIndicator
    /**
     * Current drawn size of each item, indexed by adapter position. It is seeded from the state
     * machine and then moved by animatePageChange.
     */
    var positions: IntArray = intArrayOf()
    private var spacing = 0
    /**
     * One animator per item, so that different items resize independently. An animated change
     * replaces an item's animator rather than reusing it.
     */
    private var animators: Array<ValueAnimator> = emptyArray()
    /**
     * Int.MIN_VALUE marks a colour or size as unset, here and in the fields below, so that the
     * provider's own values apply instead.
     */
    var indicatorColor: Int = -0x80000000
    private var indicatorSize: Int = -0x80000000
    private var selectedColor: Int = -0x80000000
    private var defaultColor: Int = -0x80000000
    /**
     * Filled from provider.getStateSizes(). Its first value becomes the provider's itemWidth, and
     * the whole map is given to the state machine.
     */
    private var indicatorColors: Map<Int, Int> = emptyMap()
    private var indicatorType = 0
    /**
     * When true, the adapter's IndicatorSizeProvider chooses the draw path for each item.
     */
    private var adapterDriven = true
    private var padding = 0

    var count: Int = 0
        set(count) {
            // A count of 0 or 1 only hides the view. The stored count, state and arrays keep their
            // previous values.
            if (count <= 1) {
                visibility = GONE
                return
            }
            visibility = VISIBLE
            field = count
            state = OverflowStateMachine(
                count,
                indicatorMaxSize,
                spacing,
                indicatorColors,
                this@ViewPager2OverflowIndicator,
                maxVisible
            )
            positions = IntArray(count)
            // Seeds each item's drawn size from its initial state, so the first frame needs no
            // animation.
            val states = state!!.states
            var i = 0
            for (b in states) {
                positions[i++] = state!!.getStateSize(b)
            }
            animators = Array(count) { ValueAnimator() }
            invalidate()
        }
    val attachedPageChangeCallback: ViewPager2.OnPageChangeCallback?
        get() = pageChangeCallback

    /**
     * The callback keeps its own lastPosition, which starts at 0. The first selection of page 4
     * therefore steps the state machine four times, without animation, because the jump is larger
     * than one.
     */
    private fun createPageChangeCallback(): ViewPager2.OnPageChangeCallback {
        return object : ViewPager2.OnPageChangeCallback() {
            private var lastPosition = 0
            override fun onPageSelected(position: Int) {
                animatePageChange(this@ViewPager2OverflowIndicator,
                    lastPosition,
                    position,
                    abs(lastPosition - position) <= 1
                )
                lastPosition = position
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // no op
            }

            override fun onPageScrollStateChanged(state: Int) {
                // no op
            }
        }
    }

    /**
     * Called by the state machine with the new selected index. Any running selection animator is
     * cancelled first, so two animators never write selectedPosition at once. Animated shifts run
     * for 200 ms with the shared decelerate interpolator and redraw on every frame. A non-animated
     * shift only stores the value and does not call invalidate.
     */
    override fun onShift(selectedPosition: Int, animated: Boolean) {
        if (animator != null) {
            animator!!.cancel()
        }

        if (animated) {
            val animator = ValueAnimator.ofInt(this.selectedPosition, selectedPosition)
            animator.duration = 200L
            animator.interpolator = interpolator
            animator.addUpdateListener { animation ->
                this.selectedPosition = animation.animatedValue as Int
                invalidate()
            }
            animator.start()
            this.animator = animator
        } else {
            this.selectedPosition = selectedPosition
        }
    }

    fun attachToViewPager(viewPager: ViewPager2) {
        // Unregisters the callback from the previously attached pager, if any, so that only one
        // pager drives this view.
        pageChangeCallback?.let { this.viewPager?.unregisterOnPageChangeCallback(it) }
        this.viewPager = viewPager

        // An adapter that is null or has at most one item hides the view through the count setter.
        count = viewPager.adapter?.itemCount ?: 0

        val pageChangeCallback: ViewPager2.OnPageChangeCallback = createPageChangeCallback()
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        this.pageChangeCallback = pageChangeCallback

        if (indicatorColor != -0x80000000) {
            // Runs once, just before the next draw, when height is known. The corner radius is
            // half the height, falling back to sushi_corner_radius_large while height is still 0.
            OneShotPreDrawListener.add(this) {
                val radius = resources.getDimension(R.dimen.sushi_corner_radius_large)
                setSolidBackgroundWithRadius(
                    (height / 2).toFloat().takeIf { it > 0 } ?: radius,
                    indicatorColor,
                    this
                )
            }
        }
        // Animates the selection back to index 0 each time a pager is attached.
        onShift(0, true)
    }

    init {
        val a = context.obtainStyledAttributes(attrs, CartButtonStyleables.OverflowPagerIndicatorV2)

        indicatorType = a.getInt(10, 0)
        // The provider must exist before applyProviderConfig, which reads its dot size, colours
        // and state sizes.
        provider = createProvider(null)

        indicatorSize = a.getDimensionPixelSize(9, -0x80000000)
        defaultColor = a.getColor(2, -0x80000000)
        selectedColor = a.getColor(4, -0x80000000)
        maxVisible = a.getColor(11, 6)

        indicatorColor = a.getColor(1, -0x80000000)
        adapterDriven = a.getBoolean(0, true)
        applyProviderConfig()
        // Uses sushi_spacing_between when a background colour was given, and sushi_spacing_femto
        // otherwise. onMeasure adds this padding above and below the items.
        padding = resources.getDimensionPixelOffset(
            if (indicatorColor != -0x80000000)
                R.dimen.sushi_spacing_between else
                R.dimen.sushi_spacing_femto
        )
        a.recycle()
    }

    /**
     * Width of one item slot, taken from the provider's itemWidth as set by applyProviderConfig.
     */
    private val indicatorMaxSize: Int
        get() = provider.itemWidth

    fun createProvider(config: IndicatorConfig?): AbstractOverflowIndicator {
        return when (indicatorType) {
            1 -> RectOverflowIndicator()
            // autoScrollTime is null when this is called from init, because no config exists yet.
            2 -> DashLongIndicatorProvider(
                this,
                config?.autoScrollTime
            )

            else -> ShapeOverflowIndicator()
        }
    }

    /**
     * Pushes attribute overrides into the current provider and uses the provider's own values
     * wherever a field still holds Int.MIN_VALUE. itemWidth becomes the first value in the map's
     * iteration order, or 0 when the map is empty.
     */
    fun applyProviderConfig() {
        indicatorColors = provider.getStateSizes()
        spacing = if (indicatorSize == -0x80000000) provider.dotSize else indicatorSize
        provider.setDefaultColor(if (defaultColor == -0x80000000) provider.inactiveColor else defaultColor)
        provider.setSelectedColor(if (selectedColor == -0x80000000) provider.activeColor else selectedColor)
        val values: Collection<Int> = indicatorColors.values
        provider.itemWidth = if (values.isNotEmpty()) values.iterator().next() else 0
    }

    /**
     * Removes the callback and the scroll listener but keeps the references, so onAttachedToWindow
     * can register them again.
     */
    fun detachListeners() {
        if (pageChangeCallback != null && viewPager != null) {
            viewPager!!.unregisterOnPageChangeCallback(pageChangeCallback!!)
        }
        if (scrollListener != null && recyclerView != null) {
            recyclerView!!.removeOnScrollListener(scrollListener!!)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing before adding means reattaching never leaves a second copy of the same callback
        // or listener registered.
        detachListeners()
        if (pageChangeCallback != null && viewPager != null) {
            viewPager!!.registerOnPageChangeCallback(pageChangeCallback!!)
        }
        if (scrollListener != null && recyclerView != null) {
            recyclerView!!.addOnScrollListener(scrollListener!!)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detachListeners()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // When there is no state machine, because count was never set above 1, the whole range
        // from 0 until count is drawn.
        val p: Pair<Int, Int> = state?.getVisibleRange() ?: Pair(0, count)
        // Start after the indicators that are scrolled out on the left
        var left: Int = (indicatorMaxSize + spacing) * p.first + spacing
        val top: Float = provider.getItemOffset(padding)

        for (i in p.first..<p.second) {
            val s = state?.states?.get(i)
            // Only items whose adapter reports 1 through IndicatorSizeProvider use provider.draw.
            // Any other value, or an adapter that does not implement the interface (treated as 0),
            // uses drawStatic.
            if (adapterDriven) {
                val itemState: Int =
                    ((viewPager?.adapter as? IndicatorSizeProvider)?.getSizeFor(i)
                        ?: 0)
                if (itemState == 1) {
                    provider.draw(canvas, left.toFloat(), top, selectedPosition, s, positions[i])
                } else {
                    OverflowIndicator.DrawDelegate.drawStatic(
                        provider,
                        canvas,
                        left.toFloat(),
                        top,
                        selectedPosition,
                        s,
                        positions[i]
                    )
                }
            } else {
                OverflowIndicator.DrawDelegate.drawStatic(
                    provider,
                    canvas,
                    left.toFloat(),
                    top,
                    selectedPosition,
                    s,
                    positions[i]
                )
            }
            // Example: with itemWidth 8, spacing 4 and a visible range starting at 3, items are
            // placed at x = 40, 52, 64 and so on.
            left += indicatorMaxSize + spacing
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width is one leading spacing plus one slot per visible item. With count 10, maxVisible
        // 6, itemWidth 8 and spacing 4, the width is 4 + 6 × 12 = 76. Height is one item plus
        // padding on both sides.
        val count = min(this.count, maxVisible)
        var width: Int = spacing
        width += count * (indicatorMaxSize + spacing)
        val height = indicatorMaxSize + padding + padding
        setMeasuredDimension(width, height)
    }

    fun setDefaultIndicatorColor(indicatorColor: Int?) {
        // A null or Int.MIN_VALUE colour leaves the current colour unchanged.
        if (indicatorColor != null && indicatorColor != -0x80000000) {
            provider.setDefaultColor(indicatorColor)
            invalidate()
        }
    }

    /**
     * Rebuilds the provider for the new type and reapplies colours and sizes. The state, positions
     * and animators built for the last count are kept.
     */
    fun setIndicatorConfig(indicatorConfig: IndicatorConfig) {
        indicatorType = indicatorConfig.type
        provider = createProvider(indicatorConfig)
        val a = context.obtainStyledAttributes(attrs, CartButtonStyleables.OverflowPagerIndicatorV2)

        applyProviderConfig()
        a.recycle()
        invalidate()
    }

    fun setSelectedIndicatorColor(indicatorColor: Int?) {
        if (indicatorColor != null && indicatorColor != -0x80000000) {
            provider.setSelectedColor(indicatorColor)
            invalidate()
        }
    }

    companion object {
        val interpolator: DecelerateInterpolator = DecelerateInterpolator()
        fun animatePageChange(
            indicator: ViewPager2OverflowIndicator,
            from: Int,
            to: Int,
            animated: Boolean
        ) {
            // Steps the state machine once per page between from and to. Going from 2 to 5 calls
            // moveNext three times, and going from 5 to 2 calls movePrevious three times. Equal
            // values step nothing.
            for (item in 0..<(abs(to - from))) {
                val state: OverflowStateMachine? = indicator.state
                if (from < to) {
                    state?.moveNext(animated, false)
                } else {
                    state?.movePrevious(animated)
                }
            }

            // Without animation, every item's size is copied from its state and the view redraws
            // once.
            if (!animated) {
                val state: OverflowStateMachine? = indicator.state
                if (state != null) {
                    state.states.forEachIndexed { index, it ->
                        indicator.positions[index] = state.getStateSize(it)
                    }
                }
                indicator.invalidate()
            } else {
                val state: OverflowStateMachine? = indicator.state
                // Only items in the visible range animate. Each has its running animator cancelled
                // and replaced by a 200 ms animation from its current drawn size, so a new change
                // starts wherever the previous one stopped.
                state?.getVisibleRange()?.let {
                    for (i in it.first..<it.second) {
                        indicator.animators[i].cancel()
                        indicator.animators[i] =
                            ValueAnimator.ofInt(
                                indicator.positions[i],
                                state.getStateSize(state.states[i])
                            )
                        indicator.animators[i].apply {
                            duration = 200L
                            interpolator = Companion.interpolator
                            addUpdateListener { animation ->
                                // A bad index writes nothing but still redraws.
                                if (i >= 0 && i < indicator.positions.size) {
                                    indicator.positions[i] = animation.animatedValue as Int
                                }
                                indicator.invalidate()
                            }
                            start()
                        }
                    }
                }
            }
        }


    }
}
