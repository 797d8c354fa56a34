/*
 * Sends a tracking event when a clear is called on a menu filter modal, carrying only resId as
 * text.
 */
package com.library.zomato.ordering.menucart.tracking

import com.library.zomato.jumbo2.tables.CustomEventMetric

fun trackMenuModalClearCalled(resId: Int) {
    CustomEventMetric.newTrackingEvent().apply {
        eventName = "O2MenuModalFilterClearCalled"
        this.resId = resId.toString()
    }.send()
}
