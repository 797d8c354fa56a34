package com.zomato.ui.atomiclib.data.interfaces

/**
 * Callbacks of a nudge shown on screen: when it is shown, dismissed or times out, when its
 * tracking is toggled, and the request to show it.
 */
interface NudgeListener {
    fun onTrackingToggled(isTracked: Boolean)

    fun onNudgeShown()

    fun onNudgeDismissed()

    fun onNudgeTimeout()

    fun showNudge()
}
