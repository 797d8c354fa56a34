/*
 * Lazily builds one shared ZMqttClient, using MqttClientConfig2 for settings and MqttEventLogger
 * for callbacks. The volatile field and second null check inside the lock stop concurrent first
 * calls from each building a client.
 */
package com.zomato.crystal.util.mqtt

import android.content.Context
import com.zomato.mqtt.ZMqttClient

class MqttClientProvider {
    companion object {

        @Volatile
        var instance: ZMqttClient? = null

        /**
         * Only the first successful call's context reaches the ZMqttClient constructor; contexts
         * passed later are ignored.
         */
        fun getInstance(context: Context): ZMqttClient {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = ZMqttClient(context, MqttClientConfig2(), MqttEventLogger())
                    }
                }
            }
            return instance as ZMqttClient
        }
    }
}
