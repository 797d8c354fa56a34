package com.library.zomato.ordering.offlineSearchManager.queryMatcher

import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchDocument
import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchQuery
import com.library.zomato.ordering.offlineSearchManager.models.QueryMatcherScoreData

class KeywordMatcher<T>(override val weight: Float, override val threshold: Double) : QueryMatcher<T>(weight, threshold) {

    override fun getIdentifier() = QueryMatcherIdentifier.KEYWORD_MATCHER

    override fun scoreDocument(
        query: OfflineSearchQuery,
        document: OfflineSearchDocument<T>
    ): QueryMatcherScoreData {
        var scoreNumerator = 0.0
        var scoreDenominator = 0.0

        val keywordTextMatched = mutableListOf<String>()

        document.fields.forEach { documentField ->

            if (documentField.isBlank()) {
                return@forEach
            }

            val fieldWeight = documentField.weight

            // The term lookup does not change the score; every non-blank field counts fully
            for (term in query.splitWordsList) {
                documentField.words.indexOfFirst {
                    it.contains(term)
                }
            }

            // Both sums grow by the same amount, so the score is 100 whenever at least one field
            // is non-blank.
            scoreNumerator += fieldWeight * 100.0
            scoreDenominator += fieldWeight * 100.0
        }

        // An all-blank document leaves both sums at 0 and gives NaN.
        val finalRawScore =
            scoreNumerator / scoreDenominator

        return QueryMatcherScoreData(
            score = finalRawScore * 100,
            textMatched = keywordTextMatched.toList().joinToString(" ") { it }
        )
    }

}
