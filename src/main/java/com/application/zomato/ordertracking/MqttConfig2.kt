/*
 * Supplies MQTT client settings: the client id is "crystal-" plus the stored app_id ("crystal-"
 * alone if none is stored), the server URI comes from h1.g, the client always reports not
 * connected, and there is no last-will config.
 */
package com.application.zomato.ordertracking

import com.google.android.play.core.assetpacks.h1
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.mqtt.LastWillConfig
import com.zomato.mqtt.MqttClient

object MqttConfig2 : MqttClient {

    override fun getClientId(): String {
        return "crystal-".plus(SharedPrefs.getString("app_id", ""))
    }

    override fun getServerUrl(): String {
        return h1.g.mqttServerUri
    }

    override fun isDebugEnabled() {
    }

    override fun isConnected(): Boolean {
        return false
    }

    override fun getLastWillConfig(): LastWillConfig? = null

}
