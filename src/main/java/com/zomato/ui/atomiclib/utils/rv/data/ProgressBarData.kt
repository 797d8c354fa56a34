/*
 * Holds progress bar settings read from JSON by Gson: a progress value, a background colour, a
 * list of progress colours, a display duration and a completion action. The progress value is read
 * from "progress" or, failing that, from "value". It is the only mutable field. Because it is a
 * data class, equals and hashCode still use all five constructor properties, so changing
 * totalProgress also changes the hash.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData

import java.io.Serializable

data class ProgressBarData(
        @Expose
        @SerializedName(value = "progress", alternate = ["value"])
        var totalProgress: Int? = null,
        @Expose
        @SerializedName("bg_color")
        val bgColorData: ColorData? = null,
        @Expose
        @SerializedName("progress_colors")
        val progressColors: List<ColorData>? = null,
        @Expose
        @SerializedName("display_duration")
        val displayDuration: Int? = null,
        @Expose
        @SerializedName("completion_action")
        val completionAction: ActionItemData? = null)
    : Serializable {
    /**
     * Builds the same text a data class would, and a null field prints as "null".
     */
    override fun toString(): String {
        return "ProgressBarData(totalProgress=" + this.totalProgress + ", bgColorData=" + this.bgColorData + ", progressColors=" + this.progressColors + ", displayDuration=" + this.displayDuration + ", completionAction=" + this.completionAction + ")"
    }
}
