/*
 * Describes an MQTT broker endpoint read from JSON: URL, SSL flag, domain and port.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The port arrives as a String rather than a number, so any numeric use needs parsing first.
 */
data class MqttBrokerConfig(
    @Expose @SerializedName("url") val url: String?,
    @Expose @SerializedName("sslEnabled") val sslEnabled: Boolean?,
    @Expose @SerializedName("domain") val domain: String?,
    @Expose @SerializedName("port") val port: String?
    ) : Serializable {

}
