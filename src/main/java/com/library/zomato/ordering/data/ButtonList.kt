/*
 * Groups ButtonData items with an orientation string, both read by Gson and null when missing.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class ButtonList(
        @SerializedName("orientation")
        @Expose
        val orientation: String? = null,
        @SerializedName("items")
        @Expose
        val items: List<ButtonData>? = null
) : Serializable {

    /**
     * Items print through the list's own toString, so each element appears as its toString
     * renders.
     */
    override fun toString(): String {
        return "ButtonList(orientation=$orientation, items=$items)"
    }
}
