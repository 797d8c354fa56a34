/*
 * Pairs a TimerConfig under timer_config with ActionButtonAPIData under timer_strings; Gson fills
 * both and leaves either null when its key is absent.
 */
package com.application.zomato.nitro.home.data.timer

import com.application.zomato.nitro.home.actionButton.data.ActionButtonAPIData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TimerModel {
    @Expose
    @SerializedName("timer_config")
    private var timerConfig: TimerConfig? = null

    @Expose
    @SerializedName("timer_strings")
    private var timerStrings: ActionButtonAPIData? = null
}
