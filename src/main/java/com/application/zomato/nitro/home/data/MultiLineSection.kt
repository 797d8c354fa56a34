/*
 * Groups a section's background colour, an action button and the ordered list of MultiLineModel
 * rows; InfinityDineOutBgModel carries it under its data key.
 */
package com.application.zomato.nitro.home.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class MultiLineSection(
    @SerializedName("bg_color") @Expose
    val bgColor: ColorData? = null,

    @SerializedName("action_button") @Expose
    val actionData: ButtonData? = null,

    @SerializedName("objects") @Expose
    val multiLineList: List<MultiLineModel>? = null,
): Serializable
