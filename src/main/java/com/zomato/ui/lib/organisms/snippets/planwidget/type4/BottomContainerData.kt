/*
 * Gson-mapped, serializable model for the plan widget's bottom strip: an optional title, an
 * optional right button whose click action the view holder forwards, and an optional gradient.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class BottomContainerData(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null,
    @Expose
    @SerializedName("gradient")
    val gradient: GradientColorData? = null
): Serializable
