/*
 * Single enabled flag for an integration, mapped by Gson from the JSON key enabled.
 */
package com.daldelia.blinkitanalytics.networking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IntegrationConfig(
    @SerializedName("enabled")
    @Expose
    val enabled : Boolean
) : Serializable
