package com.library.zomato.ordering.listeners

import com.library.zomato.ordering.db.SavedCartIdentifier

interface SavedCartListener {

    /**
     * Call this method whenever cart item count changes
     */
    fun onCartItemChanged(oldItemCount: Int, identifier: SavedCartIdentifier)

    /**
     * Call this method whenever cart is cleared
     */
    fun onCartCleared()

    /**
     * Call this method whenever cart is refreshed
     */
    fun onCartRefreshed()

    fun onCartEmptied()

    fun getItemCount(identifier: SavedCartIdentifier) : Int

    fun removeSavedCart(identifier: SavedCartIdentifier)

    fun onCheckoutStarted()

}
