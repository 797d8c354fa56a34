/*
 * Shows the fragment's location tooltip and logs its impression, but only while the fragment has
 * an activity that is neither finishing nor destroyed; otherwise nothing happens and no impression
 * is logged.
 */
package com.application.zomato.tabbed.location

import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.utils.LocationAnalytics

class LocationPromptRunnable(val fragment: ConsumerLocationFragment, val prompt: ZomatoLocation.LocationPrompt) : Runnable {

    override fun run() {
        fragment.activity?.let {
            if (!it.isFinishing && !it.isDestroyed) {
                fragment.tooltip?.show()
                LocationAnalytics.trackHomeSetPreciseLocationImpression(prompt.type)
            }

        }
    }

}
