package com.library.zomato.ordering.offlineSearchManager

import com.google.firebase.messaging.z
import com.library.zomato.ordering.menucart.CartExecutorManager
import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchConfig
import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchDocument
import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchQuery
import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchResult
import com.library.zomato.ordering.offlineSearchManager.models.QueryMatcherScoreData
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.lib.utils.ViewStyleUtils
import java.util.concurrent.Callable

/**
 * Scores documents with the config's matchers and returns only positive scores, highest first.
 */
class OfflineSearchEngine<T : Any>(
    val documents: List<OfflineSearchDocument<T>>,
    val config: OfflineSearchConfig<T>
) {

    /**
     * Read once at construction, so a later login doesn't change it for this instance; when false,
     * the search runs on the caller's thread.
     */
    private val searchEnabled: Boolean = OrderingUtils.orderingHost?.isUserLoggedIn() ?: false

    fun search(query: String): List<OfflineSearchResult<T>> {
        return if (searchEnabled) {
            val offlineSearchQuery = OfflineSearchQuery(query = query)
            if (offlineSearchQuery.isInvalid()) {
                emptyList()
            } else {
                val prfId = mutableSetOf<Any>()
                // Splits documents into one chunk per executor thread; null chunks are skipped.
                val chunkList = ViewStyleUtils.chunkList(CartExecutorManager.maxThreads, documents)
                val searchTaskList =
                    mutableListOf<Callable<List<OfflineSearchResult<T>>>>()
                val resultsList = mutableListOf<OfflineSearchResult<T>>()

                chunkList?.forEach { searchDocuments ->
                    if (searchDocuments != null) {
                        searchTaskList.add(
                            z(
                                searchDocuments,
                                prfId,
                                this,
                                resultsList,
                                offlineSearchQuery,
                                1
                            )
                        )
                    }
                }

                // A null executor or any exception drops partial results and reruns the whole
                // search on this thread.
                val invokedAll = try {
                    CartExecutorManager.getInstance().executor?.invokeAll(searchTaskList) != null
                } catch (e: Exception) {
                    CrashReporter.logException(e)
                    return searchLocally(query)
                }

                if (invokedAll == false) return searchLocally(query)
                if (resultsList.size > 1) resultsList.sortWith(ResultScoreComparator<T>())
                resultsList
            }
        } else {
            searchLocally(query)
        }
    }

    fun searchLocally(query: String): List<OfflineSearchResult<T>> {
        val offlineSearchQuery = OfflineSearchQuery(query = query)
        if (offlineSearchQuery.isInvalid()) return emptyList()
        val rList = mutableListOf<OfflineSearchResult<T>>()
        val prfId = mutableSetOf<Any>()

        documents.forEach { document ->
            if (!prfId.contains(document.id)) {
                val queryScoresMap = HashMap<String, QueryMatcherScoreData>()
                var totalScore = 0.0
                var totalMaxScore = 0.0
                config.queryMatchers.forEach { matcher ->
                    val weight = matcher.weight
                    val scoreData = matcher.matchDocument(offlineSearchQuery, document)
                    totalScore += (weight * scoreData.score)
                    totalMaxScore += (weight * 100.0)
                    // Matchers sharing an identifier overwrite each other's entry, but both still
                    // add to the totals.
                    queryScoresMap[matcher.identifier] = scoreData
                }

                // Example: boostingWeight 1, boostingScore 50, one matcher of weight 2 scoring 80
                // gives (50 + 160) / (100 + 200) * 100 = 70. With zero weight and no matchers this
                // is 0/0, NaN, which fails the check below.
                val finalScore = ((config.boostingWeight * document.boostingScore + totalScore) /
                        (100.0 * config.boostingWeight + totalMaxScore)) * 100

                if (finalScore > 0) {
                    prfId.add(document.id)
                    rList.add(OfflineSearchResult(document, finalScore, queryScoresMap))
                }
            }
        }
        if (rList.size > 1) rList.sortWith(FinalScoreComparator<T>())
        return rList
    }
}
