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
    config: TitlesConfig? = null,
    quickFilters: List<Any>? = null,
    itemTagFilters: List<Any>? = null
) {
    /**
     * The search manager's form: its mixed result list is split into menus, categories and items,
     * the similar-term results become [goodMatchesByKey] ("similar to" sections), the alias-term
     * results [fuzzyMatchesByKey], and the best matched terms the [searchTerms] pills.
     */
    constructor(
        searchResults: List<Any>,
        fuzzyMatches: List<FuzzyMatch>,
        similarTerms: Map<String, Pair<List<Any>, HashMap<String, FuzzyMatch>>>? = null,
        aliasTerms: Map<String, Pair<List<Any>, HashMap<String, FuzzyMatch>>>? = null,
        bestMatchedTerms: List<String>? = null,
        titlesConfig: TitlesConfig? = null,
        quickFilters: List<Any>? = null,
        itemTagFilters: List<Any>? = null
    ) : this(
        menus = searchResults.filterIsInstance<ZMenu>(),
        categories = searchResults.filterIsInstance<ZMenuCategory>(),
        goodMatchMenuItemResults = searchResults.filterIsInstance<ZMenuItem>(),
        fuzzyMatchedMenuItemResults = fuzzyMatches,
        goodMatchesByKey = similarTerms?.mapValues { Pair(it.value.first.filterIsInstance<ZMenuItem>(), it.value.second) },
        fuzzyMatchesByKey = aliasTerms?.mapValues { Pair(it.value.first.filterIsInstance<ZMenuItem>(), it.value.second) },
        searchTerms = bestMatchedTerms,
        config = titlesConfig,
        quickFilters = quickFilters,
        itemTagFilters = itemTagFilters
    )

    /**
     * Pairs the matched text with the items it matched. Equality compares both fields.
     */
    data class FuzzyMatch(val fuzzyTextMatched: String, val items: MutableList<ZMenuItem>)
}
