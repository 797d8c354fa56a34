/*
 * Serializable MQTT connection settings. When the presence config is null, publishPresence sends
 * nothing.
 */
package com.zomato.chatsdk.chatcorekit.utils

import com.zomato.chatsdk.chatcorekit.network.response.MqttPresenceConfig
import java.io.Serializable

data class MqttInitData(
    val mqttClientId: String,
    val mqttServerUri: String,
    val mqttPresenceConfig: MqttPresenceConfig?
) : Serializable
