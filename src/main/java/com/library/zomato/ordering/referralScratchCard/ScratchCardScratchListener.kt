/*
 * Reacts to a scratch card being fully revealed in the detail activity; start and progress
 * callbacks do nothing. On reveal it hides and resets the scratch view, clears the overlay and
 * shows the offer and share views. It fires the success action's API call when that action is an
 * ApiCallActionData. It also plays the revealed background animation when a URL is present.
 */
package com.library.zomato.ordering.referralScratchCard

import android.view.View
import com.library.zomato.ordering.utils.ApiCallHelper
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.atom.ZScratchViewV2

class ScratchCardScratchListener(val activity: ReferralScratchCardDetailActivity) : ZScratchViewV2.ScratchListener {
    override fun onScratchProgress(percentageScratched: Float) {

    }

    override fun onScratchStart() {

    }

    override fun onRevealed(zScratchViewV2: ZScratchViewV2) {
        zScratchViewV2.setVisibility(View.GONE)
        zScratchViewV2.reset()
        // Cleared here, so the overlay check further down passes unless something in between sets
        // it again.
        activity.scratchCardData?.overlayContainer = null
        val views = arrayOf<View>(activity.offerDetail, activity.shareContent, activity.share)
        activity.setViewsVisible(true, true, *views)
        val actionData = activity.scratchCardData?.successAction?.actionData
        if(actionData is ApiCallActionData) {
            // ScratchCardRefreshCallback posts the refresh event once this call succeeds.
            ApiCallHelper.callApi(actionData, ScratchCardRefreshCallback(actionData, activity))
        }
        if (activity.scratchCardData?.revealedData?.bgImage?.animationData?.url.isNullOrEmpty().not()) {
            if(activity.scratchCardData?.overlayContainer == null) {
                activity.animatedImage.setAnimationFromUrl(activity.scratchCardData?.revealedData?.bgImage?.animationData?.url)
                activity.animatedImage.visibility = View.VISIBLE
            }
        } else activity.animatedImage.visibility = View.GONE
    }
}
