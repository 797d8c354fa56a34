/*
 * Drives load-more paging for the suggestion list through the view model. Paging stays enabled
 * only while the view model reports more pages, and it is false when there is no view model. A
 * request carrying a FilterErrorPayload refetches with applied filters; any other argument fetches
 * the next page.
 */
package com.library.zomato.ordering.searchv14.view

import android.content.Context
import com.library.zomato.ordering.home.HomeLoadMoreViewHolder
import com.library.zomato.ordering.searchv14.viewmodels.AutoSuggestViewModel
import com.zomato.android.zcommons.recyclerview.OverlayItemProvider
import com.zomato.ui.atomiclib.utils.rv.adapter.base.LoadMoreViewHolder

class AutoSuggestionPaginationAdapter(
    private val viewModel: AutoSuggestViewModel? = null
) : OverlayItemProvider() {
    override fun isLoadMoreEnabled(): Boolean = viewModel?.getHasMore() ?: false

    override fun onLoadMoreRequested(args: Any?) {
        if (args !is HomeLoadMoreViewHolder.FilterErrorPayload) {
            viewModel?.getAutoSuggestionLoadMoreData()
        } else {
            viewModel?.getAutoSuggestionDataWithAppliedFilters()
        }
    }

    override fun createLoadMoreRenderer(context: Context): LoadMoreViewHolder =
        HomeLoadMoreViewHolder(context, this)
}
