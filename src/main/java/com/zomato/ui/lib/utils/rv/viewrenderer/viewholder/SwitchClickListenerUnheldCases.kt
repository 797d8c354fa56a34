// Type 2 of SwitchClickListener: the tokenisation opt-in tap. No screen builds the listener with
// type 2, and it needs TokenisationOptInCallback and the tokeniseCard call, which the source does
// not have; so this case stays outside the build. SwitchClickListener does not call this function;
// the case's lines stand here as they stood in its when.
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import okhttp3.FormBody
import payments.zomato.network.Resource
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.tokenisation.FullPageOptInData
import payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetFragment
import payments.zomato.paymentkit.tokenisation.TokenisationOptInCallback
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2

internal fun SwitchClickListener.onUnheldTokenisationOptInTapped() {
    val fragment = target as TokenisationOptInBottomSheetFragment
    val fullPageOptInData = argument as FullPageOptInData
    // The tap is tracked even when viewModel is null. Nothing else happens in that
    // case.
    PaymentTrackingHelper2.trackEvent(
        "SDKSecureMyCardTapped",
        fragment.initData?.orderId,
        source = fragment.initData?.source,
    )
    val viewModel = fragment.viewModel
    if (viewModel != null) {
        val trackId = fullPageOptInData.bottomButton1.clickAction?.cardTokenisationData?.trackId
        val cardId = fullPageOptInData.bottomButton1.clickAction?.cardTokenisationData?.cardId
        val repository = viewModel.repository
        val formBodyBuilder = FormBody.Builder()
        // Missing ids are left out instead of sent empty. With no trackId, only
        // card_id is posted.
        if (trackId != null) {
            formBodyBuilder.add("track_id", trackId)
        }
        if (cardId != null) {
            formBodyBuilder.add("card_id", cardId)
        }
        val formBody = formBodyBuilder.build()
        // Loading is published before the request is enqueued, so observers see it
        // before any result.
        repository.optInLiveData.value = Resource.loading()
        PaymentSdkState.getApiService().tokeniseCard(formBody)
            .enqueue(TokenisationOptInCallback(repository))
    }
}
