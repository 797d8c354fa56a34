/*
 * Holds the background, border and text colours for a disabled tag, read from the bg_color,
 * border_color and text_color keys; each may be null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class DisabledTagColorConfig(

    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("text_color") val textColor: ColorData? = null) : Serializable {

}
