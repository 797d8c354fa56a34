/*
 * Declares storage operations for saved carts, each scoped by a SavedCartIdentifier; updateCart
 * and getCart also take a numeric id to pick one cart.
 */
package com.library.zomato.ordering.db

interface SavedCartDao {

    fun saveCart(savedCart: SavedCart)

    fun updateCart(id: Int, identifier: SavedCartIdentifier)

    fun delete(identifier: SavedCartIdentifier)

    fun getCartById(identifier: SavedCartIdentifier): SavedCart?

    fun getCart(id: Int, identifier: SavedCartIdentifier): SavedCart?

    fun getAllCarts(identifier: SavedCartIdentifier):  ArrayList<SavedCart>

    fun clearCart(identifier: SavedCartIdentifier)

}
