/*
 * Gson model of one search keyword with its alias and similar-term lists. Every field may be null
 * when its key is missing from the JSON.
 */
package com.library.zomato.ordering.offlineSearchManager.alias.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Keyword(
    @Expose @SerializedName("keyword") val keyword: String?,
    @Expose @SerializedName("aliases") val aliases: List<String>?,
    @Expose @SerializedName("similarities") val similarities: List<String>?
): Serializable {
    override fun toString(): String {
        return "Keyword(keyword=$keyword, aliases=$aliases, similarities=$similarities)"
    }
}
