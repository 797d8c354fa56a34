/*
 * Score record for a fuzzy match; it passes the score and matched text up to
 * QueryMatcherScoreData.
 */
package com.library.zomato.ordering.offlineSearchManager.models

data class FuzzyMatcherScoreData(
    override val score: Double,
    val fuzzyTextMatched: String
) : QueryMatcherScoreData(score, fuzzyTextMatched)
