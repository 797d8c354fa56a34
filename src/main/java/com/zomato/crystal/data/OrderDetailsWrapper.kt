/*
 * Adds MQTT data to the inherited order fields.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderDetailsWrapper(
    @SerializedName("mqtt_data")
    @Expose
    val mqttData: MqttData? = null
): OrderDetails() {
    /**
     * Prints only mqttData, and the generated equals and hashCode likewise ignore inherited
     * fields.
     */
    override fun toString(): String = "OrderDetailsWrapper(mqttData=$mqttData)"
}
