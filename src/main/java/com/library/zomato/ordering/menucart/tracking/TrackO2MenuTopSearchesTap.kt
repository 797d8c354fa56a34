/*
 * Holds the values for one tapped top-searches pill and logs a tap event each time it is invoked.
 * It records the same fields as the impression event, so a tap can be matched to its impression by
 * keyword and rank.
 */
package com.library.zomato.ordering.menucart.tracking

import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric

class TrackO2MenuTopSearchesTap(private val resId: String?, private val menuSessionId: String?, private val keyword: String?, private val pillType: Int, private val rank: Int) : () -> Unit {
    override fun invoke() {
    val event = CustomEventMetric.builder().apply {
                eventName = "O2MenuTopSearchesTap"
                        firstValue = resId
                                secondValue =menuSessionId
                        thirdValue = keyword
                            fourthValue = pillType.toString()
                    fifthValue = rank.toString()
        }
        JumboLogger.logEvent(event.build())
    }
}
