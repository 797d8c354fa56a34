/*
 * Gson-parsed bottom container: an id, a background colour and one button.
 */
package com.application.zomato.trBookingFlowV2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * Fields default to null when keys are absent; only bgColor can be reassigned.
 */
data class BottomContainerData(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
    @Expose @SerializedName("bottom_button") val buttonData: ButtonData? = null
) : Serializable
