/*
 * Plan-level settings keyed by EventType in AnalyticsConfig: an enabled flag plus optional
 * per-integration flags keyed by string.
 */
package com.daldelia.blinkitanalytics.networking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PlanConfig(
    @SerializedName("enabled")
    @Expose
    val enabled : Boolean,

    @SerializedName("integrations")
    @Expose
    val integrations : Map<String, IntegrationConfig>?
) : Serializable
