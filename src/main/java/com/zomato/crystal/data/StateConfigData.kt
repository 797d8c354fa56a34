/*
 * Groups the state config list, a crystal type string and an MQTT config as one Gson-mapped,
 * Serializable object; Gson parses each list entry through StateConfigDeserializer because of
 * StateConfig's annotation.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StateConfigData(
    @Expose
    @SerializedName("state_config")
    val stateConfig: List<StateConfig>? = null,
    @Expose
    @SerializedName("crystal_type")
    val crystalType: String? = null,
    @Expose
    @SerializedName("mqtt_config")
    val mqttConfig: MqttConfig? = null

) : Serializable
