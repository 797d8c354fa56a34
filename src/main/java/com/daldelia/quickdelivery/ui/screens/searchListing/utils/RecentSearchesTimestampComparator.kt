/*
 * Orders recent searches by timestamp, newest first, by the same rule as
 * RecentSearchesNewestFirstComparator.
 */
package com.daldelia.quickdelivery.ui.screens.searchListing.utils

import com.daldelia.quickdelivery.ui.screens.searchListing.models.RecentSearches

class RecentSearchesTimestampComparator : Comparator<RecentSearches> {
    override fun compare(o1: RecentSearches, o2: RecentSearches): Int {
        val timestamp1 = o1.timestamp
        val timestamp2 = o2.timestamp

        // timestamp2 is passed first, so a later time compares as smaller and sorts earlier.
        return compareValues(timestamp2, timestamp1)
    }
}
