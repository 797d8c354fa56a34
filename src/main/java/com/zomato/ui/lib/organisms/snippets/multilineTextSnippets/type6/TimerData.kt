/*
 * A Gson-mapped, Serializable timer payload with a duration, a background color and a title.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * Each field is nullable and defaults to null. Only duration is a var, so it can be changed after
 * parsing.
 */
data class TimerData(
    @SerializedName("duration")
    @Expose
    var duration: Long? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null
) : Serializable {
    override fun toString(): String {
        return "TimerData(duration=$duration, bgColor=$bgColor, title=$title)"
    }
}
