package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.menucart.gold.helpers.GoldTrackingHelper

/**
 * Sends the gold-removed event for the current restaurant.
 */
private class TrackGoldRemovedAction(
    private val viewModel: MenuFragmentViewModelImpl,
    private val source: Int
) : () -> Unit {
    override fun invoke() {
        GoldTrackingHelper.trackGoldRemoved(
            viewModel.menuRepository.resId,
            viewModel.menuRepository.goldPlanResult?.planId ?: 0, source
        )
    }
}
