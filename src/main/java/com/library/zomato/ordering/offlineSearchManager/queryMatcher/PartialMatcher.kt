package com.library.zomato.ordering.offlineSearchManager.queryMatcher

import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchDocument
import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchQuery
import com.library.zomato.ordering.offlineSearchManager.models.QueryMatcherScoreData

/** Partial Matcher : Matches if the words (or word pairs) of a field start with the query words, in query order */
class PartialMatcher<T>(override val weight: Float, override val threshold: Double) : QueryMatcher<T>(weight, threshold) {

    override fun getIdentifier() = QueryMatcherIdentifier.PARTIAL_MATCHER

    override fun scoreDocument(query: OfflineSearchQuery, document: OfflineSearchDocument<T>): QueryMatcherScoreData {
        var sumOfWeightedScores = 0.0
        var sumOfWeights = 0.0
        val finalTextMatched = arrayListOf<String>()

        document.fields.forEach { field ->
            if (!field.isBlank()) {
                val fieldWeight = field.weight
                var wordsScorePairs = computeWordScores(field.words, query.splitWordsList)
                val finalResultForField: Double

                /** If any querybase word fails to be found in field words list, then search it in the field Composite Words */
                if (wordsScorePairs.firstOrNull { it == 0.0 } != null) {
                    // The pair scores replace the single-word scores entirely, so no field can mix
                    // single words with pairs.
                    wordsScorePairs = computeWordScores(field.wordPairs, query.splitWordsList)

                    /** if any word of query word pair is not found, then set final score for this field to 0.0 */
                    finalResultForField = if (wordsScorePairs.firstOrNull { it == 0.0 } != null) {
                        0.0
                    } else {
                        var sum = 0.0
                        wordsScorePairs.forEach { sum += it }
                        sum/wordsScorePairs.size
                    }
                } else {
                    var sum = 0.0
                    wordsScorePairs.forEach { sum += it }
                    // An empty query list gives 0/0 = NaN here. That NaN propagates to the final
                    // score, which the threshold then drops.
                    finalResultForField = sum/wordsScorePairs.size
                }

                sumOfWeightedScores = sumOfWeightedScores.plus(finalResultForField*fieldWeight)
                sumOfWeights = sumOfWeights.plus(fieldWeight*100.0)
            }
        }

        val finalScore : Double = (sumOfWeightedScores/sumOfWeights)*100.0
        return QueryMatcherScoreData(finalScore, finalTextMatched.distinct().joinToString(" "))
    }

    /**
     * Field words are scanned once, left to right. Each query word must match a later field word
     * than the previous one did. A score is the query length over the word length times 100, so
     * "piz" in "pizza" gives 3 / 5 * 100 = 60. Unmatched query words keep 0.0.
     */
    fun computeWordScores(words: List<String>, queryWords: List<String>): List<Double> {
        val wordScorePairs = mutableListOf<Double>()
        queryWords.forEach { wordScorePairs.add(0.0) }
        var startingScanIndex = -1
        words.forEach { word ->
            if (startingScanIndex!=queryWords.lastIndex) {
                val queryWordIndex = startingScanIndex+1
                val queryWord = queryWords[queryWordIndex]
                // Only the next unmatched query word is tested. The prefix check is
                // case-sensitive.
                if (word.startsWith(queryWord, false)) {
                    wordScorePairs[queryWordIndex] = queryWord.length.toDouble()/word.length*100.0
                    startingScanIndex = queryWordIndex
                }
            }
        }
        return wordScorePairs
    }
}
