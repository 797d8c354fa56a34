/*
 * Gson body for the rider movement report. The SerializedName values fix the JSON keys, and Expose
 * marks the fields written when unexposed fields are excluded. The tracker fills
 * pollDataTrackingList with the view model's saved item ids.
 */
package com.zomato.crystal.util

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RiderTrackingDTO(
    @Expose
    @SerializedName("rider_ping_list")
    val riderPingTrackingList: List<RiderPingTrackingDTO>?,
    @Expose
    @SerializedName("timer_ping_list")
    val timerPingTrackingList: List<TimerPingTrackingDTO>?,
    @Expose
    @SerializedName("poll_data_list")
    val pollDataTrackingList: List<PollDataTrackingDTO>?,
    @Expose
    @SerializedName("start_stop_interval")
    val startStopIntervalList: List<StartStopIntervalTrackingDTO>?
) : Serializable
