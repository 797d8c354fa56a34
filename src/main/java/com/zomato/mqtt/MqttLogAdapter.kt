package com.zomato.mqtt

/**
 * Errors and exceptions reach onLogError, an error passing a null throwable; debug traces are
 * dropped.
 */
class MqttLogAdapter(private val client: ZMqttClient) : org.eclipse.paho.android.service.MqttTraceHandler {
    override fun traceError(tag: String, message: String) {
        client.listener?.onLogError(tag, message, null)
    }

    override fun traceException(tag: String, message: String, e: Exception?) {
        client.listener?.onLogError(tag, message, e)
    }

    override fun traceDebug(tag: String, message: String) {
        // these traces are not forwarded
    }

}
