/*
 * Collects the keys of applied rail filters from a FilterInfo into an insertion-ordered set that
 * keeps rail order. Items without a key are dropped, a repeated key keeps its first position, and
 * null railFilters yields an empty set.
 */
package com.library.zomato.ordering.searchv14.filterv14

import com.library.zomato.ordering.searchv14.data.SearchData

fun SearchData.FilterInfo.getAppliedFilterKeys(): LinkedHashSet<String> {
    return LinkedHashSet<String>().apply {
        this@getAppliedFilterKeys.railFilters?.let { railFilters ->
            railFilters.filter { filterItem -> filterItem.isApplied }
                .mapNotNull { appliedFilterItem -> appliedFilterItem.key }
                .forEach { key -> add(key) }
        }
    }
}

/**
 * Same as getAppliedFilterKeys but leaves out sub-tab filters; a null isFilterForSubTab counts as
 * not sub-tab, so such items are kept.
 */
fun SearchData.FilterInfo.getAppliedNonSubTabFilterKeys(): LinkedHashSet<String> {
    return LinkedHashSet<String>().apply {
        this@getAppliedNonSubTabFilterKeys.railFilters?.let { railFilters ->
            railFilters.filter { filterItem -> filterItem.isApplied && filterItem.isFilterForSubTab != true }
                .mapNotNull { appliedFilterItem -> appliedFilterItem.key }
                .forEach { key -> add(key) }
        }
    }
}
