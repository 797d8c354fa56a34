/*
 * Supplies the MQTT client settings by reading ChatSdkUtils.getMqttInitData() on every call, so
 * the values follow the current init data.
 */
package com.zomato.chatsdk.chatcorekit.mqtt

import com.zomato.chatsdk.chatcorekit.utils.ChatSdkUtils
import com.zomato.mqtt.LastWillConfig
import com.zomato.mqtt.MqttClient

class MqttClientConfig2 : MqttClient {
    override fun getClientId(): String = ChatSdkUtils.getMqttInitData().mqttClientId


    override fun getServerUrl(): String = ChatSdkUtils.getMqttInitData().mqttServerUri

    override fun getLastWillConfig(): LastWillConfig? {
        // Returns null, meaning no last will, unless presence config, topic config and topic all
        // exist; otherwise builds a retained QoS 1 presence payload built with false.
        return (ChatSdkUtils.getMqttInitData()?.mqttPresenceConfig?.topicConfig?.topic?.let { topic ->
            LastWillConfig(
                topic = topic,
                payload = ChatSdkUtils.buildPresencePayload(false),
                qos = 1,
                isRetained = true
            )
        })

    }

    override fun isDebugEnabled() {
        return
    }
    override fun isConnected(): Boolean = true
}
