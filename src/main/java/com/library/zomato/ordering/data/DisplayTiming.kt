/*
 * Pairs a display text with start and end times kept as raw strings; nothing here parses or checks
 * them, so their format comes from the JSON source.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class DisplayTiming(

    @Expose
    @SerializedName("display_text")
    val displayTextData: TextData? = null,
    @Expose
    @SerializedName("start_time")
    val startTime: String? = null,
    @Expose
    @SerializedName("end_time")
    val endTime: String? = null) : Serializable {

}
