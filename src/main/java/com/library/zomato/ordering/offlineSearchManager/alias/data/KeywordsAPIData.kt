/*
 * Gson model of the alias config payload: the keyword list plus title settings, which are read
 * from the JSON key "config" into titleConfig.
 */
package com.library.zomato.ordering.offlineSearchManager.alias.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KeywordsAPIData(
    @Expose @SerializedName("keywords") val keywords: List<Keyword>?,
    @Expose @SerializedName("config") val titleConfig: TitlesConfig?
): Serializable {
    override fun toString(): String {
        return "KeywordsAPIData(keywords=$keywords, titleConfig=$titleConfig)"
    }
}
