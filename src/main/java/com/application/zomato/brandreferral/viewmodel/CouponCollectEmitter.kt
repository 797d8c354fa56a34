/*
 * Forwards each collected coupon response, with the item position and button bound at
 * construction, to the view model's collect handler.
 */
package com.application.zomato.brandreferral.viewmodel

import com.application.zomato.brandreferral.repo.BrandReferralResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import kotlinx.coroutines.flow.FlowCollector

class CouponCollectEmitter(
    private val viewModel: BrandReferralViewModelImpl,
    private val position: Int,
    private val buttonData: ButtonData
) : FlowCollector<BrandReferralResponse> {

    override suspend fun emit(value: BrandReferralResponse) {
        // Each emission repeats this call for the same position.
        viewModel.processReferralCollectResponse(
            position = position,
            buttonData = buttonData,
            response = value
        )
    }
}
