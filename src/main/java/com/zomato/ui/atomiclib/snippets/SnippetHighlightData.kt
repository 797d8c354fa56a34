/*
 * Holds a snippet highlight's color and alignment, mapped by Gson from the "color" and "alignment"
 * keys and Serializable.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class SnippetHighlightData(
    @Expose @SerializedName("color") var highlightColor: ColorData? = null,
    @Expose @SerializedName("alignment") var highlightAlignment: String? = null) : Serializable {

    companion object {
        /**
         * highlightAlignment is a plain string, so values other than this one can still arrive.
         */
        const val HIGHLIGHT_ALIGNMENT_TOP = "top"
    }
}
