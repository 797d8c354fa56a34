/*
 * Gson model for a bottom container: its background colour and button items, mapped from the
 * "bg_color" and "button_data" keys.
 */
package com.application.zomato.genericHeaderFragmentComponents.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.lib.utils.rv.data.ButtonItems
import java.io.Serializable

/**
 * bgColor is a var because it overrides the BgColorAware property.
 */
data class BottomButtonContainer(
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("button_data") val buttonItems: ButtonItems? = null
) : BgColorAware, Serializable
