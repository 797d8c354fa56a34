/*
 * Fetches the analytics config through the AnalyticsApi service. Any Exception thrown during the
 * call becomes a null result for the caller.
 */
package com.daldelia.quickdelivery.base.config

import com.daldelia.quickdelivery.base.ApiServiceHolder

class ConfigRepo : ApiServiceHolder<AnalyticsApi>(AnalyticsApi::class.java) {

    suspend fun fetchAnalyticsConfig() =
        try {
            service.fetchAnalyticsConfig()
        } catch (e: Exception) {
            null
        }
}
