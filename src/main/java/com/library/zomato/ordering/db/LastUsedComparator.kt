/*
 * Sorts SSID entries by their location's lastUsedAt, newest first; a missing location or timestamp
 * counts as 0, so that entry sorts last.
 */
package com.library.zomato.ordering.db

class LastUsedComparator : Comparator<SSIDLocationEntity> {
    override fun compare(
        o1: SSIDLocationEntity,
        o2: SSIDLocationEntity
    ): Int {
        val thatDate = o2.location?.lastUsedAt ?: 0L
        val thisDate = o1.location?.lastUsedAt ?: 0L
        // Most recently used first.
        return thatDate.compareTo(thisDate)
    }
}
