/*
 * Runs a weighted text search over a fixed list of documents and returns those with a positive
 * score, best first. scoreDocument scores each document by mixing every configured matcher's
 * weighted score with the document's boosting score. When the user was logged in at construction,
 * search splits the documents into chunks and scores them in parallel on the cart executor. It
 * falls back to the single-threaded searchLocally when that executor is missing or throws.
 * Otherwise searchLocally runs directly. Both paths keep at most one result per document id.
 */
package com.library.zomato.ordering.offlineSearchManager

import com.library.zomato.ordering.menucart.CartExecutorManager
import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchConfig
import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchDocument
import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchQuery
import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchResult
import com.library.zomato.ordering.offlineSearchManager.models.QueryMatcherScoreData
import com.library.zomato.ordering.offlineSearchManager.queryMatcher.QueryMatcherIdentifier
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.lib.utils.ViewStyleUtils
import java.util.concurrent.Callable

class OfflineSearchEngine<T : Any>(
    val documents: List<OfflineSearchDocument<T>>,
    val config: OfflineSearchConfig<T>
) {

    /**
     * This is read once, when the engine is built, so a later login or logout does not change
     * which path this instance uses.
     */
    private val searchEnabled: Boolean = OrderingUtils.orderingHost?.isUserLoggedIn() ?: false

    fun search(query: String): List<OfflineSearchResult<T>> {
        return if (searchEnabled) {
            val offlineSearchQuery = OfflineSearchQuery(originalQuery = query)
            if (offlineSearchQuery.isInvalid()) {
                emptyList()
            } else {
                // Holds the ids that already have a result. All chunk tasks share it and lock on
                // it before touching it or resultsList.
                val prfId = mutableSetOf<Any>()
                val chunkList = ViewStyleUtils.chunkList(CartExecutorManager.maxThreads, documents)
                val searchTaskList =
                    mutableListOf<Callable<List<OfflineSearchResult<T>>>>()
                val resultsList = mutableListOf<OfflineSearchResult<T>>()

                // Each non-null chunk becomes one task. The merged results are read from the
                // shared resultsList, not from the tasks' return values.
                chunkList?.forEach { searchDocuments ->
                    if (searchDocuments != null) {
                        searchTaskList.add(
                            Callable {
                                searchChunk(searchDocuments, prfId, resultsList, offlineSearchQuery)
                            }
                        )
                    }
                }

                // A null executor makes this false, and a thrown exception is logged; in both
                // cases the search is redone with searchLocally.
                val invokedAll = try {
                    CartExecutorManager.getInstance().executor?.invokeAll(searchTaskList) != null
                } catch (e: Exception) {
                    CrashReporter.logException(e)
                    return searchLocally(query)
                }

                if (invokedAll == false) return searchLocally(query)
                // Tasks add results in whatever order they finish, so the merged list is sorted by
                // score, highest first.
                if (resultsList.size > 1) resultsList.sortWith(ResultScoreComparator<T>())
                resultsList
            }
        } else {
            searchLocally(query)
        }
    }

    fun searchLocally(query: String): List<OfflineSearchResult<T>> {
        val offlineSearchQuery = OfflineSearchQuery(originalQuery = query)
        if (offlineSearchQuery.isInvalid()) return emptyList()
        val rList = mutableListOf<OfflineSearchResult<T>>()
        val prfId = mutableSetOf<Any>()

        // An id is recorded only once its document scores above zero, so a later document with the
        // same id can still add a result if the earlier one scored nothing.
        documents.forEach { document ->
            if (!prfId.contains(document.id)) {
                val result = scoreDocument(document, offlineSearchQuery)
                if (result != null) {
                    prfId.add(document.id)
                    rList.add(result)
                }
            }
        }
        if (rList.size > 1) rList.sortWith(FinalScoreComparator<T>())
        return rList
    }

    /**
     * Scores one chunk of documents on an executor thread. The id set and result list are shared by
     * all chunks, so they are updated under a lock; a document already seen is skipped.
     */
    private fun searchChunk(
        chunk: List<OfflineSearchDocument<T>>,
        prfId: MutableSet<Any>,
        resultsList: MutableList<OfflineSearchResult<T>>,
        offlineSearchQuery: OfflineSearchQuery
    ): List<OfflineSearchResult<T>> {
        val found = mutableListOf<OfflineSearchResult<T>>()
        chunk.forEach { document ->
            val result = scoreDocument(document, offlineSearchQuery) ?: return@forEach
            synchronized(prfId) {
                if (prfId.add(document.id)) {
                    resultsList.add(result)
                    found.add(result)
                }
            }
        }
        return found
    }

    /** The document's result, or null when its final score is not positive. */
    private fun scoreDocument(document: OfflineSearchDocument<T>, offlineSearchQuery: OfflineSearchQuery): OfflineSearchResult<T>? {
        val queryScoresMap = HashMap<QueryMatcherIdentifier, QueryMatcherScoreData>()
        var totalScore = 0.0
        var totalMaxScore = 0.0
        // Each matcher adds weight × score to totalScore and weight × 100 to totalMaxScore, so 100
        // counts as a matcher's full score.
        config.queryMatchers.forEach { matcher ->
            val weight = matcher.weight
            val scoreData = matcher.matchDocument(offlineSearchQuery, document)
            totalScore += (weight * scoreData.score)
            totalMaxScore += (weight * 100.0)
            queryScoresMap[matcher.getIdentifier()] = scoreData
        }

        // The boost counts like one more matcher of weight boostingWeight, and the sum is turned
        // into a percentage. With boostingWeight 1, boost 50 and one matcher of weight 2 scoring
        // 80: (50 + 160) / (100 + 200) × 100 = 70. With no matchers and boostingWeight 0 the
        // result is 0/0, which is NaN and fails the check below.
        val finalScore = ((config.boostingWeight * document.boostingScore + totalScore) /
                (100.0 * config.boostingWeight + totalMaxScore)) * 100

        if (finalScore > 0) {
            return OfflineSearchResult(document, finalScore, queryScoresMap)
        }
        return null
    }
}
