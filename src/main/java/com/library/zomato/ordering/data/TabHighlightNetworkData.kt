/*
 * Models a tab highlight parsed by Gson from the "type" and "tag" keys; the companion names the
 * known type strings and builds a default.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import java.io.Serializable

data class TabHighlightNetworkData(
    @SerializedName("type")
    @Expose
    val highlightType: String? = null,
    @SerializedName("tag")
    @Expose
    val tag: TagData? = null
) : Serializable {
    override fun toString(): String {
        return "TabHighlightNetworkData(highlightType=$highlightType, tag=$tag)"
    }

    companion object {
        const val HIGHLIGHT_TYPE_TAG = "tag"
        const val HIGHLIGHT_TYPE_DOT = "dot"

        /**
         * The default uses the dot type and leaves tag null.
         */
        fun getDefault() =
            TabHighlightNetworkData(HIGHLIGHT_TYPE_DOT)
    }
}
