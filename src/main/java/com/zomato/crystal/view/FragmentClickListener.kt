/*
 * Handles taps on the fragment's views: action 0 treats the tap as a refresh request throttled by
 * a delay window, and any other action presses back unless the activity is finishing.
 * pendingOffset counts taps since the last allowed refresh, and lastAnimationTime marks when that
 * window started.
 */
package com.zomato.crystal.view

import android.view.View

class FragmentClickListener(val fragment: CrystalFragmentV2, val actionType: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            0 -> fragment.run {
                pendingOffset++
                val currentTime = System.currentTimeMillis()
                val buttonData = viewModel?.crystalResponseLiveData?.value?.headerData?.refreshButtonData
                // The delay is in milliseconds: a button delay of 5 gives 5000; a missing delay
                // falls back to 20 seconds.
                val delay = buttonData?.delay?.times(1000) ?: 20000L
                val difference = currentTime - lastAnimationTime
                // For example, a first tap 3000 ms into a 5000 ms window shows the alert (code 1),
                // and a second tap animates instead (code 2). A tap after the window closes resets
                // the counter and refreshes at once (code 0).
                val isRunning = if (difference < delay && pendingOffset > 1) {
                    startRotationAnimation(true, true)
                    2
                } else if (difference < delay) {
                    showRefreshAlert(false)
                    1
                } else {
                    pendingOffset = 0
                    viewModel?.scheduleAutoRefresh("MQTT_REFRESH_BTN", 0L, true)
                    0
                }
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(buttonData, mapOf("var4" to isRunning, "var5" to currentTime - lastAnimationTime))
            }
            else -> fragment.activity?.takeIf { !it.isFinishing }?.onBackPressed()
        }
    }
}
