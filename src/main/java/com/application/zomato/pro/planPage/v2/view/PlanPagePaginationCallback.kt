/*
 * Allows load-more only once the fragment's view model reports the page as loaded, and forwards
 * each load-more request to it; without a view model, loading is disabled and requests are
 * dropped.
 */
package com.application.zomato.pro.planPage.v2.view

import com.zomato.android.zcommons.recyclerview.OverlayItemProvider

class PlanPagePaginationCallback(private val fragment: ProPlanPageV2Fragment) :
    OverlayItemProvider() {

    override fun isLoadMoreEnabled(): Boolean =
        fragment.viewModel?.isPageLoaded() == true

    override fun onLoadMoreRequested(data: Any?) {
        fragment.viewModel?.onLoadMoreRequest()
    }
}
