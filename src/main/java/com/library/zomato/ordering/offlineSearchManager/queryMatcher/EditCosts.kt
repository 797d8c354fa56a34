package com.library.zomato.ordering.offlineSearchManager.queryMatcher

class EditCosts(val insertionCost: Int, val deletionCost: Int, val substitutionCost: Int, val transpositionCost: Int) {
    init {
        // Requires 2 * transpositionCost >= insertionCost + deletionCost; with insertion and
        // deletion at 1, transposition must be at least 1.
        if(transpositionCost * 2 < deletionCost + insertionCost)
            throw IllegalArgumentException("Unsupported cost assignment")
    }
}
