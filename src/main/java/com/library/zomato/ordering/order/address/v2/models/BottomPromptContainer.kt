package com.library.zomato.ordering.order.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * @param bgColor background color
 */

data class BottomPromptContainer(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null
) : Serializable
