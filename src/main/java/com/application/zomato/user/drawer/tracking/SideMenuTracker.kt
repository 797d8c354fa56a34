package com.application.zomato.user.drawer.tracking

import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric

/**
 * This class is responsible to fire side menu clicks to analytics.
 * ! Currently this file handles all sub events under SideMenuFeaturesTapped event.
 */
object SideMenuTracker {

    // The first parameter is not sent; the event name is always SideMenuFeaturesTapped.
    @JvmOverloads
    fun trackSideMenuTap(
            eventType: String?,
            productId: String? = "",
            tabDirection: String? = "",
            tabPosition: String = "",
            name: String = "",
            trackingCode: String = "",
            extraParam: String = "")
    {
        JumboLogger.logEvent(CustomEventMetric.Builder().apply {
            eventName = "SideMenuFeaturesTapped"
            // Arguments map in order onto the metric's category, action and label, then extra1 to
            // extra3, so the argument order fixes which slot the analytics event gets.
            category = productId
            action = tabDirection
            label = tabPosition
            extra1 = name
            extra2 = trackingCode
            extra3 = extraParam
        }.build())
    }
}
