/*
 * Holds a timer's start, end and duration as nullable Longs read from the matching JSON keys.
 */
package com.application.zomato.red.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Lightning timer data
 */
data class LightningTimerData(
    @SerializedName("start")
    @Expose
    val startTime: Long? = null,
    @SerializedName("end")
    @Expose
    val endTime: Long? = null,
    @SerializedName("duration")
    @Expose
    val duration: Long? = null
) {
    /**
     * Prefixes the output with GoldLightningTimerData instead of the class name, while equals and
     * hashCode stay generated.
     */
    override fun toString(): String =
        "GoldLightningTimerData(startTime=$startTime, endTime=$endTime, duration=$duration)"
}
