/*
 * Keeps one shared ZMqttClient, created lazily with double-checked locking on the volatile field
 * and replaced when the configured client id changes.
 */
package com.zomato.chatsdk.chatcorekit.mqtt

import android.content.ContextWrapper
import com.zomato.mqtt.ZMqttClient

object MqttClientManager {
    @Volatile
    var client: ZMqttClient? = null

    fun getOrCreateClient(context: ContextWrapper): ZMqttClient {
        val newConfig = MqttClientConfig2()

        // Reset if the client id has changed
        client?.let {
            // For example, if init data now gives id "b" but the client holds "a", the old client
            // is disconnected and dropped, and a new one is built below.
            if (it.mqttClient.value.clientId != newConfig.getClientId()) {
                resetClient()
            }
        }

        return client ?: synchronized(this) {
            client
                ?: ZMqttClient(context, newConfig, MqttEventReporter).also { client = it }
        }
    }

    fun resetClient() {
        synchronized(this) {
            client?.disconnectWithReason("CHAT SDK")
            client = null
        }
    }

}
