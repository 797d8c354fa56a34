/*
 * On tap, logs a click with 2 and the prompt type, dismisses the tooltip, then asks the fragment
 * to launch location search with false as its argument.
 */
package com.application.zomato.tabbed.location

import android.view.View
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.utils.LocationAnalytics

class PromptActionClickListener(val fragment: ConsumerLocationFragment, val prompt: ZomatoLocation.LocationPrompt) : View.OnClickListener {

    override fun onClick(v: View?) {
        LocationAnalytics.trackHomeSetPreciseLocationClick(
            2,
            prompt.type
        )
        fragment.tooltip?.dismiss()
        fragment.launchLocationSearch(false)
    }

}
