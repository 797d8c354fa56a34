/*
 * Sends a tracking event when a menu filter modal opens, with the modal key in value1, or an empty
 * string when the key is null.
 */
package com.library.zomato.ordering.menucart.tracking

import com.library.zomato.jumbo2.tables.CustomEventMetric

fun trackMenuFilterModalOpen(resId: Int, modalKey: String?) {
    CustomEventMetric.newTrackingEvent().apply {
        this.eventName = "O2MenuModalFilterOpen"
        this.resId = resId.toString()
        this.value1 = if (modalKey == null) "" else modalKey
    }.send()
}
