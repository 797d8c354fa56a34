/*
 * Gson-parsed data for one side of a switch, mapping snake_case JSON keys to colours, icon,
 * identifier and disabled flag.
 */
package com.zomato.library.editiontsp.dashboard.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData

import java.io.Serializable

/**
 * Serializable allows Java serialization of instances; isDisabled is the one var, so it can be
 * changed after parsing.
 */
data class EditionSwitchData(
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData?,
    @SerializedName("stroke_color")
    @Expose
    val strokeColor: ColorData?,
    @SerializedName("icon")
    @Expose
    val iconData: IconData?,
    @SerializedName("identifier")
    @Expose
    val id: String?,
    @SerializedName("disabled")
    @Expose
    var isDisabled: Boolean?
): Serializable
