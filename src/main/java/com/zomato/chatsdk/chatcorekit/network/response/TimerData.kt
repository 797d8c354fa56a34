package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The callback page's circular timer: texts in the middle, total and remaining time, and the ring
 * colours before and after the end. Key names follow the snake_case of CallbackSession (a guess).
 */
data class TimerData(
    @SerializedName("middle_header_text") @Expose val middleHeaderText: TextData?,
    @SerializedName("middle_time_text") @Expose val middleTimeText: TextData?,
    @SerializedName("total_time") @Expose val totalTime: Int?,
    @SerializedName("remaining_time") @Expose val remainingTime: Int?,
    @SerializedName("track_color") @Expose val trackColor: ColorData?,
    @SerializedName("indicator_color") @Expose val indicatorColor: ColorData?,
    @SerializedName("bg_color") @Expose val bgColor: ColorData?,
    @SerializedName("end_track_color") @Expose val endTrackColor: ColorData?,
    @SerializedName("end_bg_color") @Expose val endBgColor: ColorData?,
) : Serializable
