/*
 * Builds a tracking event from an event name and up to three optional strings, then hands it to
 * the logger through a companion function, so no instance is needed.
 */
package com.zomato.ui.android.overlay

import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.ui.atomiclib.utils.getItemAt

class OverlayHelper {

    companion object {
        // Logs a tracking event; missing optional values are sent as empty strings.
        fun showOverlay(eventName: String, vararg optionalData: String) {
            // Only indexes 0 to 2 are read, so any varargs past the third are dropped.
            val list = optionalData.asList()
            val trackingEvent = CustomEventMetric.TrackingEvent()
            trackingEvent.eventName = eventName
            trackingEvent.data1 = getItemAt(0, list) ?: ""
            trackingEvent.data2 = getItemAt(1, list) ?: ""
            trackingEvent.data3 = getItemAt(2, list) ?: ""
            JumboLogger.logEvent(trackingEvent.build())
        }
    }
}
