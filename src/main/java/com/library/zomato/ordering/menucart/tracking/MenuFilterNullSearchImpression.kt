/*
 * Builds a tracking event for a menu filter search that found nothing, carrying the session ID and
 * search text, and hands the built event to JumboLogger when the object is invoked as a function.
 */
package com.library.zomato.ordering.menucart.tracking

import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric

class MenuFilterNullSearchImpression(
    private val resId: Int?,
    private val menuSessionId: String,
    private val searchString: String
) : () -> Unit {
    override fun invoke() = track()
    private fun track() {
        CustomEventMetric.newTrackingEvent().apply {
            eventName = "O2MenuFilterNullSearchImpression"
            // A null resId is sent as the text "null", because toString on a nullable Int never
            // yields an empty string.
            resId = this@MenuFilterNullSearchImpression.resId.toString()
            value1 = menuSessionId
            value2 = searchString
        }.also { JumboLogger.logEvent(it.build()) }
    }
}
