/*
 * Scores a document by the weight of its non-blank fields where any query word appears as a
 * substring of some field word, as a share of the weight of all non-blank fields, scaled to 0–100.
 * For each term and field, the first word containing the term is added to the matched text, so the
 * same word can appear more than once.
 */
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

            // A non-blank field counts fully only when at least one query term is found in it
            var fieldMatched = false
            for (term in query.splitWordsList) {
                // The substring test is case-sensitive, and a term found inside a longer word
                // still counts.
                val matchIndex = documentField.words.indexOfFirst {
                    it.contains(term)
                }
                if (matchIndex != -1) {
                    fieldMatched = true
                    keywordTextMatched.add(documentField.words[matchIndex])
                }
            }

            // Every non-blank field adds to the denominator; only matching fields add to the
            // numerator.
            if (fieldMatched) {
                scoreNumerator += fieldWeight * 100.0
            }
            scoreDenominator += fieldWeight * 100.0
        }

        // With weights 3 and 1 and only the second field matching, 100 / 400 is reported as 25.
        val finalRawScore =
            scoreNumerator / scoreDenominator

        return QueryMatcherScoreData(
            score = finalRawScore * 100,
            textMatched = keywordTextMatched.toList().joinToString(" ") { it }
        )
    }

}
