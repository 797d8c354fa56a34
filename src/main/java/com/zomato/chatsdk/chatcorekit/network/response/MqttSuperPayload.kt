package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The envelope of every MQTT publish: "data" carries the JSON of the inner message and
 * "timestamp" the send time in millis. ZMqttClient reads the same two keys from incoming
 * messages (optString("data"), optLong("timestamp")).
 */
data class MqttSuperPayload(
    @field:Expose @field:SerializedName("data") val data: String? = null,
    @field:Expose @field:SerializedName("timestamp") val timestamp: String? = null,
) : Serializable
