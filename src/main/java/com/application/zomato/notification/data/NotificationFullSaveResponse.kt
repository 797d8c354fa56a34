/*
 * Gson model used both as the save request body and as its reply. notificationSettings is a var,
 * so a caller can fill in each item's on or off state before posting.
 */
package com.application.zomato.notification.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NotificationFullSaveResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("notification_settings") var notificationSettings: List<NotificationSaveStatus>? = null
): Serializable
