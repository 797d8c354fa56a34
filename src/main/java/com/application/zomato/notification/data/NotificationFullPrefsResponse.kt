/*
 * Gson model for the fetch reply, which wraps the preferences payload together with a status and a
 * message. Every field is nullable.
 */
package com.application.zomato.notification.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NotificationFullPrefsResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("fullResponse") val fullResponse: NotificationPrefsResponse? = null
): Serializable
