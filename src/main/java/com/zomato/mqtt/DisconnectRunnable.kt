/*
 * Sends a disconnect request only when the wrapped client is connected; otherwise it skips the
 * request and hands the client straight to releaseClient.
 */
package com.zomato.mqtt

import com.library.zomato.ordering.utils.MiscUtils

class DisconnectRunnable(val client: ZMqttClient) : Runnable {
    override fun run() {
        with(client) {
            if (isConnected()) {
                MiscUtils.mqttInitializer?.log("DISCONNECT_REQUEST")
                // disconnects through the bound service; completion is handled by DisconnectListener.
                mqttClient.value.disconnect(null, ZMqttClient.DisconnectListener(this))
            } else
                ZMqttClient.releaseClient(this)
        }
    }
}
