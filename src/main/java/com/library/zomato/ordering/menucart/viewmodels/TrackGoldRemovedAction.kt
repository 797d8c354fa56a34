/*
 * Sends a gold-removed tracking event for the current restaurant and plan in the cart repository,
 * together with the source fixed at construction.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.helpers.GoldTrackingHelper

class TrackGoldRemovedAction(private val viewModel: CartFragmentViewModel, private val source: Int) : Function0<Unit> {

    override fun invoke() {
        val resId: Int = viewModel.cartRepo.resId
        val goldPlanResult: GoldPlanResult? = viewModel.cartRepo.goldPlanResult
        // When there is no plan result, plan id 0 is sent.
        GoldTrackingHelper.trackGoldRemoved(resId, goldPlanResult?.planId ?: 0, source)
    }

}
