/*
 * Describes the optional button strip at the bottom of the card, read with Gson: left_button,
 * right_button and middle_button map to button1–button3, plus bg_color; every field defaults to
 * null.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class MultilineBottomButtonsContainer(
    @SerializedName("left_button")
    @Expose
    val button1: ButtonData? = null,
    @SerializedName("right_button")
    @Expose
    val button2: ButtonData? = null,
    @SerializedName("middle_button")
    @Expose
    val button3: ButtonData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null
) : Serializable
