/*
 * Holds a snippet's top container title, subtitle and background color, parsed by Gson from the
 * title, bg_color and subtitle1 keys.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type30

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field defaults to null, and only bgColor can be reassigned after parsing.
 */
data class TopContainer(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
    @Expose @SerializedName("subtitle1") val subtitleData: TextData? = null
): Serializable
