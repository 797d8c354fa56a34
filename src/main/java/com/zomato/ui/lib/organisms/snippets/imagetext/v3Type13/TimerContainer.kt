/*
 * Gson-mapped timer block with a title, a duration, a background colour and a nested container for
 * text styling.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so JSON missing any of these keys still parses.
 */
data class TimerContainer(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("timer_duration") @Expose val duration: Int? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("text_container") @Expose val textContainer: TimerTextContainer? = null
) : Serializable
