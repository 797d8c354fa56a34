/*
 * Function object that binds each received order item into the fragment's cartAdapter through
 * bindOrderItem. The adapter is read from the fragment on every call.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData

internal class CartOrderItemBinder(
    private val fragment: BaseCartFragment
) : (CartOrderItemData) -> Unit {
    override fun invoke(cartOrderItemData: CartOrderItemData) {
        fragment.bindOrderItem(
            fragment.cartAdapter,
            cartOrderItemData
        )
    }
}
