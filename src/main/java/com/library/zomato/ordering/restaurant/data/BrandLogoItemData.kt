/*
 * Holds the url and bg_color_hex strings read from JSON keys of the same names, each left null
 * when its key is absent.
 */
package com.library.zomato.ordering.restaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BrandLogoItemData(
        @SerializedName("url")
        @Expose
        var url: String? = null,
        @SerializedName("bg_color_hex")
        @Expose
        var bg_color_hex: String? = null
) : Serializable {
    override fun toString() = "BrandLogoItemData(url=$url, bg_color_hex=$bg_color_hex)"
}
