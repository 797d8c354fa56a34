/*
 * Holds the optional footer title and right button of the snippet, read by Gson from "title" and
 * "right_button", and bound by the view to its footer widgets.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class BottomContainer(
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData?
) : Serializable
