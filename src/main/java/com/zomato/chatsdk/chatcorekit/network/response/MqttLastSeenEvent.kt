package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A participant's presence on their user topic: status 1 means online; lastSeenTime is the time of
 * last activity (milliseconds, as OrderingHelper.lastSeenText expects).
 */
data class MqttLastSeenEvent(
    @Expose @SerializedName("status") val status: Int?,
    @Expose @SerializedName("lastSeenTime") val lastSeenTime: Long?
) : Serializable
