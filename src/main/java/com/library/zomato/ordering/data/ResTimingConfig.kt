/*
 * Describes restaurant timing read from JSON: time remaining, a threshold, a close action and
 * time-range texts.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Absent keys leave fields null; only timeRangeTexts may be replaced after parsing.
 */
data class ResTimingConfig(
    @SerializedName("time_remaining")
    @Expose
    val timeRemaining: Int? = null,
    @SerializedName("threshold_duration")
    @Expose
    val thresholdDuration: Int? = null,
    @SerializedName("close_action")
    @Expose
    val closeAction: ActionItemData? = null,
    @SerializedName("time_range_texts")
    @Expose
    var timeRangeTexts: List<TimeRangeText>? = null,
) : Serializable
