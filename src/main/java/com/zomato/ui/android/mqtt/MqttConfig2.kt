/*
 * Supplies fixed MQTT settings: the server URL from h1.g, a client id of "aerobar-" plus the
 * stored app_id, no last-will config, and an isConnected that always answers false.
 */
package com.zomato.ui.android.mqtt

import com.google.android.play.core.assetpacks.h1
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.mqtt.LastWillConfig
import com.zomato.mqtt.MqttClient

class MqttConfig2: MqttClient {
    override fun getServerUrl(): String {
        return h1.g.mqttServerUri
    }

    override fun getClientId(): String {
        return "aerobar-" + SharedPrefs.getString("app_id", "")
    }

    override fun isConnected(): Boolean {
        return false
    }

    override fun isDebugEnabled() {
    }

    override fun getLastWillConfig(): LastWillConfig? {
        return null
    }

}
