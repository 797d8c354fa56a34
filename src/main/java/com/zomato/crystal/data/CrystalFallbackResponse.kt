/*
 * Gson-mapped response that carries a status string, optional MQTT tracking data and crystal page
 * data.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CrystalFallbackResponse(
    @SerializedName("status")
    @Expose
    val status: String? = null,
    @SerializedName("mqtt_data")
    @Expose
    val mqttData: MqttCrystalTrackingMessage? = null,
    @SerializedName("crystal_data")
    @Expose
    val crystalV2Data: CrystalResponseV2? = null
) : Serializable
