/*
 * Suspending helper that hands coupon collection for one position and button to the view model
 * unchanged.
 */
package com.application.zomato.brandreferral.viewmodel

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.action.CollectCouponData

suspend fun startCouponCollection(
    viewModel: BrandReferralViewModelImpl,
    position: Int,
    buttonData: ButtonData,
    collectCouponData: CollectCouponData
) {
    viewModel.triggerCouponCollect(position, buttonData, collectCouponData)
}
