/*
 * Chooses the footer's sticky item: the first stickyMap position at or after the last item whose
 * top lies on the display. The container stays shown while that item is at or beyond this
 * position. The layout manager gives the last visible position, which is then pushed forward past
 * items whose views already start above the display height.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.itemdecorations

import android.content.res.Resources
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.container.StickyContainer

class BottomStickyItemDecoration(
    stickyContainer: StickyContainer,
) : StickyItemDecoration(stickyContainer) {

    /**
     * Scans forward to the adapter's end. With no adapter the range is empty and the result is -1.
     */
    override fun findStickyPosition(): Int {
        firstVisiblePosition.apply {
            if (this == -1) return@findStickyPosition -1

            for (item in this until (adapter?.itemCount ?: 0)) {
                if (stickyMap.containsKey(item)) {
                    return@findStickyPosition item
                }
            }
        }
        return -1
    }

    override fun findVisiblePosition(layoutManager: RecyclerView.LayoutManager?): Int {
        val firstVisibleItemPosition = when (layoutManager) {
            is GridLayoutManager -> {
                layoutManager.findLastVisibleItemPosition()
            }
            is LinearLayoutManager -> {
                layoutManager.findLastVisibleItemPosition()
            }
            is StaggeredGridLayoutManager -> {
                val into = IntArray(layoutManager.spanCount)
                layoutManager.findLastVisibleItemPositions(into)
                into.maxOrNull() ?: Int.MIN_VALUE
            }
            else -> {
                RecyclerView.NO_POSITION
            }
        }

        if (layoutManager == null || firstVisibleItemPosition == RecyclerView.NO_POSITION) {
            return firstVisibleItemPosition
        }

        // Walks forward while each item's view exists and its top is above screenHeight. Example:
        // last visible 7, with views 8 and 9 starting on screen, gives 9. A missing view stops the
        // walk.
        var startItem = firstVisibleItemPosition
        for (item in firstVisibleItemPosition until layoutManager.itemCount) {
            if (layoutManager.findViewByPosition(item)?.let { it.top < screenHeight } == true) {
                startItem = item
            } else {
                break
            }
        }
        return startItem

    }

    /**
     * Holds while the sticky item sits at or after the reference position, that is, before it has
     * scrolled fully onto the screen.
     */
    override fun isStickyVisible(parent: RecyclerView): Boolean =
        firstVisiblePosition <= stickyPosition


    companion object {
        /**
         * Read once from the system display metrics, so it is the whole display's height, not the
         * RecyclerView's, and it stays fixed after first use.
         */
        private val screenHeight: Int = Resources.getSystem().displayMetrics.heightPixels
    }
}
