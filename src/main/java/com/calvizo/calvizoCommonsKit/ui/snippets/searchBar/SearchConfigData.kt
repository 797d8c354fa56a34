/*
 * Holds search bar settings read with Gson from a "search_bar" object that carries a "hint". Both
 * levels are nullable, so a missing key leaves null, and both are Serializable so they can be
 * passed between components.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.searchBar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SearchConfigData(
    @SerializedName("search_bar")
    @Expose
    val searchBar: Search? = null
) : Serializable {

    data class Search(
        @SerializedName("hint")
        @Expose
        val hint: String? = null
    ) : Serializable {
        override fun toString(): String {
            return "Search(hint=$hint)"
        }
    }
}
