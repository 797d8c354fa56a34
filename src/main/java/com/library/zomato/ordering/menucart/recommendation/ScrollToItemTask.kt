/*
 * A delayed Runnable that scrolls the list to the recommended item's anchor position. It notifies
 * the owner's listener first, even when there is no RecyclerView. If the first visible row is more
 * than 10 rows from the target, it jumps to within 10 rows, so the smooth scroll covers only a
 * short distance. It then aims the smooth scroller at the target, stops if the position is outside
 * the adapter's range, and otherwise reports the position and starts the smooth scroll.
 */
package com.library.zomato.ordering.menucart.recommendation

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSmoothScroller
import com.library.zomato.ordering.menucart.helpers.MenuSmoothScroller
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import kotlin.math.abs

class ScrollToItemTask(
    private val owner: RecommendedItemScroller,
    private val recyclerView: RecyclerView?,
    private val recommendedItemScrollData: RecommendedItemScrollData,
    smoothScroller: MenuSmoothScroller?,
    private val adapter: UniversalAdapter?) : Runnable {

    private val smoothScroller: LinearSmoothScroller? = smoothScroller

    override fun run() {
        owner.listener?.get()?.onPreScroll()

        if (recyclerView != null) {

            val scrollPosition = recommendedItemScrollData.position

            val layoutManager = recyclerView.layoutManager
            // The layout manager must be a LinearLayoutManager, because the cast throws otherwise.
            val firstVisibleItem = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

            // If there is a large difference between scroll position and the visible
            // item on the list then scroll to a position closer to the target item
            if (abs(firstVisibleItem - scrollPosition) > 10) {
                // With the first visible row at 40 and a target of 5, the difference is 35, so the
                // list jumps to 15 and the smooth scroll then covers 10 rows.
                if (firstVisibleItem > scrollPosition) {
                    recyclerView.scrollToPosition(scrollPosition + 10)
                } else {
                    recyclerView.scrollToPosition(scrollPosition - 10)
                }
            }

            // The target is set before the range check, so the scroller is re-aimed even when the
            // task stops on the next line.
            smoothScroller?.targetPosition = scrollPosition
            // A null adapter counts as 0 items, so any position is then out of range and no scroll
            // happens.
            if (scrollPosition < 0 || scrollPosition >= adapter?.itemCount ?: 0) return
            if (smoothScroller != null) {

                owner.listener?.get()?.onScrollPositionSet(scrollPosition)
                recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
            }
        }
    }
}
