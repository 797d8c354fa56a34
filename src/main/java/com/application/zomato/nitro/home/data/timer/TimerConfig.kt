/*
 * Holds countdown settings that Gson reads from JSON: end and current timestamps, digit colours as
 * strings, and the labels shown for hours, minutes and seconds.
 */
package com.application.zomato.nitro.home.data.timer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TimerConfig {
    /**
     * When a key is missing, the times stay 0 and the strings stay empty, so callers get empty
     * text rather than null.
     */
    @Expose
    @SerializedName("end_time")
    private var endTime: Long = 0

    @Expose
    @SerializedName("current_time")
    private var currentTime: Long = 0

    @Expose
    @SerializedName("digit_bg_color")
    private val digitBgColor: String = ""

    @Expose
    @SerializedName("digit_text_color")
    private val digitTextColor: String = ""

    @Expose
    @SerializedName("hr_text")
    private val hrText: String = ""

    @Expose
    @SerializedName("min_text")
    private val minText: String = ""

    @Expose
    @SerializedName("sec_text")
    private val secText: String = ""
    /**
     * Returned exactly as parsed, with no conversion.
     */
    fun getEndTime(): Long {
        return endTime
    }

    fun getDigitBgColor(): String {
        return digitBgColor
    }

    fun getDigitTextColor(): String {
        return digitTextColor
    }

    fun getHrText(): String {
        return hrText
    }

    fun getMinText(): String {
        return minText
    }

    fun getSecText(): String {
        return secText
    }

}
