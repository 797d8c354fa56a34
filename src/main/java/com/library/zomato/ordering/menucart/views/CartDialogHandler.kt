/*
 * Function object that hands each received cart dialog data to the fragment's showCartDialog and
 * adds no logic of its own.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData

internal class CartDialogHandler(
    private val fragment: BaseCartFragment
) : (CartDialogData) -> Unit {

    override fun invoke(dialogData: CartDialogData) {
        fragment.showCartDialog(dialogData)
    }
}
