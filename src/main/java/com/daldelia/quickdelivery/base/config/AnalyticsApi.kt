/*
 * Retrofit GET endpoint returning the analytics config; it can be called only from a coroutine.
 */
package com.daldelia.quickdelivery.base.config

import com.daldelia.blinkitanalytics.networking.AnalyticsConfig
import retrofit2.http.GET

interface AnalyticsApi {
    @GET("v1/analytics_events_properties/")
    suspend fun fetchAnalyticsConfig(): AnalyticsConfig
}
