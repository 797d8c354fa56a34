/*
 * On tap, dismisses the location tooltip and logs a click with -1 and the prompt type; unlike
 * PromptActionClickListener, it starts no further flow.
 */
package com.application.zomato.tabbed.location

import android.view.View
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.utils.LocationAnalytics

class PromptNegativeClickListener(val fragment: ConsumerLocationFragment, val prompt: ZomatoLocation.LocationPrompt) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.tooltip?.dismiss()
        LocationAnalytics.trackHomeSetPreciseLocationClick(
            -1,
            prompt.type
        )
    }
}
