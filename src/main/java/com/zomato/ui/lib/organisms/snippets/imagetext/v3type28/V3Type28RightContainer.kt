package com.zomato.ui.lib.organisms.snippets.imagetext.v3type28

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The right part of a type 28 card: a progress circle with [titleData] inside it, and
 * [subtitleData] below.
 */
data class V3Type28RightContainer(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("progress") val progress: Progress? = null
) : Serializable {

    /**
     * [value] out of [maxValue], drawn in [progressColor] over a [progressBGColor] track.
     */
    data class Progress(
        @Expose @SerializedName("value") val value: Double? = null,
        @Expose @SerializedName("max_value") val maxValue: Double? = null,
        @Expose @SerializedName("progress_color") val progressColor: ColorData? = null,
        @Expose @SerializedName("progress_bg_color") val progressBGColor: ColorData? = null
    ) : Serializable
}
