/*
 * Static shortcuts into JumboLogger that hold no state: send and sendEvent are the same logEvent
 * call, and sendErrorMetric passes the metric and url straight through.
 */
package com.library.zomato.jumbo2

import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.library.zomato.jumbo2.tables.CustomEventMetric

/**
 * Short entry points for sending events through JumboLogger.
 */
object JumboTracker {

    @JvmStatic
    fun send(event: CustomEventMetric) = JumboLogger.logEvent(event)

    @JvmStatic
    fun sendEvent(event: CustomEventMetric) = JumboLogger.logEvent(event)

    @JvmStatic
    fun sendErrorMetric(metric: AppErrorMetric, url: String) = JumboLogger.sendErrorMetric(metric, url)
}
