/*
 * Scores a document by whether the whole processed query equals, ignoring case, one word of each
 * non-blank field. Each field scores 100 or 0. These scores are averaged by field weight and
 * scaled to 0–100, and the matched words are joined with spaces to form the matched text.
 */
package com.library.zomato.ordering.offlineSearchManager.queryMatcher

import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchDocument
import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchQuery
import com.library.zomato.ordering.offlineSearchManager.models.QueryMatcherScoreData

class CompleteMatcher<T>(override val weight: Float, override val threshold: Double) : QueryMatcher<T>(weight, threshold) {

    override fun getIdentifier() = QueryMatcherIdentifier.COMPLETE_MATCHER

    override fun scoreDocument(
        query: OfflineSearchQuery,
        document: OfflineSearchDocument<T>
    ): QueryMatcherScoreData {
        var scoreNumerator = 0.0
        var scoreDenominator = 0.0

        val completeTextMatched = mutableListOf<String>()

        document.fields.forEach { documentField ->

            if (documentField.isBlank()) {
                return@forEach
            }

            val fieldWeight = documentField.weight

            // Needs exact, case-insensitive equality with a single word, and only the first such
            // word in a field is recorded.
            val matchedIndex = documentField.words.indexOfFirst { it.equals(query.processedQuery, true) }
            val currentFieldScore =
                if (matchedIndex != -1) {
                    completeTextMatched.add(documentField.words[matchedIndex])
                    100.0
                } else {
                    0.0
                }

            scoreNumerator += fieldWeight * currentFieldScore
            scoreDenominator += 100.0 * fieldWeight
        }

        // Gives the weighted share of matched fields: with weights 2 and 1 and only the first
        // field matching, 200 / 300 is reported as 66.7.
        val finalRawScore = scoreNumerator / scoreDenominator

        return QueryMatcherScoreData(
            score = finalRawScore * 100,
            textMatched = completeTextMatched.toList().joinToString(" ") { it }
        )
    }

}
