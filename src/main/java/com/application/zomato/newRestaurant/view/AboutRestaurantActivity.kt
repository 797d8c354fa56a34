/*
 * Subclass of the tabbed restaurant screen that logs one close event when the activity is really
 * finishing, not when it is only stopped or hidden.
 */
package com.application.zomato.newRestaurant.view

import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric

class AboutRestaurantActivity : TabbedRestaurantActivity() {

    override fun onStop() {
        // Only a finishing activity logs, so going to the background does not count as a close; a
        // null repository or id yields a null restaurantId.
        if (isFinishing) {
            val bundle = intent.extras
            val bundleContext = bundle?.getString("bundleContext")
            val resId = viewModel?.restaurantRepository?.resId?.toString()
            JumboLogger.logEvent(CustomEventMetric.TrackingEvent().apply {
                eventName = "ResFeaturesClosed"
                restaurantId = resId
                screen = "RES_ABOUT"
                this.bundleContext = bundleContext
            }.build())
        }
        super.onStop()
    }
}
