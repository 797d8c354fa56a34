package com.zomato.mqtt

import com.library.zomato.ordering.utils.MiscUtils

class DisconnectRunnable(val client: ZMqttClient) : Runnable {
    override fun run() {
        with(client) {
            // With no connection there is nothing to disconnect, so the client is released
            // directly.
            if (isConnected()) {
                MiscUtils.mqttInitializer?.log("DISCONNECT_REQUEST")
                // disconnects through the bound service and drops the connection from it
                val androidClient = mqttClient
                val token = org.eclipse.paho.android.service.k(androidClient)
                val activityToken = androidClient.g(token)
                val service = androidClient.e
                val handle = androidClient.f
                service.h(handle).f(activityToken)
                service.f.remove(handle)
                service.j()
                // Completion handling is attached to this token through DisconnectListener.
                token.a = DisconnectListener(this)
            } else
                releaseClient(this)
        }
    }
}
