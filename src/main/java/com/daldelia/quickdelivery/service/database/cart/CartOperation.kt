/*
 * Results that the cart DAO's increment, decrement and modify calls return.
 */
package com.daldelia.quickdelivery.service.database.cart

enum class CartOperation {
    ITEM_ADDED,
    ITEM_REMOVED,
    ITEM_UPDATED,
    ITEM_MAX_REACHED,
    /**
     * Returned when a decrement finds no row for the product.
     */
    ITEM_MIN_REACHED
}
