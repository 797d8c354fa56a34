/*
 * Makes one connect attempt for the wrapped client: it reports the attempt number and foreground
 * state to the listener, and sends the connect request only while the app process is at least
 * RESUMED.
 */
package com.zomato.mqtt

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.library.zomato.ordering.utils.MiscUtils

class ConnectRunnable(private val client : ZMqttClient) : Runnable {
    override fun run() {
        with(client) {
            try {
                listener?.onReconnect(connectAttempts, ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
                // The further processing will be done once the client is foreground
                if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    MiscUtils.mqttInitializer?.log("CONNECT_REQUEST")
                    mqttClient.value.connect(ZMqttClient.buildConnectOptions(this), null, ZMqttClient.ConnectListener(this))
                }
            } catch (e: IllegalArgumentException) {
                // An IllegalArgumentException from the attempt is reported as a connection loss
                // that was not automatic, and processQueue still runs afterwards.
                listener?.onConnectionLost(mqttClient.value.serverURI, e.message, false)
                processQueue()
            }
        }
    }
}
