/*
 * Holds a nullable integer status code and a lastSeenTime stored as Long, both read straight from
 * the JSON keys shown.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PresenceCurrentStatus(
    @Expose @SerializedName("status") val status: Int?,
    @Expose @SerializedName("lastSeenTime") val lastSeenTime: Long?
) : Serializable
