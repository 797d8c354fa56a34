/*
 * Holds the restaurant, menu session, served keywords and pill type, and logs a
 * top-searches-served event each time it is invoked as a () -> Unit.
 */
package com.library.zomato.ordering.menucart.tracking

import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric

class TrackO2MenuTopSearchesServed(private val resId: String?, private val menuSessionId: String?, private val keywords: List<String>, private val pillType: Int) : () -> Unit {
    override fun invoke() {
    val event = CustomEventMetric.builder().apply {
                eventName = "O2MenuTopSearchesServed"
                        firstValue = resId
                                secondValue =menuSessionId
                        // Kotlin's list text form puts every keyword in one slot; for example,
                        // listOf("pizza", "cake") becomes "[pizza, cake]" and an empty list
                        // becomes "[]".
                        thirdValue = keywords.toString()
                            fourthValue = pillType.toString()
        }

        JumboLogger.logEvent(event.build())
    }
}
