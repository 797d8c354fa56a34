/*
 * Sends a gold-unlocked tracking event when invoked. It reads the restaurant id, plan and gold
 * discount from the view model's cart repository at call time, and the source is fixed at
 * construction.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.helpers.GoldTrackingHelper

class TrackAndUnlockGoldAction(
    private val viewModel: CartFragmentViewModel,
    private val source: Int
) : Function0<Unit> {

    override fun invoke() {
        val resId: Int = viewModel.cartRepo.resId
        // A null plan result is tracked with plan id 0.
        val goldPlanResult: GoldPlanResult? = viewModel.cartRepo.goldPlanResult
        GoldTrackingHelper.trackGoldUnlocked(
            resId,
            goldPlanResult?.planId ?: 0,
            source,
            OrderSDK.getInstance().getTrackingData(),
            viewModel.cartRepo.goldDiscount
        )
    }

}
