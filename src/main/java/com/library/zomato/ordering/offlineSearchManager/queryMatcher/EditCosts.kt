package com.library.zomato.ordering.offlineSearchManager.queryMatcher

class EditCosts(val insertCost: Int, val deleteCost: Int, val replaceCost: Int, val swapCost: Int) {
    init {
        // Requires 2 * swapCost >= insertCost + deleteCost; with insertion and
        // deletion at 1, transposition must be at least 1.
        if(swapCost * 2 < deleteCost + insertCost)
            throw IllegalArgumentException("Unsupported cost assignment")
    }
}
