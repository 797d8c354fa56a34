/*
 * Hands every CartDialogData it receives straight to the fragment's showCartDialog, with no
 * filtering.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData

class CartDialogObserver(private val fragment: BaseCartFragment) : (CartDialogData) -> Unit {
    override fun invoke(it: CartDialogData) {
        fragment.showCartDialog(it)
    }
}
