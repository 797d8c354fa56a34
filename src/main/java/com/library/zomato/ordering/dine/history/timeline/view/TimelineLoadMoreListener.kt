/*
 * Connects the adapter's load-more hooks to the fragment's view model; with no view model,
 * load-more reports itself enabled but each request does nothing.
 */
package com.library.zomato.ordering.dine.history.timeline.view

import com.zomato.android.zcommons.recyclerview.OverlayItemProvider

class TimelineLoadMoreListener(private val fragment: DineTimelineFragment) : OverlayItemProvider() {

    override fun onLoadMoreRequested(overlayIndicatorData: Any?) {
        fragment.viewModel?.loadMore()
    }

    override fun isLoadMoreEnabled(): Boolean {
        return fragment.viewModel?.hasMoreData() ?: true
    }
}
