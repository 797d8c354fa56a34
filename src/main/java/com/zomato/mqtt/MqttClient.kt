/*
 * Exposes a client's server URL, client id, connection state and optional last-will config.
 */
package com.zomato.mqtt

interface MqttClient {

    fun getServerUrl(): String

    fun getClientId(): String

    fun isConnected(): Boolean

    fun isDebugEnabled()

    fun getLastWillConfig(): LastWillConfig?

}
