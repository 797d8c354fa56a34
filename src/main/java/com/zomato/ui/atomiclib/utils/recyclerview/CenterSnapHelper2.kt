/*
 * Extends LinearSnapHelper so that scrolling settles with an item's start edge at the list's start
 * padding, not with the item centred. findSnapView picks a horizontal or vertical
 * OrientationHelper from the layout manager and passes it to findCenterView, which chooses the
 * target view. Each helper is created once and then kept in a field. RecyclerView then calls
 * calculateDistanceToFinalSnap to learn how far to scroll to that view. Layout managers that are
 * not a LinearLayoutManager use the parent class's behaviour.
 */
package com.zomato.ui.atomiclib.utils.recyclerview

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps the first visible item to the start edge when at least half of it is shown,
 * otherwise the item after it. Nothing is snapped once the last item is visible.
 */
class CenterSnapHelper2 : LinearSnapHelper() {

    /**
     * Holds the helper built by createHorizontalHelper. It is created on first use and reused
     * after that.
     */
    private var verticalHelper: OrientationHelper? = null
    /**
     * Holds the helper built by createVerticalHelper. It is created on first use and reused after
     * that.
     */
    private var horizontalHelper: OrientationHelper? = null
    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
    }

    /**
     * Returns the x and y scroll needed to bring the target's decorated start to the start
     * padding. For example, a decorated start of 120 with a padding of 16 gives 104 on the
     * scrolling axis and 0 on the other axis.
     */
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            if (verticalHelper == null) {
                verticalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
            }
            verticalHelper?.let {
                out[0] = it.getDecoratedStart(targetView) - it.startAfterPadding
            }
        } else {
            out[0] = 0
        }
        if (layoutManager.canScrollVertically()) {
            if (horizontalHelper == null) {
                horizontalHelper = OrientationHelper.createVerticalHelper(layoutManager)
            }
            horizontalHelper?.let {
                out[1] = it.getDecoratedStart(targetView) - it.startAfterPadding
            }
        } else {
            out[1] = 0
        }
        return out
    }


    /**
     * A layout manager that scrolls horizontally uses the horizontal helper. Any other
     * LinearLayoutManager uses the vertical one.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        return if (layoutManager is LinearLayoutManager) {
            if (layoutManager.canScrollHorizontally()) {
                if (verticalHelper == null) {
                    verticalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
                }
                verticalHelper.let { findCenterView(layoutManager, it) }
            } else {
                if (horizontalHelper == null) {
                    horizontalHelper = OrientationHelper.createVerticalHelper(layoutManager)
                }
                horizontalHelper.let { findCenterView(layoutManager, it) }
            }
        } else {
            super.findSnapView(layoutManager)
        }
    }

    /**
     * Despite its name, this picks the first visible item or the one after it, never the centred
     * one.
     */
    fun findCenterView(layoutManager: RecyclerView.LayoutManager?, helper: OrientationHelper?): View? {
        if (layoutManager is LinearLayoutManager) {
            val linearLayoutManager = layoutManager as LinearLayoutManager

            val firstVisible = linearLayoutManager.findFirstVisibleItemPosition()
            val lastVisible = linearLayoutManager.findLastCompletelyVisibleItemPosition()

            // Once the last item is fully visible, returning null stops snapping, so the list can
            // rest at its end.
            if (lastVisible == layoutManager.itemCount - 1) {
                return null
            }

            if (firstVisible == RecyclerView.NO_POSITION) {
                return null
            }

            val firstChild = layoutManager.findViewByPosition(firstVisible)
            helper?.run {
                // Uses a half-width test on the first item. For an item 300 wide, a decorated end
                // of 160 is at least 150, so that item is snapped. An end of 100 moves the snap to
                // the next item.
                if (getDecoratedEnd(firstChild) >= getDecoratedMeasurement(firstChild) / 2 && getDecoratedEnd(firstChild) > 0) {
                    return firstChild
                } else if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) {
                    return null
                } else {
                    return layoutManager.findViewByPosition(firstVisible + 1)
                }
            }
        }
        // This line is reached for non-linear layout managers or when no helper is given.
        return super.findSnapView(layoutManager)
    }
}
