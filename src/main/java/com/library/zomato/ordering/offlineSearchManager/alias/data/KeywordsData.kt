/*
 * Mutable holder that pairs a display title with keyword and alias lists. It has no Gson
 * annotations, and every field defaults to null.
 */
package com.library.zomato.ordering.offlineSearchManager.alias.data

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class KeywordsData(
    var title: TextData? = null,
    var keywords: List<String>? = null,
    var aliases: List<String>? = null
): Serializable {
    override fun toString(): String {
        return "KeywordsData(title=$title, keywords=$keywords, aliases=$aliases)"
    }
}
