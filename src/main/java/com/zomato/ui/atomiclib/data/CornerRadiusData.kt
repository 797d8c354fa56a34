/*
 * Carries a rounding flag for each corner, an all-corners flag and a radius size, filled from JSON
 * by Gson and Java-serializable.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The all flag, stored as isRounded, defaults to false, while each corner flag and cornerRadius
 * default to null, so an unset corner stays distinct from an explicit false.
 */
data class CornerRadiusData(
    @SerializedName("top_left") @Expose val isTopLeft: Boolean? = null,
    @SerializedName("top_right") @Expose val isTopRight: Boolean? = null,
    @SerializedName("bottom_right") @Expose val isBottomRight: Boolean? = null,
    @SerializedName("bottom_left") @Expose val isBottomLeft: Boolean? = null,
    @SerializedName("all") @Expose val isRounded: Boolean? = false,
    @SerializedName("corner_radius") @Expose var cornerRadius: Int? = null,
) : Serializable
