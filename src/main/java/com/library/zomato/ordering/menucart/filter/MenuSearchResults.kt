package com.library.zomato.ordering.menucart.filter

import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.offlineSearchManager.alias.data.TitlesConfig

/**
 * query and config are plain constructor parameters, not properties, so they can't be read after
 * construction.
 */
class MenuSearchResults(
    val menus: List<ZMenu>? = null,
    val categories: List<ZMenuCategory>? = null,
    val goodMatchMenuItemResults: List<ZMenuItem>,
    val fuzzyMatchedMenuItemResults: List<FuzzyMatch>,
    /**
     * Results grouped by a key: `Pair.first` holds the good match items and `Pair.second` the fuzzy matches.
     */
    val goodMatchesByKey: Map<String, Pair<List<ZMenuItem>, HashMap<String, FuzzyMatch>>>? = null,
    val fuzzyMatchesByKey: Map<String, Pair<List<ZMenuItem>, HashMap<String, FuzzyMatch>>>? = null,
    val searchTerms: List<String>? = null,
    query: String? = null,
    config: TitlesConfig? = null
) {
    /**
     * Pairs the matched text with the items it matched. Equality compares both fields.
     */
    data class FuzzyMatch(val fuzzyTextMatched: String, val items: List<ZMenuItem>)
}
