package com.zomato.mqtt

/**
 * a and b reach onLogError, with a passing a null throwable; c is dropped.
 */
class MqttLogAdapter(private val client: ZMqttClient) : org.eclipse.paho.android.service.l {
    override fun a(tag: String, message: String) {
        client.listener?.onLogError(tag, message, null)
    }

    override fun b(tag: String, message: String, e: Exception?) {
        client.listener?.onLogError(tag, message, e)
    }

    override fun c(tag: String, message: String) {
        // these traces are not forwarded
    }

}
