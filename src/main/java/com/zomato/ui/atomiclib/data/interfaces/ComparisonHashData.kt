package com.zomato.ui.atomiclib.data.interfaces

/**
 * Data with an id and the server's hash of its content, so two items can be compared by hash.
 */
interface ComparisonHashData : Identifiable {
    val comparisonHash: String?
}
