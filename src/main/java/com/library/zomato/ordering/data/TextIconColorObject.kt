/*
 * Groups icon font, text and color strings read by Gson from the "icon", "text" and "color" keys;
 * each is null when absent, and the class is not Serializable.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TextIconColorObject(
    @SerializedName("icon")
    @Expose
    val iconFontString: String? = null,

    @SerializedName("text")
    @Expose
    val text: String? = null,

    @SerializedName("color")
    @Expose
    val color: String? = null
) {
    override fun toString(): String {
        return "TextIconColorObject(iconFontString=$iconFontString, text=$text, color=$color)"
    }
}
