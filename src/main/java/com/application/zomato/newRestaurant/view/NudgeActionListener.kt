/*
 * Turns nudge events into tracking calls. Toggling tracking reports a dismissal using the
 * activity's restaurant id and the menu fragment's session id. Showing a nudge sends the
 * NudgeInfoData given at construction to the logger's tracking provider.
 */
package com.application.zomato.newRestaurant.view

import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.interfaces.NudgeListener
import com.zomato.ui.lib.utils.NudgeInfoData

class NudgeActionListener(private val cartActivity: ResMenuCartActivity, private val mode: NudgeInfoData) : NudgeListener {
    override fun onTrackingToggled(isTracked: Boolean) {
        MenuTrackingImpl.trackMenuNudgeDismissed(
            cartActivity.initModel2?.resId,
            cartActivity.getMenuFragment()?.menuTrackingSessionId,
            isTracked
        )
    }

    /**
     * Shown, dismissed and timeout events have empty bodies, so only toggling and showNudge cause
     * tracking.
     */
    override fun onNudgeShown() {

    }

    override fun onNudgeDismissed() {

    }

    override fun onNudgeTimeout() {

    }

    override fun showNudge() {
        // If either the logger or its provider is null, no tracking happens.
        ResourceHelper.logger?.trackingProvider?.let {
            it.trackNudge(mode)
        }
    }

}
