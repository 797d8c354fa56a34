/*
 * Wraps the snippet_type string that names a search bar layout; the companion holds the one known
 * value, for a full-length search bar.
 */
package com.zomato.ui.lib.data.tab

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SearchBarLayoutConfig(
    @SerializedName("snippet_type")
    @Expose
    val type: String?

) : Serializable {
    companion object {
        const val TYPE_SEARCH_BAR_FULL_LENGTH = "search_bar_type_full_length"
    }
}
