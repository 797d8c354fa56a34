/*
 * Callbacks the host supplies: forwarding events, a suspending config fetch that may yield null,
 * and exception reporting.
 */
package com.daldelia.blinkitanalytics.base.init

import com.daldelia.blinkitanalytics.networking.AnalyticsConfig

interface AnalyticsDelegate {
    fun trackEvent(eventName: String, eventParams: Map<String, Any?>)

    suspend fun fetchConfig(): AnalyticsConfig?

    fun logAndPrintException(t: Throwable)
}
