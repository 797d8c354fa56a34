/*
 * Gson-mapped model for the bottom copy row of a type-20 snippet: a title, a background color and
 * the copy icon, each optional and null by default.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class ScratchCardCopyContainer(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("icon") val copyIcon: IconData? = null,
) : Serializable, HasRightButton {
    /**
     * Lists the three properties in declaration order, by their Kotlin names rather than by their
     * JSON keys.
     */
    override fun toString(): String {
        return "ScratchCardCopyContainer(" +
            "titleData=$titleData, " +
            "bgColor=$bgColor, " +
            "copyIcon=$copyIcon" +
            ")"
    }
}
