/*
 * Holds the data for a bottom container: a title, a background colour and a gradient, all nullable
 * and read from JSON by Gson. It is Serializable so it can be passed as a whole.
 */
package com.zomato.ui.lib.data.ztiptagview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ZTipTagViewBottomContainerData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("gradient") @Expose val gradientColorData: GradientColorData? = null
): Serializable
