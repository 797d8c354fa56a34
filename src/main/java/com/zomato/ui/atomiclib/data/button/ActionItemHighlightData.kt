/*
 * Gson model of how an action item is highlighted: a type string, whose known values the companion
 * names as dot and tag, plus optional TagData for the tag style.
 */
package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData

import java.io.Serializable

data class ActionItemHighlightData(
    @Expose @SerializedName("type") val highlightType: String? = null,
    @Expose @SerializedName("tag") val tag: TagData? = null
) : Serializable {
    companion object {
        const val HIGHLIGHT_TYPE_DOT = "dot"
        const val HIGHLIGHT_TYPE_TAG = "tag"
    }
}
