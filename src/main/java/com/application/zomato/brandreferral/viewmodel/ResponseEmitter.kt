/*
 * Passes each referral response collected from a flow straight to the view model, which renders
 * the page from it.
 */
package com.application.zomato.brandreferral.viewmodel

import com.application.zomato.brandreferral.repo.BrandReferralResponse
import kotlinx.coroutines.flow.FlowCollector

class ResponseEmitter(private val viewModel: BrandReferralViewModelImpl) : FlowCollector<BrandReferralResponse> {
    override suspend fun emit(value: BrandReferralResponse) {
        viewModel.renderPageContent(value)
    }
}
