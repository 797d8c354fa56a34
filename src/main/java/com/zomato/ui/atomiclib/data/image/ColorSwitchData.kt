/*
 * Gson-mapped, Serializable set of background, title and subtitle colors plus a hide_tag flag.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and JSON without hide_tag
 * keeps hideTag true.
 */
data class ColorSwitchData(
    @field:Expose
    @field:SerializedName("bg_color")
    val bgColor: ColorData? = null,

    @field:Expose
    @field:SerializedName("title_color")
    val titleColor: ColorData? = null,

    @field:Expose
    @field:SerializedName("subtitle_color")
    val subtitleColor: ColorData? = null,

    @field:Expose
    @field:SerializedName("hide_tag")
    val hideTag: Boolean? = true
) : Serializable
