package com.library.zomato.ordering.menucart.rv.data.cart

/**
 * A cart line that was just added or removed (cartUpdateState), for the mini-cart animation.
 */
class CartOrderUpdateItemData(
    val cartUpdateState: CartUpdateState?,
    val cartOrderItemData: CartOrderItemData
)
