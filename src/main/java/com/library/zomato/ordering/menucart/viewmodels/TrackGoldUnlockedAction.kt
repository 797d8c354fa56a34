/*
 * Deferred action that reports a gold-unlocked event with the fixed source. The restaurant id,
 * plan id and gold discount are read from the repository only when it is invoked, and the plan id
 * falls back to 0 when there is no plan result.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.menucart.gold.helpers.GoldTrackingHelper

internal class TrackGoldUnlockedAction(
    private val viewModel: MenuFragmentViewModelImpl,
    private val source: Int
) : () -> Unit {
    override fun invoke() {
        GoldTrackingHelper.trackGoldUnlocked(
            viewModel.menuRepository.resId,
            viewModel.menuRepository.goldPlanResult?.planId ?: 0,
            source, OrderSDK.getInstance().getTrackingInfo(), viewModel.menuRepository.goldDiscount
        )
    }
}
