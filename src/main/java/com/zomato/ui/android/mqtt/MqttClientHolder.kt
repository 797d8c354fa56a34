/*
 * Keeps one lazily built ZMqttClient per process; the volatile field and the second null check
 * inside synchronized stop two threads from each creating a client.
 */
package com.zomato.ui.android.mqtt

import android.content.Context
import com.zomato.mqtt.ZMqttClient

class MqttClientHolder {
    companion object {
        @Volatile private var instance: ZMqttClient? = null

        fun getClient(context: Context): ZMqttClient {
            return instance ?: synchronized(this) {
                instance ?: ZMqttClient(context, MqttConfig2(), MqttEventTracker()).also { instance = it }
            }
        }


    }
}
