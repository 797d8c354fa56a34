/*
 * One entry of the save payload: a preference id and whether that preference is on. Both fields
 * are nullable.
 */
package com.application.zomato.notification.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NotificationSaveStatus(
    @Expose @SerializedName("status") val status: Boolean? = null,
    @Expose @SerializedName("id") val id: String?=null
): Serializable
