/*
 * Holds a pill's text and optional leading icon, both read from JSON.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

data class PillData(
    @Expose
    @SerializedName("text")
    val title: String? = null,

    @Expose
    @SerializedName("prefix_icon")
    val prefixIcon: IconData? = null
) : Serializable {
    /**
     * Prints both fields in data-class style.
     */
    override fun toString(): String {
        return "PillData(title=$title, prefixIcon=$prefixIcon)"
    }
}
