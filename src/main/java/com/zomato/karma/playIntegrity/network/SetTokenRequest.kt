/*
 * JSON body for the token POST. The event_type field is optional, and by default Gson leaves null
 * fields out of the JSON.
 */
package com.zomato.karma.playIntegrity.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SetTokenRequest(
    @Expose @SerializedName("tenant") val tenant: String,
    @Expose @SerializedName("token") val token: String,
    @Expose @SerializedName("app_pack_name") val appPackageName: String,
    @Expose @SerializedName("event_type") val eventType: String? = null,
    @Expose @SerializedName("app_type") val appType: String
) : Serializable
