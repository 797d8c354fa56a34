/*
 * Drives a ViewPager2OverflowIndicator from a RecyclerView that uses a SnapHelper, and passes each
 * change of the snapped adapter position to animatePageChange.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2.indicator

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import kotlin.math.abs

class PagerScrollListener(
    private val snapHelper: SnapHelper,
    private val layoutManager: RecyclerView.LayoutManager,
    private val indicator: ViewPager2OverflowIndicator
) :
    RecyclerView.OnScrollListener() {
    /**
     * Starts at 0, so the first snap to page 3 steps the indicator from 0 to 3 without animation.
     * A move of one page is animated.
     */
    private var lastPosition: Int = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val position = recyclerView.getChildAdapterPosition(snapView)
        if (position != RecyclerView.NO_POSITION && lastPosition != position) {
            ViewPager2OverflowIndicator.animatePageChange(
                indicator,
                lastPosition,
                position,
                abs(lastPosition - position) <= 1
            )
            lastPosition = position
        }
    }
}
