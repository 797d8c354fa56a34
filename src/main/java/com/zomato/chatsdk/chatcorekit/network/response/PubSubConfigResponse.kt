/*
 * Groups the pub/sub setup sent by the server: the connection init config, the presence config,
 * and the user's own topic under the key userPubSubConfig.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PubSubConfigResponse(
    @Expose @SerializedName("config") val config: MqttInitConfig?,
    @Expose @SerializedName("presence") val presence: MqttPresenceConfig?,
    @Expose @SerializedName("userPubSubConfig") val userPubSub: PubsubInfo?
) : Serializable
