/*
 * Gson-mapped pair of optional left and right buttons shown in the bottom area of the type 6
 * snippet.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class BottomContainer(
    @SerializedName("left_button")
    @Expose
    val leftButtonData: ButtonData? = null,

    @SerializedName("right_button")
    @Expose
    val rightButtonData: ButtonData? = null

): Serializable
