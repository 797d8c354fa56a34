/*
 * Drives load-more paging for a GoldHistoryFragment list. It asks the fragment's view model
 * whether more data exists and, on request, fetches from its next start point.
 */
package com.application.zomato.gold.newgold.history

import com.zomato.android.zcommons.recyclerview.OverlayItemProvider

class PaginationListener(private val fragment: GoldHistoryFragment) : OverlayItemProvider() {

    override fun isLoadMoreEnabled(): Boolean {
        return fragment.viewModel.shouldfetchMoreData()
    }

    override fun onLoadMoreRequested(loadMoreData: Any?) {
        fragment.viewModel.fetch(fragment.viewModel.getNextStartPoint())
    }
}
