/*
 * Handles the reply to the API call fired after a card is scratched, and ignores failures. On
 * success it posts a refresh event carrying the original action data on EventBus under the
 * referral scratch-card key. It then clears the scratch image's transition name.
 */
package com.library.zomato.ordering.referralScratchCard

import com.library.zomato.ordering.utils.OrderingEventKeys
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.network.ResponseCallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

class ScratchCardRefreshCallback(val actionData: ApiCallActionData, val activity: ReferralScratchCardDetailActivity) : ResponseCallback<Any> {
    override fun onFailure(throwable: Throwable?) {

    }

    override fun onSuccess(response: Any) {
        val eventMessage: EventMessage = EventMessage(
            OrderingEventKeys.REFERRAL_SCRATCH_CARD_EVENT,
            RefreshPageData("refresh_event_card_scratched", actionData))
        EventBus.post(eventMessage)
        // A null transitionName detaches the image from shared-element transitions.
        activity.scratchImageView.transitionName = null
    }

}
