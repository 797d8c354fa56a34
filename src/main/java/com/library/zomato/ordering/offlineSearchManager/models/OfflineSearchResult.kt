/*
 * Holds one scored search hit: the document, its final score, and each matcher's score data keyed
 * by matcher identifier.
 */
package com.library.zomato.ordering.offlineSearchManager.models

import com.library.zomato.ordering.offlineSearchManager.queryMatcher.QueryMatcherIdentifier
import java.io.Serializable

data class OfflineSearchResult<T>(
    val document: OfflineSearchDocument<T>,
    val finalDocumentScore: Double,
    val scoreDataPerQueryMatcher: Map<QueryMatcherIdentifier, QueryMatcherScoreData>
) : Serializable
