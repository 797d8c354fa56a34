/*
 * Holds a timer's start and end values, what to show and run when it ends, and a show flag, all
 * read from JSON. lastCurrentTime and currentTimerStateId have no JSON names and are left for code
 * to set.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData

/**
 * Gson reads the start and end times from either the "_duration" key or its alternate, such as
 * "start_time". Only the first name is used when writing.
 */
data class TimerData(
    @SerializedName(value = "start_time_duration", alternate = ["start_time"]) @Expose var startTime: Long? = null,
    @SerializedName(value = "end_time_duration", alternate = ["end_time"]) @Expose val endTime: Long? = null,
    @SerializedName("end_state") @Expose val timerEndText: TimerEndState? = null,
    var lastCurrentTime: Long? = null,
    @SerializedName("initial_start_time") @Expose var initialStartTime: Long? = null,
    var currentTimerStateId: String? = null,
    @SerializedName("should_show_timer") @Expose var shouldShowTimer: Boolean? = null
) : TagData() {

    /**
     * Lists the seven constructor properties in declaration order and includes nothing from
     * TagData.
     */
    override fun toString(): String {
        return "TimerData(" +
                "startTime=$startTime, " +
                "endTime=$endTime, " +
                "timerEndText=$timerEndText, " +
                "lastCurrentTime=$lastCurrentTime, " +
                "initialStartTime=$initialStartTime, " +
                "currentTimerStateId=$currentTimerStateId, " +
                "shouldShowTimer=$shouldShowTimer" +
                ")"
    }
}
