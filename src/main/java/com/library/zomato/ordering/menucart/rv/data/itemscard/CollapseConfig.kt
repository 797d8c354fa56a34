/*
 * Holds the server-supplied settings for collapsing a list: how many entries to show, the button
 * that expands it, and the button that collapses it again. Gson fills the fields from the JSON
 * keys named in each annotation.
 */
package com.library.zomato.ordering.menucart.rv.data.itemscard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData

import java.io.Serializable

data class CollapseConfig(
    @SerializedName("collapse_count")
    @Expose val collapseCount: Int? = null,

    @SerializedName("label")
    @Expose val buttonData: ButtonData? = null,

    @SerializedName("collapse_label")
    @Expose val collapseButtonData: ButtonData? = null
): Serializable {
    /**
     * Builds the same text a data class would produce by default, with fields in declaration
     * order, for example CollapseConfig(collapseCount=3, buttonData=null,
     * collapseButtonData=null).
     */
    override fun toString(): String {
        return buildString {
            val text1 = this@CollapseConfig.collapseCount
            val text2 = this@CollapseConfig.buttonData

            append("CollapseConfig(")
            append("collapseCount=$text1, ")
            append("buttonData=$text2, ")
            append("collapseButtonData=$collapseButtonData")
            append(")")
        }
    }
}
