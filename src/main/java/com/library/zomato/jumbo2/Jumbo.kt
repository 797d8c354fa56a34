/*
 * Gives custom event logging four interchangeable names, each a direct call to
 * JumboLogger.logEvent, plus a trackEvent overload that hands its five strings unchanged to
 * JumboLogger.trackUserEvent. Nothing is kept here, so results and threading are whatever
 * JumboLogger provides.
 */
package com.library.zomato.jumbo2

import com.library.zomato.jumbo2.tables.CustomEventMetric

/**
 * Short entry points for sending events; each forwards to JumboLogger.
 */
object Jumbo {

    @JvmStatic
    fun send(event: CustomEventMetric) = JumboLogger.logEvent(event)

    @JvmStatic
    fun sendEvent(event: CustomEventMetric) = JumboLogger.logEvent(event)

    @JvmStatic
    fun track(event: CustomEventMetric) = JumboLogger.logEvent(event)

    @JvmStatic
    fun trackEvent(event: CustomEventMetric) = JumboLogger.logEvent(event)

    @JvmStatic
    fun trackEvent(eventName: String?, section: String?, pageUri: String?, position: String?, data: String?) =
        JumboLogger.trackUserEvent(eventName, section, pageUri, position, data)
}
