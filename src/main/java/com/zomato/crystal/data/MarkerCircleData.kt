/*
 * Gson-mapped radius plus fill and stroke colours with alpha. Each field is null when its key is
 * absent.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorWithAlphaData

data class MarkerCircleData(
    @SerializedName("radius") @Expose val radius: Int? = null,
    @SerializedName("fill_color") @Expose val fillColor: ColorWithAlphaData? = null,
    @SerializedName("stroke_color") @Expose val strokeColor: ColorWithAlphaData? = null
)
