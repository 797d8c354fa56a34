/*
 * Describes a colour as light and dark variants, each a type and tint string, plus transparency
 * and alpha values that Gson fills from JSON.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Kotlin callers that leave out transparency get 0.0, and those that leave out alpha get 1.0.
 * Because every parameter has a default, a no-argument constructor also exists.
 */
data class ColorData(
        @SerializedName("type")
        @Expose
        var type: String? = null,
        @SerializedName("tint")
        @Expose
        var tint: String? = null,
        @SerializedName("dark_type")
        @Expose
        var darkType: String? = null,
        @SerializedName("dark_tint")
        @Expose
        var darkTint: String? = null,
        @SerializedName("transparency")
        @Expose
        var transparency: Double? = 0.0,
        @SerializedName("alpha")
        @Expose
        var alpha: Double? = 1.0
) : Serializable {
        override fun toString(): String {
                return "ColorData(type=$type, tint=$tint, darkType=$darkType, darkTint=$darkTint, transparency=$transparency, alpha=$alpha)"
        }
}
