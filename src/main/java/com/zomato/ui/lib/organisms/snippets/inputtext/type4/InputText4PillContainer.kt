/*
 * Describes a pill in the type-4 snippet, read from JSON: title and header text, background and
 * border colours, and a shimmer flag. Every property is a val, so equality and hash stay fixed
 * once parsed, as long as the nested objects are not changed.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class InputText4PillContainer(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("header") val header: TextData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("show_shimmer") val shouldShowShimmer: Boolean? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputText4PillContainer) return false

        if (title != other.title) return false
        if (header != other.header) return false
        if (bgColor != other.bgColor) return false
        if (borderColor != other.borderColor) return false
        // shouldShowShimmer is nullable, so null, false and true count as three distinct values
        // here.
        if (shouldShowShimmer != other.shouldShowShimmer) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (header?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        // A Boolean hashes to 1231 for true and 1237 for false. If only shouldShowShimmer is set
        // to true, every earlier step stays 0 and the result is 31 * 0 + 1231 = 1231.
        result = 31 * result + (shouldShowShimmer?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InputText4PillContainer(title=$title, header=$header, bgColor=$bgColor, borderColor=$borderColor, shouldShowShimmer=$shouldShowShimmer)"
    }
}
