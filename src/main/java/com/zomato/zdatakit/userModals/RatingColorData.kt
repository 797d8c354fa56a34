/*
 * Maps rating color settings from JSON: a type and tint, their dark-mode counterparts, and
 * transparency and alpha values.
 */
package com.zomato.zdatakit.userModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All properties are mutable and nullable, whatever their defaults.
 */
data class RatingColorData(
    @Expose @SerializedName("type") var type: String?,
    @Expose @SerializedName("tint") var tint: String?,
    @Expose @SerializedName("dark_type") var darkType: String? = null,
    @Expose @SerializedName("dark_tint") var darkTint: String? = null,
    @Expose @SerializedName("transparency") var transparency: Double? = 0.0,
    @Expose @SerializedName("alpha") var alpha: Double? = 0.0
) : Serializable
