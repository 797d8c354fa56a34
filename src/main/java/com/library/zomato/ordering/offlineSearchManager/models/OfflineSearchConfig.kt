/*
 * Builds a search configuration from network matcher descriptions. Each entry's type string picks
 * one matcher class, and a null weight or threshold falls back to a default for that type. The
 * matcher list keeps the input order, and the boosting weight is passed through unchanged.
 */
package com.library.zomato.ordering.offlineSearchManager.models

import com.library.zomato.ordering.offlineSearchManager.queryMatcher.CompleteMatcher
import com.library.zomato.ordering.offlineSearchManager.queryMatcher.FuzzyMatcher
import com.library.zomato.ordering.offlineSearchManager.queryMatcher.KeywordMatcher
import com.library.zomato.ordering.offlineSearchManager.queryMatcher.MultiwordMatcher
import com.library.zomato.ordering.offlineSearchManager.queryMatcher.PartialMatcher
import com.library.zomato.ordering.offlineSearchManager.queryMatcher.PrefixMatcher
import com.library.zomato.ordering.offlineSearchManager.queryMatcher.QueryMatcher

import java.io.Serializable
import java.util.Locale

data class OfflineSearchConfig<T>(
    val queryMatchers : List<QueryMatcher<T>>,
    val boostingWeight : Float,
) : Serializable{

    companion object {
        fun <T> fromNetworkData(
            boostingWeight : Float,
            queryMatcherNetworkConfigDataList : List<QueryMatcherNetworkConfigData>
        ): OfflineSearchConfig<T>{
            val queryMatchers = mutableListOf<QueryMatcher<T>>()
            for(matcher in queryMatcherNetworkConfigDataList){
                // Types are compared with lowercased constants, so only a lowercase type such as
                // "prefix_matcher" selects a branch, and "PREFIX_MATCHER" matches none.
                // MULTIWORD_MATCHER defaults its threshold to 5.0 and the others to 0.0, while
                // PARTIAL_MATCHER and FUZZY_MATCHER default to lower weights of 0.8 and 0.6.
                val queryMatcher = when(matcher.type){
                    "PREFIX_MATCHER".lowercase(Locale.getDefault()) -> PrefixMatcher<T>(matcher.weight ?: 1.0f, matcher.threshold ?: 0.0)
                    "MULTIWORD_MATCHER".lowercase(Locale.getDefault()) -> MultiwordMatcher<T>(matcher.weight ?: 1.0f, matcher.threshold ?: 5.0)
                    "PARTIAL_MATCHER".lowercase(Locale.getDefault()) -> PartialMatcher<T>(matcher.weight ?: 0.8f, matcher.threshold ?: 0.0)
                    "FUZZY_MATCHER".lowercase(Locale.getDefault()) -> FuzzyMatcher<T>(matcher.weight ?: 0.6f, matcher.threshold ?: 0.0)
                    "COMPLETE_MATCHER".lowercase(Locale.getDefault()) -> CompleteMatcher<T>(matcher.weight ?: 1.0f, matcher.threshold ?: 0.0)
                    "KEYWORD_MATCHER".lowercase(Locale.getDefault()) -> KeywordMatcher<T>(matcher.weight ?: 1.0f, matcher.threshold ?: 0.0)
                    else -> null
                }
                // An unrecognized type yields null and is skipped, so three entries with one
                // unknown type produce two matchers.
                queryMatcher?.let{queryMatchers.add(it)}
            }
            return OfflineSearchConfig(queryMatchers,boostingWeight)
        }
    }
}
