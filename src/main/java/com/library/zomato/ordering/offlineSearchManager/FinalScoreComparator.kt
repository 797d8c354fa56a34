/*
 * Orders results by final score, highest first, because rhs is compared to lhs: a result scored 70
 * comes before one scored 40.
 */
package com.library.zomato.ordering.offlineSearchManager

import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchResult

class FinalScoreComparator<T : Any> : Comparator<OfflineSearchResult<T>> {

    override fun compare(lhs: OfflineSearchResult<T>, rhs: OfflineSearchResult<T>): Int {
        return compareValues(rhs.finalDocumentScore, lhs.finalDocumentScore)
    }
}
