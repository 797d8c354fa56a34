/*
 * Keeps the count text of a ViewPager2OverflowIndicatorWithCount in step with the RecyclerView
 * child that the SnapHelper currently treats as snapped, and stores the last seen position on that
 * view.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2.indicator

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class CountScrollListener(
    private val snapHelper: SnapHelper,
    private val layoutManager: RecyclerView.LayoutManager,
    private val indicatorWithCount: ViewPager2OverflowIndicatorWithCount
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val position = recyclerView.getChildAdapterPosition(snapView)

        if (position == RecyclerView.NO_POSITION) return

        // A null lastPosition is treated as unchanged, so the first scroll event only records the
        // position and does not set currentCount.
        val lastPos = indicatorWithCount.lastPosition ?: position
        indicatorWithCount.lastPosition = position

        if (lastPos == position) return

        indicatorWithCount.currentCount = position
    }
}
