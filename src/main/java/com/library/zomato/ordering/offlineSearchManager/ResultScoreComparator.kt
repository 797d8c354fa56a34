/*
 * Sorts nullable results by final score, highest first. A result or score that is null sorts after
 * all scored ones.
 */
package com.library.zomato.ordering.offlineSearchManager

import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchResult

class ResultScoreComparator<T : Any> : Comparator<OfflineSearchResult<T>?> {
    override fun compare(lhs: OfflineSearchResult<T>?, rhs: OfflineSearchResult<T>?): Int {
        return compareValues(rhs?.finalDocumentScore, lhs?.finalDocumentScore)
    }
}
