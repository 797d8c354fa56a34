/*
 * Grid layout manager for the TV show tab list, fed items and spans by the fragment's
 * ItemProvider. Its smooth scrolls always end with the target item at the top.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class TvShowDetailLayoutManager(context: Context, itemProvider: TvShowDetailTabFragment.ItemProvider):
        SpanLayoutConfigGridLayoutManager(context, itemLookup = itemProvider) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        val smootScroller: LinearSmoothScroller = SnapToStartScroller(recyclerView?.context)
        smootScroller.targetPosition = position
        startSmoothScroll(smootScroller)
    }

    class SnapToStartScroller(context: Context?) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            // SNAP_TO_START aligns the target's top with the list's top, even when the target is
            // already partly on screen.
            return SNAP_TO_START
        }
    }
}
