/*
 * Inserts or removes a block of recommended items in a list right after an anchor position, and
 * schedules follow-up work on the main thread. When items are added and a scroll is requested, a
 * ScrollToItemTask runs 450 ms later, which leaves time for the new rows to be laid out, and it
 * reports to the weakly held listener. Removal uses the same start, position + 1, and the item
 * count, so it undoes an earlier insert only if the position and items list are unchanged.
 */
package com.library.zomato.ordering.menucart.recommendation

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.ForCardType
import com.library.zomato.ordering.menucart.helpers.MenuSmoothScroller
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import java.lang.ref.WeakReference

class RecommendedItemScroller {

    /**
     * Held weakly, so a listener that has been collected is silently skipped by the task.
     */
    var listener: WeakReference<RecommendedScrollListener>? = null
    /**
     * Bound to the main looper, so every delayed task touches the RecyclerView on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Inserts the recommended items after the given position (or removes them again)
     * and schedules the delayed scroll to them.
     */
    fun scheduleItemScroll(adapter: UniversalAdapter?, recyclerView: RecyclerView?,
                           recommendedItemScrollData: RecommendedItemScrollData,
                           smoothScroller: MenuSmoothScroller?) {
        if (recommendedItemScrollData.isAdded) {
            // With position 4 and three items, the items land at 5, 6 and 7 and the anchor row
            // stays put.
            adapter?.insertItems(recommendedItemScrollData.position + 1, recommendedItemScrollData.items)
            if (recommendedItemScrollData.shouldScroll) {
                handler.postDelayed(ScrollToItemTask(
                    this, recyclerView, recommendedItemScrollData, smoothScroller, adapter), 450)
            }
            if (recommendedItemScrollData.forCardType == ForCardType.FOR_TYPE_V1) {
                // Posted 100 ms after the scroll task, so it runs after the scroll has started.
                handler.postDelayed(androidx.asynclayoutinflater.view.b(recyclerView,
                        27, recommendedItemScrollData), 550)
            }
        } else {
            // Removes exactly items.size rows starting at position + 1, the same range the insert
            // used.
            adapter?.removeRange(recommendedItemScrollData.position + 1, recommendedItemScrollData.items.size)
        }
    }

}
