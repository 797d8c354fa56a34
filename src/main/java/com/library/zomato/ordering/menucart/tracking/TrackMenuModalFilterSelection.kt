/*
 * Sends a tracking event for picking a filter in a menu modal. It carries the filter's position,
 * the filter key, and the modal key, with a null modal key sent as an empty string.
 */
package com.library.zomato.ordering.menucart.tracking

import com.library.zomato.jumbo2.tables.CustomEventMetric

fun trackMenuModalFilterSelection(
    resId: Int, index: Int, filterKey: String, modalKey: String?
) {
    CustomEventMetric.newTrackingEvent().apply {
        eventName = "O2MenuModalFilterSelection"
        this.resId = resId.toString()
        // Position is reported 1-based
        value1 = index.inc().toString()
        value2 = filterKey
        value3 = if (modalKey == null) "" else modalKey
    }.send()
}
