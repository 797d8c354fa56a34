/*
 * Carries a device's push token with its uuid, hardware type, app type, version, and push_enabled
 * sent as an Int rather than a Boolean.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Property names match their snake_case JSON keys one for one.
 */
data class FCMTokenRequestBody(
    @SerializedName("uuid") @Expose val uuid: String,
    @SerializedName("device_token") @Expose val device_token: String,
    @SerializedName("hardware_type") @Expose val hardware_type: String,
    @SerializedName("push_enabled") @Expose val push_enabled: Int,
    @SerializedName("app_type") @Expose val app_type: String,
    @SerializedName("version") @Expose val version: String
) : Serializable
