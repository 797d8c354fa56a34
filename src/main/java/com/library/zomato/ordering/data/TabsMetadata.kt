/*
 * Carries a parsed list of TabData and a visibility flag, both mutable and null when absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TabsMetadata(
    @SerializedName("tabs")
    @Expose
    var tabs: List<TabData>? = null,
    @SerializedName("is_visible")
    @Expose
    var isVisible: Boolean? = null
) : Serializable {
    /**
     * isVisible is left out of this string.
     */
    override fun toString(): String {
        return "TabsMetadata(tabs=$tabs)"
    }
}
