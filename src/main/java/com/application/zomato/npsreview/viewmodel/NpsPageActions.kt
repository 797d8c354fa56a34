package com.application.zomato.npsreview.viewmodel

import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData

/**
 * Callbacks a child view model uses to drive the enclosing survey page's loading, progress,
 * navigation and empty state.
 */
interface NpsPageActions {
    fun loadPageWithTags(tags: HashMap<String, ArrayList<ReviewTagItemData>>?)

    fun updateProgress(items: List<ComponentState>?, isAnswered: Boolean)

    fun markAnswered()

    fun goToNextPage()

    fun showLoading()

    fun hideLoading()

    fun showRetry()

    fun hasNextPage(): Boolean

    fun showEmptyState()
}
