/*
 * Scores a document by whether every query word occurs, case-insensitively, inside some word of
 * each non-blank field, giving each field 100 or 0. Field results are combined into a
 * weight-normalised percentage, and the first matching field's matched query words become the
 * result text.
 */
package com.library.zomato.ordering.offlineSearchManager.queryMatcher

import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchDocument
import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchQuery
import com.library.zomato.ordering.offlineSearchManager.models.QueryMatcherScoreData

class MultiwordMatcher<T>(override val weight: Float, override val threshold: Double) : QueryMatcher<T>(weight, threshold) {
    override fun getIdentifier() = QueryMatcherIdentifier.MULTIWORD_MATCHER

    override fun scoreDocument(query: OfflineSearchQuery, document: OfflineSearchDocument<T>): QueryMatcherScoreData {
        var sumOfWeightedScores = 0.0
        var sumOfWeights = 0.0
        var finalTextMatched = ""

        document.fields.forEach {
            if (!it.isBlank()) {
                val fieldWeight = it.weight
                var scoreData = listOf<QueryMatcherScoreData>()
                val queryWordsToMatch = arrayListOf<String>()
                queryWordsToMatch.addAll(query.splitWordsList)
                // Each match removes one occurrence from queryWordsToMatch, so a word repeated in
                // the query must be contained in as many distinct field words as it repeats, or
                // the field scores 0.
                query.splitWordsList.distinct().forEach { queryWord ->
                    it.words.distinct().forEach { word ->
                        val score : Double = when {
                            word.contains(queryWord, true) -> {
                                100.0
                            }
                            else -> 0.0
                        }
                        // The threshold also gates word hits: at 100 or above nothing matches,
                        // while a negative threshold lets 0.0 entries through, which the zero
                        // check below then turns into a field score of 0.
                        if(score > threshold) {
                            scoreData = scoreData.plus(QueryMatcherScoreData(score, queryWord))
                            queryWordsToMatch.remove(queryWord)
                        }
                    }
                }
                // Any unmatched query word empties the list, so the average below stays 0.0 and
                // the matched text stays empty.
                val fuzzyScoreData = when (queryWordsToMatch.size) {
                    0 -> scoreData
                    else -> listOf()
                }
                val finalResultForField: QueryMatcherScoreData
                /** if any query word failed to match, the fuzzy Score will return a 0.0 score */
                if (fuzzyScoreData.firstOrNull { scoreData -> scoreData.score == 0.0 } != null) {
                    finalResultForField = QueryMatcherScoreData(0.0, "")
                } else {
                    var score = 0.0
                    fuzzyScoreData.forEach { scoreData ->
                        score += scoreData.score/fuzzyScoreData.size
                    }
                    val textMatched = ArrayList<String>()
                    fuzzyScoreData.forEach { scoreData ->
                        if(!textMatched.contains(scoreData.textMatched)) {
                            textMatched.add(scoreData.textMatched)
                        }
                    }
                    val finalFuzzyTextMatched: (String) -> CharSequence = { text -> text }
                    finalResultForField = QueryMatcherScoreData(score, textMatched.joinToString(" ", transform = finalFuzzyTextMatched))
                }

                sumOfWeightedScores = sumOfWeightedScores.plus(finalResultForField.score*fieldWeight)
                sumOfWeights = sumOfWeights.plus(fieldWeight*100.0)
                if (finalResultForField.score>0.0 && finalTextMatched.isEmpty()) {
                    finalTextMatched = finalResultForField.textMatched
                }
            }
        }
        // Example: fields of weight 2 (matched) and 1 (not) give 200 / 300 * 100 = 66.7; with no
        // non-blank fields this is 0/0, NaN, which matchDocument turns into 0.
        val finalScore : Double = (sumOfWeightedScores/sumOfWeights) * 100.0
        return QueryMatcherScoreData(finalScore, finalTextMatched)
    }
}
