/*
 * A function object that returns the given matched-text string unchanged.
 */
package com.library.zomato.ordering.offlineSearchManager.queryMatcher

internal object MultiwordMatcherFinalFuzzyTextMatched : (String) -> CharSequence {
    override fun invoke(fuzzyTextMatchedString: String) =
        fuzzyTextMatchedString
}
