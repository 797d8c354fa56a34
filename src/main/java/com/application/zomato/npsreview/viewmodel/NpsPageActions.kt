package com.application.zomato.npsreview.viewmodel

import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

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

    /**
     * The rating page's primary button, enabled once a rating is selected: moves on as
     * [goToNextPage] does (read from the name).
     */
    fun onPrimaryButtonClicked(buttonData: ButtonData?) {
        goToNextPage()
    }

    /** The rating page's secondary button: moves on as [goToNextPage] does (read from the name). */
    fun onSecondaryButtonClicked() {
        goToNextPage()
    }
}
