/*
 * A ViewPager that can show a LoopPagerAdapter's items as an endless loop, sizes its height to the
 * tallest child when the height is not fixed, and can swap in a scroller with a set duration. When
 * loopEnabled is true and the adapter has at least two pages, setCurrentItem shifts the requested
 * index by an offset into the middle of the page range. getCurrentItem maps the position back by
 * taking it modulo the real item count.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class EnhancedViewPager : ViewPager {
    var loopEnabled = false

    constructor(ctx: Context) : this(ctx, null)
    constructor(ctx: Context, set: AttributeSet?) : super(ctx, set)

    /**
     * Start position in the middle of the looping range, aligned to a multiple of the real item count.
     */
    private fun getOffsetAmount(): Int {
        // With fewer than two pages the offset is simply the page count, 0 or 1.
        if ((adapter?.count ?: 0) < 2) {
            return adapter?.count ?: 0
        }
        return when (val adapter = adapter) {
            is LoopPagerAdapter -> {
                val realCount = adapter.items.size
                // Example: 5 items and 1000 pages give 2 + 500 = 502, and 502 - 2 = 500, a
                // multiple of 5 that getCurrentItem reports as item 0.
                val offsetCount = (realCount / 2) + (this.adapter?.let { it.count / 2 } ?: 1)
                offsetCount - (offsetCount % realCount)
            }
            else -> 0
        }
    }

    fun setCurrentItemLooped(item: Int) {
        if (isLoopingDisabled()) {
            super.setCurrentItem(item, true)
        } else {
            // Always animates, and reduces the index modulo the page count without adding the
            // middle offset.
            super.setCurrentItem(item % (adapter?.count ?: 1), true)
        }
    }

    fun isLoopingDisabled() = !loopEnabled || (adapter?.count ?: 0) < 2

    override fun getCurrentItem(): Int {
        return if (isLoopingDisabled()) super.getCurrentItem() else
            (adapter as? LoopPagerAdapter)?.takeIf { loopEnabled }?.let {
                // Example: page 503 with 5 real items reports item 3.
                super.getCurrentItem() % it.items.size
            } ?: super.getCurrentItem()
    }

    public override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // Touches are refused while the position is at or below zero and no child views exist.
        return if (currentItem <= 0 && childCount <= 0) false else super.onInterceptTouchEvent(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightSpec: Int) {
        var heightMeasureSpec = heightSpec
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        // The first super.onMeasure lets the pager create its pages. Each child is then measured
        // with unbounded height, and the tallest height becomes an exact spec for the final
        // measure.
        if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            var height = 0
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                child.measure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                )

                val h = child.measuredHeight
                if (h > height) height = h
            }

            heightMeasureSpec =
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (currentItem <= 0 && childCount <= 0) false else super.onTouchEvent(event)
    }

    override fun setCurrentItem(item: Int) {
        // The one-argument form jumps without animation but still goes through the looping
        // mapping.
        setCurrentItem(item, false)
    }

    fun setCustomScrollDuration(duration: Int) {
        try {
            // Replaces ViewPager's private scroller field via reflection
            val viewpager = ViewPager::class.java
            // If the private field cannot be found or set, the exception is logged and the pager
            // keeps its default scroller.
            val scroller = viewpager.getDeclaredField("mScroller")
            scroller.isAccessible = true
            scroller.set(this, FixedSpeedScroller(context, duration))
        } catch (e: Exception) {
            e.printStackTrace()
            com.zomato.crystal.data.ResourceHelper.logger?.logException(e)
        }
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        if (isLoopingDisabled()) super.setCurrentItem(item, smoothScroll) else super.setCurrentItem(
            item % (adapter?.count ?: 1) + getOffsetAmount(),
            smoothScroll,
        )
    }
}
