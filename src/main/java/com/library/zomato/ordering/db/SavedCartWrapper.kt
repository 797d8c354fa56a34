/*
 * Gives non-suspending access to saved carts: each call runs its DAO query on the IO dispatcher
 * inside runBlocking, which blocks the calling thread until the result is ready.
 */
package com.library.zomato.ordering.db

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object SavedCartWrapper {
    /**
     * Stays null until assigned; while it is null, every method skips the query and returns an
     * empty list or null.
     */
    var database: SavedCartDB? = null

    /**
     * A null identifier means O2_CART, and both the delete and the read below use that same value.
     */
    fun getAllSavedCartsForCartIdentifier(cartIdentifier: SavedCartIdentifier?): List<SavedCart> {
        return runBlocking {
            withContext(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
                database?.savedCartDao()?.delete(cartIdentifier ?: SavedCartIdentifier.O2_CART)
                database?.savedCartDao()?.getAllCarts(cartIdentifier ?: SavedCartIdentifier.O2_CART)
                    ?: emptyList<SavedCart>()
            }
        }
    }

    fun getSavedCart(cartIdentifier: SavedCartIdentifier?): SavedCart? {
        return runBlocking {
            withContext(Dispatchers.IO) {
                database?.savedCartDao()?.getCartById(cartIdentifier ?: SavedCartIdentifier.O2_CART)
            }
        }
    }

    fun getSavedCartForResID(resID: Int, cartIdentifier: SavedCartIdentifier?): SavedCart? {
        return runBlocking {
            withContext(Dispatchers.IO) {
                database?.savedCartDao()?.getCart(resID, cartIdentifier ?: SavedCartIdentifier.O2_CART)
            }
        }
    }
}
