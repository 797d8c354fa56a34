package com.library.zomato.ordering.offlineSearchManager.alias.data

/**
 * Wraps the fetched keyword data with a lookup map from keyword text to its Keyword entry. Null
 * entries and null keywords are skipped, and for a repeated keyword the last entry wins.
 */
class GlobalMenuSearchAliasesData(keywordsAPIData: KeywordsAPIData) {
    val keywordsAPIData : KeywordsAPIData = keywordsAPIData
    var titlesConfig :TitlesConfig? = null
    var keywordsMap: HashMap<String, Keyword> = HashMap<String, Keyword>()

    init {
        titlesConfig = keywordsAPIData.titleConfig

        keywordsAPIData.keywords?.forEach { keyword ->
            if (keyword != null && keyword.keyword != null) {
                keywordsMap[keyword.keyword] = keyword
            }
        }
    }
}
