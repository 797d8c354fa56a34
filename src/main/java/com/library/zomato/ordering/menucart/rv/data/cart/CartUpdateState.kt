/*
 * Lists the three kinds of change recorded for an order item.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

enum class CartUpdateState {
    ADD,
    REMOVE,
    MODIFY
}
