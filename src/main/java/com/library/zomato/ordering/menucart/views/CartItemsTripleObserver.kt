/*
 * Unpacks a triple into the order item list (first), the special instructions (second) and the
 * bill item (third). It hands them, together with the fragment's cart adapter, to addCartItems in
 * that order, so the triple's positions must match those parameter positions.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartSpecialInstructionsData
import java.util.ArrayList

class CartItemsTripleObserver(private val fragment: BaseCartFragment) : (Triple<ArrayList<CartOrderItemData>, CartSpecialInstructionsData, CartBillItemData>) -> Unit {
    override fun invoke(triple: Triple<ArrayList<CartOrderItemData>, CartSpecialInstructionsData, CartBillItemData>) {
        fragment.addCartItems(fragment.cartAdapter, triple.first, triple.second, triple.third)
    }
}
