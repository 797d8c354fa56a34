/*
 * Holds a top container's title and background color, which Gson fills from the title and bg_color
 * keys; either stays null when its key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TopContainerData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null
) : Serializable {
    /**
     * With default values, this prints TopContainerData(title=null, bgColor=null).
     */
    override fun toString(): String {
        return "TopContainerData(title=$title, bgColor=$bgColor)"
    }
}
