/*
 * Turns menu filter codes into a sort order: fromFilters goes through each filter's code keys in
 * order and returns the first one that fromKey recognises, or NONE if none matches.
 */
package com.library.zomato.ordering.menucart.models

enum class MenuSortingType {
    NONE, PRICE_LOW_TO_HIGH, PRICE_HIGH_TO_LOW, RATING_HIGH_TO_LOW;

    companion object {
        const val KEY_PRICE_LH = "price_lh"
        const val KEY_PRICE_HL = "price_hl"
        const val KEY_RATING_HL = "rating_hl"

        /**
         * Matching is exact and case-sensitive, so null or an unknown key such as "PRICE_LH" gives
         * NONE.
         */
        fun fromKey(key: String?): MenuSortingType =
            when (key) {
                KEY_PRICE_HL -> PRICE_HIGH_TO_LOW
                KEY_PRICE_LH -> PRICE_LOW_TO_HIGH
                KEY_RATING_HL -> RATING_HIGH_TO_LOW
                else -> NONE
            }

        // Returns the first sorting type found among the filter codes
        fun fromFilters(filters: ArrayList<MenuFilter.FilterDTO>?): MenuSortingType {
            if (filters == null) return NONE

            for (filter in filters) {
                for (filterKey in filter.codeAndRecommendedFiltersMap.keys) {
                    val sortingType = fromKey(filterKey)
                    // When several sort keys are present, the map's iteration order decides which
                    // one wins.
                    if (sortingType != NONE) return sortingType
                }
            }

            return NONE
        }
    }
}
