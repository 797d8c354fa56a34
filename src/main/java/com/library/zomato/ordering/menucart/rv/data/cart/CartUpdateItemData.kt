package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.OrderItem

/**
 * Item representing REMOVE || ADD || MODIFY event on an order item.
 *
 * @property cartUpdateState REMOVE || ADD || MODIFY
 * @property orderItem OrderItem Object updated
 */
data class CartUpdateItemData(
    val cartUpdateState: CartUpdateState,
    val orderItem: OrderItem
)
