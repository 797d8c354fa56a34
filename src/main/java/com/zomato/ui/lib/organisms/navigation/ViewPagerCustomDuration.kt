package com.zomato.ui.lib.organisms.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose page-change scroll can be slowed down or sped up: every scroll's duration is
 * multiplied by the factor given to setScrollDurationFactor (1.0 = the pager's own speed).
 */
class ViewPagerCustomDuration @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var scroller: ScrollerCustomDuration? = null

    init {
        // The pager's own scroller is swapped for one that scales durations. If the fields cannot
        // be reached the pager keeps its own scroller and the factor has no effect.
        try {
            val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
            scrollerField.isAccessible = true
            val interpolatorField = ViewPager::class.java.getDeclaredField("sInterpolator")
            interpolatorField.isAccessible = true
            val customScroller = ScrollerCustomDuration(context, interpolatorField.get(null) as Interpolator)
            scrollerField.set(this, customScroller)
            scroller = customScroller
        } catch (e: Exception) {
            scroller = null
        }
    }

    fun setScrollDurationFactor(scrollFactor: Double) {
        scroller?.scrollFactor = scrollFactor
    }

    private class ScrollerCustomDuration(context: Context, interpolator: Interpolator) :
        Scroller(context, interpolator) {

        var scrollFactor = 1.0

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, (duration * scrollFactor).toInt())
        }
    }
}
