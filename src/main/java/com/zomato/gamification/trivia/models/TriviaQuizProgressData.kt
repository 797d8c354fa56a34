/*
 * Describes one trivia quiz progress indicator: its type, title, duration and colours come from
 * JSON through Gson, while the mutable fields hold client-side video and connectivity state.
 */
package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TriviaQuizProgressData(
    @SerializedName("type")
    @Expose
    val progressType: String? = null,

    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("duration")
    @Expose
    val duration: Long? = null,

    @SerializedName("progress_color")
    @Expose
    val progressColor: ColorData? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("border")
    @Expose
    val borderColor: ColorData? = null,

    @Transient
    var videoConfig: TriviaVideoConfig? = null,

    @Transient
    var isVideoInit: Boolean = false,

    var shouldShowLowInternetConfig: Boolean = false,

    var granularTimeDiff: Long? = null
) : Serializable {

    /**
     * These are the values expected in progressType (the JSON "type" key), though nothing here
     * checks it against them.
     */
    companion object {
        const val TYPE_CLOCK: String = "clock"
        const val TYPE_BOARD: String = "board"
        const val TYPE_MINI_VIDEO: String = "mini_video"
        const val TYPE_FULL_VIDEO: String = "full_page_video"
    }

}
