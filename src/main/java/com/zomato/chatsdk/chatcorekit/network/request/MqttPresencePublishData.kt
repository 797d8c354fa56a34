/*
 * Presence payload for an MQTT publish: an integer status, a customer id string and an integer
 * client id, each under its own JSON key.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MqttPresencePublishData(@Expose @SerializedName("status") val status: Int, @Expose @SerializedName("customerId") val customerId: String, @Expose @SerializedName("clientId") val clientId: Int) : Serializable{}
