/*
 * Keeps a running vertical scroll offset for the feed grid and reports it to the host context when
 * that context implements FeedGridCallback. Each scroll event adds dy to the fragment's
 * scrollOffset field, so the fragment owns the state that this listener changes.
 */
package com.daldelia.quickdelivery.ui.screens.feed.views

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldelia.quickdelivery.ui.screens.feed.utils.FeedGridCallback

class FeedScrollListener(
    val feedFragment: FeedFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        feedFragment.scrollOffset += dy
        with(feedFragment.binding.qdRv) {
            // Once the list cannot scroll up any more it is at the top, so the summed offset is
            // reset to 0 instead of being trusted.
            if (!canScrollVertically(-1)) {
                feedFragment.scrollOffset = 0
            }
        }
        (feedFragment.context as? FeedGridCallback)?.run {
            // meta and the theme are null until firstFeedResponseData holds a value, and the
            // layout manager is null unless it is a GridLayoutManager.
            onGridItemBound(
                scrollOffset = feedFragment.scrollOffset,
                meta = (feedFragment.viewModel.firstFeedResponseData.value)?.meta,
                statusBarTheme = (feedFragment.viewModel.firstFeedResponseData.value)?.layoutConfig?.statusBar?.theme,
                layoutManager = recyclerView.layoutManager as? GridLayoutManager
            )
        }
    }
}
