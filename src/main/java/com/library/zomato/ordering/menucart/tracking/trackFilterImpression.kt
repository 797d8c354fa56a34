/*
 * Logs which menu filters are shown, alongside the default filters, as one event built and handed
 * to JumboLogger.logEvent.
 */
package com.library.zomato.ordering.menucart.tracking

import com.library.zomato.commonskit.CommonsKitUtils
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric

internal fun trackFilterImpression(
    resId: Int,
    filters: List<String>,
    defaultFilters: List<String>
) {
    CustomEventMetric.newTrackingEvent().apply {
        eventName = "O2MenuFilterImpression"
        this.resId = resId.toString()
        // Both lists go through CommonsKitUtils.serialize, as in trackFilterChanged.
        value1 = CommonsKitUtils.serialize(filters)
        value2 = CommonsKitUtils.serialize(defaultFilters)
    }.build().also {
        JumboLogger.logEvent(it)
    }
}
