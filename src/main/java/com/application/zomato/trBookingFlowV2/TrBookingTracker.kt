/*
 * Logs a custom event through JumboLogger; only the event name varies, while category and label
 * are always sent as empty strings.
 */
package com.application.zomato.trBookingFlowV2

import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric

object TrBookingTracker {

    fun track(eventName: String) {
        val eventBuilder = CustomEventMetric.TrackingEvent()
        eventBuilder.eventName = eventName
        eventBuilder.category = ""
        eventBuilder.label = ""
        JumboLogger.logEvent(eventBuilder.build())
    }
}
