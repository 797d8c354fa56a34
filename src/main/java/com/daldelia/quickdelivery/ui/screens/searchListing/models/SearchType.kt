/*
 * Enumerates search sources, each pairing an integer code with a lowercase string value used for
 * lookup.
 */
package com.daldelia.quickdelivery.ui.screens.searchListing.models

import java.util.Locale

enum class SearchType(val type: Int, val value: String) {
    DIRECT(0, "direct"),
    SUBCATEGORY(1, "subcategory"),
    MERCHANT(2, "merchant"),
    SUGGESTION(3, "suggestion"),
    PRODUCT(4, "product"),
    CATEGORY(5, "category"),
    TRENDING(6, "trending"),
    TYPE_TO_SEARCH(7, "type_to_search"),
    AUTO_SUGGEST(8, "auto_suggest"),
    HISTORY(9, "history"),
    VOICE_TO_SEARCH(10, "voice_to_search");

    companion object {
        /**
         * Null or empty input gives null; otherwise the match ignores case, so "Voice_To_Search"
         * yields VOICE_TO_SEARCH and an unknown string gives null.
         */
        fun fromValue(value: String?): SearchType? {
            if (value.isNullOrEmpty()) return null
            // Locale.ROOT keeps lowercasing independent of the device locale.
            val lowerCaseValue = value.lowercase(Locale.ROOT)
            return values().firstOrNull {
                it.value == lowerCaseValue
            }
        }
    }
}
