/*
 * Wraps the tracking payload found under the JSON key "order_tracking".
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization needs a non-null payload to be Serializable as well.
 */
data class MqttCrystalTrackingMessage(
    @Expose @SerializedName("order_tracking") val mqttCrystalTrackingMessagePayload: MqttCrystalTrackingMessagePayload? = null): Serializable
