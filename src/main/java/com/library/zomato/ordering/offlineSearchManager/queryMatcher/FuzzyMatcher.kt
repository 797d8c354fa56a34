/*
 * Scores a document by fuzzy, in-order matching of the query's split words against the words of
 * each non-blank field. In each field the query words are matched greedily from left to right with
 * getBestQueryMatchedScore, which relies on getEditDistance. A field scores the mean of its word
 * scores, or 0 if any query word stayed unmatched. Field scores are averaged by field weight and
 * scaled to 0–100, and the matched words of the first field scoring above 0 become the matched
 * text.
 */
package com.library.zomato.ordering.offlineSearchManager.queryMatcher

import com.library.zomato.ordering.offlineSearchManager.models.FuzzyMatcherScoreData
import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchDocument
import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchQuery
import com.library.zomato.ordering.offlineSearchManager.models.QueryMatcherScoreData
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class FuzzyMatcher<T>(override val weight: Float, override val threshold: Double) : QueryMatcher<T>(weight, threshold) {

    override fun getIdentifier() = QueryMatcherIdentifier.FUZZY_MATCHER

    /**
     * Result for one query word inside one field; the initial 0.0 and empty word mark a query word
     * that has not been matched yet.
     */
    class FuzzyMatcherWordScoreData(
        val score: Double,
        val fuzzyWordMatched: String
    )

    /**
     * Read by every cost lookup in getEditDistance; all four constructor arguments are 1.
     */
    private val editCosts = EditCosts(1, 1, 1, 1)

    override fun scoreDocument(
        query: OfflineSearchQuery,
        document: OfflineSearchDocument<T>
    ): QueryMatcherScoreData {
        var scoreNumerator = 0.0
        var scoreDenominator = 0.0

        var fuzzyTextMatched = ""

        document.fields.forEach { documentField ->

            if (documentField.isBlank()) {
                return@forEach
            }

            val fieldWeight = documentField.weight

            // Holds one slot per query word, indexed like query.splitWordsList.
            val scoreDataPerWord = List(query.splitWordsList.size) {
                FuzzyMatcherWordScoreData(
                    0.0,
                    ""
                )
            }.toMutableList()

            // Index of the last matched query word, or -1 before any match.
            var idx = -1
            documentField.words.forEach { word ->

                if (idx == query.splitWordsList.lastIndex) {
                    return@forEach
                }

                // The query word only advances once the current one has been matched
                val nextIdx = idx + 1
                val currentWordScore =
                    getBestQueryMatchedScore(query.splitWordsList[nextIdx], word)

                // A query word keeps its first matching field word even if a later word would
                // score higher, and each field word can match at most one query word.
                if (currentWordScore > 0) {
                    idx = nextIdx
                    scoreDataPerWord[idx] =
                        FuzzyMatcherWordScoreData(
                            score = currentWordScore,
                            fuzzyWordMatched = word
                        )
                }
            }

            // Word order matters: for query words piz and hut, field words pizza, hut score 60 and
            // 100 and the field gets 80, while hut, pizza leaves hut unmatched and the field
            // scores 0.
            val finalFuzzyFieldScore =
                if (scoreDataPerWord.firstOrNull { it.score == 0.0 } != null) {
                    FuzzyMatcherScoreData(0.0, "")
                } else {
                    FuzzyMatcherScoreData(
                        scoreDataPerWord.sumOf { it.score } / (scoreDataPerWord.size),
                        scoreDataPerWord
                            .joinToString(" ") { it.fuzzyWordMatched }
                    )
                }

            // Word scores already run 0–100, so dividing by 100 × weight keeps the ratio between 0
            // and 1.
            scoreNumerator += fieldWeight * finalFuzzyFieldScore.score
            scoreDenominator += 100.0 * fieldWeight

            // Only the first field with a positive score supplies the matched text.
            if (finalFuzzyFieldScore.score > 0) {
                if (fuzzyTextMatched.isEmpty()) {
                    fuzzyTextMatched = finalFuzzyFieldScore.fuzzyTextMatched
                }
            }

        }

        val finalRawScore = scoreNumerator / scoreDenominator

        return FuzzyMatcherScoreData(
            score = finalRawScore * 100,
            fuzzyTextMatched = fuzzyTextMatched
        )
    }

    /**
     * Scores [target] against the query word [source]. Short query words (up to three characters)
     * need a prefix match; longer ones may be within an edit distance that grows with their length.
     */
    private fun getBestQueryMatchedScore(source: String, target: String): Double {
        val distance = getEditDistance(source, target)

        // A query word of length 1–3 gives 0 edits (prefix match only), 4–6 gives 1 and 7–9 gives
        // 2; an empty word gives -1, which no distance meets, so it scores 0.
        val maxEdits = ceil(source.length.toDouble() / 3).toInt() - 1
        val prefixMatchOnly = maxEdits == 0

        // Case-sensitive, like the character comparisons in getEditDistance.
        val isPrefixMatch = target.startsWith(source)
        val isWithinMaxEdits = distance <= maxEdits
        val isMatch = if (prefixMatchOnly) isPrefixMatch else isWithinMaxEdits

        return if (isMatch) {
            if (prefixMatchOnly) {
                // Share of the target covered by the prefix: piz against pizza gives 3 / 5 × 100 =
                // 60.
                source.length.toDouble() / target.length.toDouble() * 100.0
            } else if (distance == 0) {
                100.0
            } else {
                (maxEdits - distance + 1).toDouble() / maxEdits.toDouble() * 100.0
            }
        } else {
            0.0
        }
    }

    /**
     * Edit distance between [source] and [target] that also allows swapping characters,
     * weighted by [editCosts].
     */
    private fun getEditDistance(source: String, target: String): Int {
        // An empty side costs one insertion or deletion per character of the other side.
        if (source.isEmpty()) {
            return target.length * editCosts.insertCost
        }
        if (target.isEmpty()) {
            return source.length * editCosts.deleteCost
        }

        // table[i][j] is the distance between source[0..i] and target[0..j], both inclusive, so
        // there is no row or column for empty prefixes; the first row and column are seeded below.
        val table = Array(source.length) { IntArray(target.length) }
        // Last row index where each source character appeared, filled only for finished rows, so a
        // swap pairs the current row with an earlier one.
        val sourceIndexByCharacter = HashMap<Char, Int>()

        // Cell 0,0 is 0 when the first characters are equal, otherwise the cheaper of one
        // replacement or a delete plus an insert.
        if (source[0] != target[0]) {
            table[0][0] = min(editCosts.replaceCost, editCosts.deleteCost + editCosts.insertCost)
        }
        sourceIndexByCharacter[source[0]] = 0

        // First column compares source[0..i] with target[0] alone: extend the cell above by a
        // delete, delete all i + 1 characters and insert target[0], or delete i characters and
        // keep or replace the last one.
        for (i in 1 until source.length) {
            val deleteDistance = table[i - 1][0] + editCosts.deleteCost
            val insertDistance = (i + 1) * editCosts.deleteCost + editCosts.insertCost
            val matchDistance = editCosts.deleteCost * i +
                    (if (source[i] == target[0]) 0 else editCosts.replaceCost)
            table[i][0] = min(min(deleteDistance, insertDistance), matchDistance)
        }

        // The first row mirrors the first column, with insertion and deletion trading places.
        for (j in 1 until target.length) {
            val deleteDistance = (j + 1) * editCosts.insertCost + editCosts.deleteCost
            val insertDistance = table[0][j - 1] + editCosts.insertCost
            val matchDistance = editCosts.insertCost * j +
                    (if (source[0] == target[j]) 0 else editCosts.replaceCost)
            table[0][j] = min(min(deleteDistance, insertDistance), matchDistance)
        }

        for (i in 1 until source.length) {
            // Last column before j in this row where source[i] equals target[j], or -1 if there is
            // none.
            var maxSourceLetterMatchIndex = if (source[i] == target[0]) 0 else -1
            for (j in 1 until target.length) {
                // Latest earlier source row holding target[j]; null if that character has not
                // appeared in source yet.
                val candidateSwapIndex = sourceIndexByCharacter[target[j]]
                // Read before the update below, so the swap uses a match from an earlier column.
                val jSwap = maxSourceLetterMatchIndex
                val deleteDistance = table[i - 1][j] + editCosts.deleteCost
                val insertDistance = table[i][j - 1] + editCosts.insertCost
                var matchDistance = table[i - 1][j - 1]
                if (source[i] != target[j]) {
                    matchDistance += editCosts.replaceCost
                } else {
                    maxSourceLetterMatchIndex = j
                }
                // Transposes source[iSwap]/source[i] with target[jSwap]/target[j], deleting the
                // source characters between them and inserting the target ones. For ab against ba,
                // i = j = 1 and iSwap = jSwap = 0, so the cost is swapCost alone and the distance
                // is 1.
                val swapDistance = if (candidateSwapIndex != null && jSwap != -1) {
                    val iSwap: Int = candidateSwapIndex
                    val preSwapCost = if (iSwap == 0 && jSwap == 0) {
                        0
                    } else {
                        table[max(0, iSwap - 1)][max(0, jSwap - 1)]
                    }
                    (j - jSwap - 1) * editCosts.insertCost +
                            ((i - iSwap - 1) * editCosts.deleteCost + preSwapCost) +
                            editCosts.swapCost
                } else {
                    // Int.MAX_VALUE only loses in min and is never added to.
                    Int.MAX_VALUE
                }
                table[i][j] = min(min(min(deleteDistance, insertDistance), matchDistance), swapDistance)
            }
            // Recorded after the row is done, so later rows see index i but this row does not.
            sourceIndexByCharacter[source[i]] = i
        }

        // The bottom-right cell covers both whole strings.
        return table[source.length - 1][target.length - 1]
    }

}
