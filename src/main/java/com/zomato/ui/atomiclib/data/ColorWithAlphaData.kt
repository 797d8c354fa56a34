/*
 * Holds a colour as type and tint strings with an alpha, plus separate dark_type and dark_tint
 * values, filled from JSON by Gson.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * When constructed without arguments, alpha starts at 0.0, while the other four fields start as
 * null.
 */
data class ColorWithAlphaData(
    @SerializedName("type") @Expose var type: String? = null,
    @SerializedName("tint") @Expose var tint: String? = null,
    @SerializedName("alpha") @Expose var alpha: Double? = 0.0,
    @SerializedName("dark_type") @Expose var darkType: String? = null,
    @SerializedName("dark_tint") @Expose var darkTint: String? = null,
) : Serializable
