package com.daldelia.blinkitanalytics.base.init

import java.io.Serializable

interface AnalyticsDelegate {
    fun trackEvent(eventName: String, eventParams: Map<String, Any?>)

    /**
     * Suspending, so callers must invoke it from a coroutine.
     */
    suspend fun fetchConfig(): Serializable

    fun logAndPrintException(t: Throwable)
}
