/*
 * Used by SearchUtils to put the latest searches first: swapping the arguments to compareValues
 * reverses its ascending order.
 */
package com.daldelia.quickdelivery.ui.screens.searchListing.utils

import com.daldelia.quickdelivery.ui.screens.searchListing.models.RecentSearches

// Orders by timestamp, newest first
class RecentSearchesNewestFirstComparator : Comparator<RecentSearches> {
    override fun compare(o1: RecentSearches, o2: RecentSearches): Int {
        return compareValues(o2.timestamp, o1.timestamp)
    }
}
