/*
 * Base for the matchers: each subclass supplies an identifier and a raw scoreDocument result, and
 * callers go through matchDocument, which keeps that result only when its score is strictly above
 * the matcher's threshold and otherwise returns score 0.0 with empty text.
 */
package com.library.zomato.ordering.offlineSearchManager.queryMatcher

import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchDocument
import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchQuery
import com.library.zomato.ordering.offlineSearchManager.models.QueryMatcherScoreData

abstract class QueryMatcher<T>(open val weight: Float, open val threshold: Double) {

    abstract fun getIdentifier(): QueryMatcherIdentifier

    fun matchDocument(query: OfflineSearchQuery, document: OfflineSearchDocument<T>) : QueryMatcherScoreData {
        val result: QueryMatcherScoreData = scoreDocument(query, document)
        return when {
            // A score equal to the threshold, or NaN, fails this test.
            result.score > threshold -> result
            else -> QueryMatcherScoreData(0.0, "")
        }
    }

    abstract fun scoreDocument(query: OfflineSearchQuery, document: OfflineSearchDocument<T>) : QueryMatcherScoreData


}
