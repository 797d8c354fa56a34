/*
 * Scores a document 100 per non-blank field whose processed text begins with the processed query,
 * compared case-sensitively, otherwise 0, then folds the fields into the same weight-normalised
 * percentage as the other matchers.
 */
package com.library.zomato.ordering.offlineSearchManager.queryMatcher

import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchDocument
import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchQuery
import com.library.zomato.ordering.offlineSearchManager.models.QueryMatcherScoreData

class PrefixMatcher<T>(override val weight: Float, override val threshold: Double) : QueryMatcher<T>(weight, threshold) {

    override fun getIdentifier() = QueryMatcherIdentifier.PREFIX_MATCHER

    override fun scoreDocument(query: OfflineSearchQuery, document: OfflineSearchDocument<T>): QueryMatcherScoreData {
        var sumOfWeightedScores = 0.0
        var sumOfWeights = 0.0
        val finalTextMatched = arrayListOf<String>()
        document.fields.forEach { field ->
            if (!field.isBlank()) {
                val fieldWeight = field.weight
                // An empty processed query is a prefix of every text, so each field scores 100.
                val finalResultForField = when (field.processedText.startsWith(query.processedQuery, false)) {
                    true -> 100.0
                    else -> 0.0
                }
                sumOfWeightedScores = sumOfWeightedScores.plus(finalResultForField*fieldWeight)
                sumOfWeights = sumOfWeights.plus(fieldWeight*100.0)
            }
        }

        // Example: a matching field of weight 3 and a failing one of weight 1 give 300 / 400 * 100
        // = 75.
        val finalScore : Double = (sumOfWeightedScores/sumOfWeights)*100.0
        return QueryMatcherScoreData(finalScore, finalTextMatched.distinct().joinToString(" "))
    }

}
