/*
 * Per-event settings: whether the event is enabled, plus optional per-integration enable flags
 * keyed by string.
 */
package com.daldelia.blinkitanalytics.networking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EventConfig(
    @SerializedName("enabled")
    @Expose
    val enabled : Boolean,

    @SerializedName("integrations")
    @Expose
    val integrations : Map<String, IntegrationConfig>?
) : Serializable
