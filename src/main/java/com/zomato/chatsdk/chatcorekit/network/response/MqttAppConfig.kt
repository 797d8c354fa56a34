/*
 * Holds MQTT client settings from the server: banner timeouts for connected and disconnected
 * states, a retry count and a connection waiting time, each null if unsent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The Kotlin names add an mqtt prefix that the JSON keys lack, except mqttConnectionWaitingTime.
 */
data class MqttAppConfig(
    @Expose @SerializedName("connectedBannerTimeout") val mqttConnectedBannerTimeout: Long?,
    @Expose @SerializedName("disconnectedBannerTimeout") val mqttDisconnectedBannerTimeout: Long?,
    @Expose @SerializedName("retriesCount") val mqttRetriesCount: Int?,
    @Expose @SerializedName("mqttConnectionWaitingTime") val mqttConnectionWaitingTime: Long?
    ) : Serializable {
}
