package com.zomato.ui.android.mqtt

import com.google.android.play.core.assetpacks.h1
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.mqtt.LastWillConfig
import com.zomato.mqtt.MqttClient

class MqttConfig2: MqttClient {
    override fun getServerUrl(): String {
        // An empty app_id preference leaves only the prefix.
        return "aerobar-" + SharedPrefs.getString("app_id", "")
    }

    override fun getClientId(): String {
        // Throws ClassCastException if h1.g is not an AppCommunicator.
        return h1.g.mqttServerUri
    }

    /**
     * Always reports that it is disconnected.
     */
    override fun isConnected(): Boolean {
        return false
    }

    override fun isDebugEnabled() {
    }

    /**
     * No last-will message is configured.
     */
    override fun getLastWillConfig(): LastWillConfig? {
        return null
    }

}
