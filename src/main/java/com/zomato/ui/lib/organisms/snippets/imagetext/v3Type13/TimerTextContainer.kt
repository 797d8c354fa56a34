/*
 * Gson-mapped styling for timer text: a gradient for the text and a colour behind it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import java.io.Serializable

/**
 * Either key may be absent from the JSON, leaving that field null.
 */
data class TimerTextContainer(
    @SerializedName("text_gradient") @Expose val textGradient: GradientColorData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null
) : Serializable
