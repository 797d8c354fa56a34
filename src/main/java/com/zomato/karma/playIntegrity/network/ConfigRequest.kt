/*
 * Body of the config POST, carrying tenant and app type as JSON under the keys "tenant" and
 * "app_type".
 */
package com.zomato.karma.playIntegrity.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ConfigRequest(
    @Expose @SerializedName("tenant") val tenant: String,
    @Expose @SerializedName("app_type") val appType: String
) : Serializable
