package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Presence publishing: the topic to publish on and the status codes to send.
 */
data class MqttPresenceConfig(
    @Expose @SerializedName("topicConfig") val topicConfig: PubsubInfo?,
    @Expose @SerializedName("statusConfig") val statusConfig: PresenceStatusConfig?
) : Serializable
