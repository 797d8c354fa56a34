/*
 * Root of the analytics config that Gson reads and writes: per-event settings keyed by string,
 * plan settings keyed by EventType, and global integration flags, all nullable.
 */
package com.daldelia.blinkitanalytics.networking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.blinkitanalytics.base.EventType
import java.io.Serializable

data class AnalyticsConfig(

    @SerializedName("events")
    @Expose
    val events: Map<String, EventConfig>? = null,

    @SerializedName("plan_integrations")
    @Expose
    val planIntegrations: Map<EventType, PlanConfig>? = null,

    @SerializedName("integrations")
    @Expose
    val integrations: Map<String, IntegrationConfig>? = null

) : Serializable
