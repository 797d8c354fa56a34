/*
 * Holds the values for one top-searches pill impression and logs them as a custom event each time
 * it is invoked. Because it is a () -> Unit, it can be built early and handed to any code that
 * runs it later.
 */
package com.library.zomato.ordering.menucart.tracking

import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric

class TrackO2MenuTopSearchesImpression(private val resId: String?, private val menuSessionId: String?, private val keyword: String?, private val pillType: Int, private val rank: Int) : () -> Unit {
    override fun invoke() {
    val event = CustomEventMetric.builder().apply {
                eventName = "O2MenuTopSearchesImpression"
                        firstValue = resId
                                secondValue =menuSessionId
                        thirdValue = keyword
                            fourthValue = pillType.toString()
                    // The pill type and rank go into the event as text, for example rank 3 becomes
                    // "3".
                    fifthValue = rank.toString()
        }
        JumboLogger.logEvent(event.build())
    }
}
