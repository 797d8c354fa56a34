/*
 * Carries the text, action button, background and border colours for a stepper, each read by Gson
 * from a snake_case key and null when absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

import java.io.Serializable

data class StepperV2ColorConfig(
    @Expose @SerializedName("text_color") val textColor: ColorData?,
    @Expose @SerializedName("action_button_color") val actionButtonColor: ColorData?,
    @Expose @SerializedName("bg_color") val bgColor: ColorData?,
    @Expose @SerializedName("border_color") val borderColor: ColorData?,
) : Serializable
