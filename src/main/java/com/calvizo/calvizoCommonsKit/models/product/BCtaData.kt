/*
 * Call-to-action record of style, text and icon, filled by Gson and Serializable; the parameters
 * have no defaults, so direct construction must pass all three, even as null.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BCtaData(
        @SerializedName("style")
        @Expose
        val style: ProductCtaStyles?,

        @SerializedName("text")
        @Expose
        val text: String?,

        @SerializedName("icon")
        @Expose
        val icon: String?
) : Serializable {
        override fun toString(): String {
                return "BCtaData(style=$style, text=$text, icon=$icon)"
        }
}
