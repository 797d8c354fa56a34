/*
 * Serializable ping record: a timestamp plus MQTT and network connection flags, all nullable and
 * Gson-exposed.
 */
package com.zomato.crystal.util

import com.google.gson.annotations.Expose
import java.io.Serializable

data class TimerPingTrackingDTO(
    @Expose
    val timestamp: Long?,
    @Expose
    val isMqttConnected: Boolean?,
    @Expose
    val isNetworkConnected: Boolean?,
) : Serializable {
    /**
     * Same text the generated data-class toString would give.
     */
    override fun toString(): String = "TimerPingTrackingDTO(timestamp=$timestamp, isMqttConnected=$isMqttConnected, isNetworkConnected=$isNetworkConnected)"
}
