package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A typing indicator event: type "start" or "end", sent and received on the channel topic. The
 * sender is told apart by its user id and numeric id (clientId), and its name is shown.
 */
data class MqttTypingEvent(
    @Expose @SerializedName("type") val type: String?,
    @Expose @SerializedName("userId") val userId: String?,
    @Expose @SerializedName("clientId") val clientId: Int?,
    @Expose @SerializedName("name") val name: String?
) : Serializable
