/*
 * Holds the colours and icons a toggle uses in its selected and unselected states, read from the
 * config key of ToggleData.
 */
package com.library.zomato.ordering.searchv14.goldtoggle

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

data class ToggleUIConfig(

    @Expose
    @SerializedName("switch_tint_color")
    val switchTintColor: ColorData?,

    @Expose
    @SerializedName("unselected_switch_tint_color")
    val unSelectedSwitchTintColor: ColorData?,

    @Expose
    @SerializedName("selected_bg_color")
    val selectedBgColor: ColorData?,

    @Expose
    @SerializedName("selected_border_color")
    val selectedBorderColor: ColorData?,

    @Expose
    @SerializedName("unselected_border_color")
    val unselectedBorderColor: ColorData?,

    @Expose
    @SerializedName("unselected_bg_color")
    val unselectedBgColor: ColorData?,

    @Expose
    @SerializedName("selected_icon")
    val selectedIcon: IconData?,

    @Expose
    @SerializedName("unselected_icon")
    val unselectedIcon: IconData?

): Serializable
