package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The "config" section of the pub-sub config: client credentials and the broker. Each part stays
 * null when the response omits it; extractMqttConfigs then builds no auth or init data.
 */
data class MqttInitConfig(
    @Expose @SerializedName("client") val client: MqttClientCredentials?,
    @Expose @SerializedName("broker") val broker: MqttBrokerConfig?
) : Serializable

/**
 * Client id and credentials of the MQTT connection; keepAliveTime in seconds.
 */
data class MqttClientCredentials(
    @Expose @SerializedName("clientId") val clientID: String?,
    @Expose @SerializedName("username") val username: String?,
    @Expose @SerializedName("password") val password: String?,
    @Expose @SerializedName("keepAliveTime") val keepAliveTime: Int?
) : Serializable
