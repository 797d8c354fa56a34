/*
 * Supplies MQTT connection settings from the order-tracking SDK: the server URL and client id are
 * read on every call, with null turned into an empty string. It reports no last-will config,
 * reports not connected, and does nothing for debug.
 */
package com.zomato.crystal.util.mqtt

import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.mqtt.LastWillConfig
import com.zomato.mqtt.MqttClient

class MqttClientConfig2 : MqttClient {

    @Override
    override fun getServerUrl(): String {
        return OrderTrackingSDK.orderTracking.getServerUrl().orEmpty()
    }

    @Override
    override fun getClientId(): String {
        return OrderTrackingSDK.orderTracking.getClientId().orEmpty()
    }

    override fun getLastWillConfig(): LastWillConfig? {
        return null
    }

    override fun isConnected(): Boolean {
        return false
    }

    override fun isDebugEnabled() {
        return
    }
}
