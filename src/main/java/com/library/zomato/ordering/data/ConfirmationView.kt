/*
 * Wraps an optional header snippet parsed by Gson from the "header" key; toString returns the same
 * text a data class would generate.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import java.io.Serializable

data class ConfirmationView(
    @Expose
    @SerializedName("header")
    val header: TextSnippetType4Data? = null
) : Serializable {
    override fun toString(): String {
        return "ConfirmationView(header=$header)"
    }
}
