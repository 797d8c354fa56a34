package com.application.zomato.tabbed.home

import com.library.zomato.jumbo2.tables.CustomEventMetric

/**
 * Jumbo events of the home screen's location fetch and order-status polling. Each event carries
 * its name and up to four values in var1..var4.
 */
object LocationAnalyticsHelper {

    /** Set once home was requested with the cached last-known location. */
    @JvmField
    var isCachedLatLngUsed = false

    /** Failed GPS fetches since the app started; sent with the fetch result events. */
    @JvmField
    var failureCount = 0

    fun trackEvent(eventName: String, vararg values: String?) {
        CustomEventMetric.newEvent().apply {
            this.eventName = eventName
            var1 = values.getOrNull(0)
            var2 = values.getOrNull(1)
            var3 = values.getOrNull(2)
            var4 = values.getOrNull(3)
        }.send()
    }

    /** The order-status poll failed after endTime ms; message and code come from the server or the exception. */
    fun orderStatusApiFailure(endTime: Long, orderId: String, message: String, code: String) {
        trackEvent("OrderStatusAppFailure", orderId, endTime.toString(), message, code)
    }
}
