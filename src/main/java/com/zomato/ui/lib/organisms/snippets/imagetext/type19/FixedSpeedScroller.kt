package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.content.Context
import android.widget.Scroller

/**
 * Scroller that runs every scroll over the same duration (ms), whatever duration the pager asks
 * for. EnhancedViewPager puts it in place of the pager's own scroller.
 */
class FixedSpeedScroller(context: Context, private val fixedDuration: Int) : Scroller(context) {

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, fixedDuration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, fixedDuration)
    }
}
