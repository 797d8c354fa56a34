/*
 * Chooses the header's sticky item: the nearest stickyMap position at or before the first item not
 * hidden behind the header. The first visible position from the layout manager is pushed forward
 * past items whose bottom falls within the container child's height. The container shows only once
 * the sticky item has scrolled far enough above the list's top edge.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.itemdecorations

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.container.StickyContainer

class TopStickyItemDecoration(
    private val container: StickyContainer
) : StickyItemDecoration(container) {

    override fun findStickyPosition(): Int {
        firstVisiblePosition.apply {
            if (this == -1) return@findStickyPosition -1

            // Searches backward to 0, so the closest sticky item above wins. Example: keys 2 and 6
            // with reference position 9 choose 6.
            for (item in this downTo 0) {
                if (stickyMap.containsKey(item)) {
                    return item
                }
            }
        }
        return -1
    }

    override fun findVisiblePosition(layoutManager: RecyclerView.LayoutManager?): Int {
        val firstVisibleItemPosition = when (layoutManager) {
            is GridLayoutManager -> {
                layoutManager.findFirstVisibleItemPosition()
            }
            is LinearLayoutManager -> {
                layoutManager.findFirstVisibleItemPosition()
            }
            is StaggeredGridLayoutManager -> {
                val into = IntArray(layoutManager.spanCount)
                layoutManager.findFirstVisibleItemPositions(into)
                into.minOrNull() ?: Integer.MAX_VALUE
            }
            else -> {
                RecyclerView.NO_POSITION
            }
        }

        if (layoutManager == null || firstVisibleItemPosition == RecyclerView.NO_POSITION) {
            return firstVisibleItemPosition
        }

        var startItem = firstVisibleItemPosition
        for (item in firstVisibleItemPosition until layoutManager.itemCount) {
            // View bottoms, in RecyclerView coordinates, are compared with the header child's
            // height. Example: a header of 120 with items from position 3 ending at 80, then 150,
            // gives 3.
            if (layoutManager.findViewByPosition(item)?.let { it.bottom <= container.getChildHeight() } == true) {
                startItem = item
            } else {
                break
            }
        }
        return startItem
    }

    override fun isStickyVisible(parent: RecyclerView): Boolean {
        val parentLoc = IntArray(2)
        parent.getLocationInWindow(parentLoc)

        val stickyViewHolder = parent.findViewHolderForAdapterPosition(stickyPosition)
        val currentStickyLoc = IntArray(2)

        stickyViewHolder?.itemView?.getLocationInWindow(currentStickyLoc)

        // Two conditions must both hold. The reference position must be at or past the sticky one.
        // At least 75% of the sticky item must also have scrolled above the list's top edge: with
        // the list top at 250 and an item 200 tall, the item's top must be at 100 or higher. If no
        // holder is found, its location stays 0 and its height counts as 0, so the test becomes
        // list top >= 0.
        return firstVisiblePosition >= stickyPosition && parentLoc[1] >= (currentStickyLoc[1] + 0.75 * (stickyViewHolder?.itemView?.measuredHeight
            ?: 0).toDouble())
    }
}
